/*
 * Top-level fail-rate response whose "result" key holds the records together with current and
 * pages.
 */
package com.taltato.schedule.network.api.model.response.json.community

data class CommunityFailRateResponse(
    val result: CommunityFailRate
)
