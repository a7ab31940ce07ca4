/*
 * Immutable value pairing a department name with two URL strings.
 */
package com.taltato.schedule.network.api.model.response.html

data class Department(
    val name: String,
    val iconUrl: String,
    val url: String
)
