/*
 * Mean of the per-date totals, plus the totals map it was computed from.
 */
package com.pritenix.forecast.model.result

data class AnalyzeResult(
    val average: Double,
    val statisticalData: Map<String, Double>,
)
