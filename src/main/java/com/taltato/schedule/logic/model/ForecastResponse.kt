/*
 * Wraps ForecastAllBean data with an integer state and a nullable message.
 */
package com.taltato.schedule.logic.model

data class ForecastResponse(
    val data: ForecastAllBean,
    val state: Int,
    val msg: String?
)
