/*
 * Immutable bus entry: place, count, week and time text, endpoints, ordered stops.
 */
package com.taltato.schedule.network.api.model.response.html

data class Bus(
    val place: String,
    val count: Int,
    val week: String,
    val time: String,
    val from: String,
    val to: String,
    val stops: List<String>
)
