/*
 * One forecast: predicted and average values plus a list of statistical entries.
 */
package com.taltato.schedule.logic.model

data class ForecastBean(
    val predictedData: Double,
    val averageData: Double,
    val statisticalData: List<VercelForecastRequestBodySimple>
)
