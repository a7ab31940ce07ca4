/*
 * Immutable support row with a nullable url and a remark that defaults to null.
 */
package com.taltato.schedule.ui.screen.fix.about

internal data class SupportItemBean(
    val title: String,
    val android: String,
    val url: String?,
    val list: List<Boolean>,
    val remark: String? = null
)
