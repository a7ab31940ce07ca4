/*
 * Parses a second-class activities response body into a list of activities through
 * OthersRepository's parser.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.second.SecondClassActivity
import okhttp3.Headers

fun secondClassActivitiesParser(headers: Headers, body: String): List<SecondClassActivity> =
    OthersRepository.parseSecondClassActivities(body)
