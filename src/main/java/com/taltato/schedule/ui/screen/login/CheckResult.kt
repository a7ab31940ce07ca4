/*
 * Bundles a nullable boolean outcome, a text and a nullable integer code.
 */
package com.taltato.schedule.ui.screen.login

internal data class CheckResult(
    val can: Boolean?,
    val text: String,
    val code: Int?
)
