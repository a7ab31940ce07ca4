/*
 * Wraps one nameZh string; several models reuse it for nested name objects.
 */
package com.taltato.schedule.network.api.model.response.json.shared

data class MultiLanguageBaseData(
    val nameZh: String
)
