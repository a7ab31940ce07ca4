/*
 * Pairs two ForecastBean results, one under day and one under month.
 */
package com.taltato.schedule.logic.model

data class ForecastAllBean(
    val day: ForecastBean,
    val month: ForecastBean
)
