/*
 * Passes the response body text to parseDepartments and returns the parsed list of Department
 * entries.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.html.Department
import okhttp3.Headers

internal suspend fun OthersRepository.getDepartmentsParse(
    headers: Headers,
    body: String
): List<Department> {
    return parseDepartments(body)
}
