/*
 * Groups campus apps under one category name.
 */
package com.taltato.schedule.network.api.model.response.json.stu

internal data class TodayCampusApp(
    val categoryName: String,
    val apps: List<TodayCampusAppDetail>
)
