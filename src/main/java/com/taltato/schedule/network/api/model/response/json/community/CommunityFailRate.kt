/*
 * Holds a list of fail-rate records together with two integer fields, current and pages, read from
 * the JSON.
 */
package com.taltato.schedule.network.api.model.response.json.community

data class CommunityFailRate(
    val records: List<CommunityFailRateRecord>,
    val current: Int,
    val pages: Int
)
