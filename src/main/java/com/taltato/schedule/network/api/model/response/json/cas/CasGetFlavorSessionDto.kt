/*
 * Bundles the needCaptcha flag with the jSession string as one value.
 */
package com.taltato.schedule.network.api.model.response.json.cas

data class CasGetFlavorSessionDto(
    val needCaptcha: Boolean,
    val jSession: String
)
