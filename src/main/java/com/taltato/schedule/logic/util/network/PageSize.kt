package com.taltato.schedule.logic.util.network

/** The number of items a paged request asks for at a time. */
fun getPageSize(): Int = 20
