/*
 * Runs a paged work search that sends kind as null for type 0 and picks the xqid suffix by campus.
 */
package com.taltato.schedule.logic.network.repo

import com.talvevo.common.logic.model.CampusRegion

fun workSearchRequest(
    type: Int,
    campus: CampusRegion,
    keyword: String,
    page: Int
) = OthersRepository.workSearch.search(
    kind = if (type == 0) null else type,
    xqid = "yxqqnn1700000" + if (campus == CampusRegion.XUANCHENG) "119" else "002",
    value = keyword,
    page = page
)
