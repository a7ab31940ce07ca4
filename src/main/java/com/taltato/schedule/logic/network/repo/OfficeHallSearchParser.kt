/*
 * Parses an office hall search response body into a list of records through OthersRepository's
 * parser.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.hall.OfficeHallSearchRecord
import okhttp3.Headers

fun officeHallSearchParser(
    headers: Headers,
    body: String
): List<OfficeHallSearchRecord> = OthersRepository.parseOfficeHallSearch(body)
