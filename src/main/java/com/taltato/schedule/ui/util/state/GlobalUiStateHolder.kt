package com.taltato.schedule.ui.util.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinCard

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

    /** The campus card as last loaded (refreshCardStates), null before that; screens recompose on it. */
    var cardValue by mutableStateOf<HuiXinCard?>(null)
}
