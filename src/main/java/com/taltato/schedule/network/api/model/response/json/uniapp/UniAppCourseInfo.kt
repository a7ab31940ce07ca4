/*
 * Course name and credits, with credits kept as a Double so fractional values fit.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

data class UniAppCourseInfo(
    val nameZh: String,
    val credits: Double
)
