package com.taltato.schedule.network.core

import com.google.gson.Gson

/** The one Gson the parsers share. */
val gsonInstance: Gson = Gson()
