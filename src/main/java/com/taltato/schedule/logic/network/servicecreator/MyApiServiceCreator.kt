package com.taltato.schedule.logic.network.servicecreator

/**
 * The developer API that serves the app's own JSON (stored under pref "my").
 */
object MyApiServiceCreator : BaseServiceCreator("https://www.app-host.example/", useCookie = false)
