package com.taltato.schedule.logic.network.servicecreator

/**
 * The holiday data host; the code names none, so it stands on the code's placeholder domain.
 */
object HolidayServiceCreator : BaseServiceCreator("https://holiday.app-host.example/", useCookie = false)
