/*
 * Immutable open-source entry; url is nullable, so callers must handle a missing link.
 */
package com.taltato.schedule.ui.screen.fix.about

internal data class OpenSource(
    val name: String,
    val description: String,
    val url: String?
)
