package com.pritenix.forecast.model

/**
 * amount stays text until wash parses it. date is the grouping key.
 */
data class ForecastDto(
    val date: String,
    val amount: String,
    val merchant: String,
)
