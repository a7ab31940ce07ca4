package com.taltato.schedule.ui.util.state

/**
 * App-wide UI state shared across screens.
 */
object GlobalUiStateHolder {
    /**
     * True when the teaching system is reached through the campus WebVPN
     * (MyApplication.JXGLSTU_WEBVPN_URL) instead of directly.
     */
    @Volatile
    var webVpn: Boolean = false
}
