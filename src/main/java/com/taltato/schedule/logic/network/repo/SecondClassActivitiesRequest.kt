package com.taltato.schedule.logic.network.repo

/**
 * Requests one page of second-class activities and passes the caller's cookie along.
 */
fun secondClassActivitiesRequest(cookie: String, page: Int) =
    OthersRepository.secondClass.getActivities(cookie = cookie, page = page)
