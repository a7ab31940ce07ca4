/*
 * Holds fee and flow text, with postJson optional at construction.
 */
package com.taltato.schedule.network.api.model.response.dto

data class SchoolNetInfo(
    val fee: String,
    val flow: String,
    val postJson: String = ""
)
