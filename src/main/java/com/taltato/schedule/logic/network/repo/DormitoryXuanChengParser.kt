/*
 * Parses a Xuancheng dormitory search response body into a list of records through
 * OthersRepository's parser.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.html.OldDormitoryXuanCheng
import okhttp3.Headers

fun dormitoryXuanChengParser(
    headers: Headers,
    body: String
): List<OldDormitoryXuanCheng> = OthersRepository.parseDormitoryXuanCheng(body)
