/*
 * Holds one work entry, with all four fields stored as strings.
 */
package com.taltato.schedule.network.api.model.response.json.work

data class Work(

    val type: String,
    val id: String,
    val title: String,
    val time: String

)
