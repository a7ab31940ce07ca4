/*
 * A file-private record pairing a name with four boolean flags.
 */
package com.taltato.schedule.ui.screen.login

private data class CasPlatform(
    val name: String,
    val canWebVpn: Boolean,
    val canWithoutJxglstu: Boolean,
    val canWithJxglstu: Boolean,
    val maybeUnlinked: Boolean,
)
