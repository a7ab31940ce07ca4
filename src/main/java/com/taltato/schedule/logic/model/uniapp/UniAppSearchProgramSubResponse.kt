/*
 * Inner layer of the program search reply: a list of search records, imported here under a local
 * alias.
 */
package com.taltato.schedule.logic.model.uniapp

import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppProgramSearchData as UniAppSearchProgramBean

internal data class UniAppSearchProgramSubResponse(
    val data: List<UniAppSearchProgramBean>,
)
