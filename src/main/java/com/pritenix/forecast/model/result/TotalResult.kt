/*
 * Holds a day Result and a month Result together.
 */
package com.pritenix.forecast.model.result

data class TotalResult(
    val day: Result,
    val month: Result
)
