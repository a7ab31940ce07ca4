/*
 * Request body carrying a date, amount and merchant, all as strings.
 */
package com.talvevo.shared.model

data class VercelForecastRequestBody(
    val date: String,
    val amount: String,
    val merchant: String
)
