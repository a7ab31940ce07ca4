package com.taltato.schedule.ui.util.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinCard
import com.taltato.schedule.ui.util.RouteQueueBean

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

    /** The pages of the main host's stack, bottom first (MainHost keeps it in step); the launchpad lists them. */
    val routeQueue = mutableStateListOf<RouteQueueBean>()
}
