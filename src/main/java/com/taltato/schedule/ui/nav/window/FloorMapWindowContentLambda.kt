/*
 * Draws the body of a floating floor-map window: a full-width floor image from a URL built with
 * the window's floor, and, once the floor-map request has succeeded, a room overlay and a wrapping
 * list of room items. The class keeps the window, its controller, a shared set of selected room
 * names and the request state. Calling it as a composable reads that state on each recomposition,
 * so the success-only parts appear when it turns to Success. The overlay and the item list get the
 * same selectedRooms set.
 */
package com.taltato.schedule.ui.nav.window

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.taltato.schedule.network.api.model.response.html.FloorMap
import com.taltato.schedule.ui.component.button.NoPadding
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.network.UrlImage
import com.taltato.schedule.ui.screen.home.search.function.other.life.RoomMap
import com.zaldevan.common.helper.getNoneRoundShape
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.align.RowHorizontal
import com.talvevo.floating.controller.FloatingController

/**
 * The constructor arguments are kept as fields, so one instance can be passed around and invoked
 * as window content.
 */
class FloorMapWindowContentLambda(
    private val window: FloorMapWindow,
    private val controller: FloatingController,
    private val selectedRooms: SnapshotStateSet<String>,
    private val uiState: State<NetworkUiState<FloorMap>>,
) {
 /**
  * As an operator, an instance can be called like a function, for example content().
  */
 @Composable operator fun invoke(
) {
    // The column scrolls vertically so the image and the room list below it can be taller than the
    // window.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(contentAlignment = Alignment.TopStart) {
            // The file part of the floor's imageUrl is appended to a fixed base path.
            UrlImage("https://files.example/building/detail/" + window.floor.imageUrl, shape = getNoneRoundShape(), contentScale = ContentScale.FillWidth)
            // The room overlay is only drawn while this window is the current one
            if(uiState.value is NetworkUiState.Success && controller.current()?.window == window) RoomMap((uiState.value as NetworkUiState.Success<FloorMap>).data, selectRoom = selectedRooms)
        }
        if(uiState.value is NetworkUiState.Success) {
            // An explicit cast is needed because Kotlin cannot smart-cast the value read through
            // the State interface.
            val data = (uiState.value as NetworkUiState.Success<FloorMap>).data
            RowHorizontal(modifier = Modifier.padding(top = APP_HORIZONTAL_DP)) {
                NoPadding {
                    // The bottom inset is the horizontal margin minus three times CARD_NORMAL_DP.
                    FlowRow(modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP).padding(bottom = APP_HORIZONTAL_DP - CARD_NORMAL_DP * 3)) {
                        FlowRoomItems(data, selectedRooms)
                    }
                }
            }
        }
    }
}
}
