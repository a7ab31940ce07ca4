/*
 * Shows two stacked sections, each driven by its own network state and separated by a divider. The
 * class implements a composable function type, so an instance can be passed around and called like
 * a plain composable. Each section hands its state's current value to CommonNetworkScreen, with
 * false and no reload action. Its content lambda then reads the loaded Int straight from the same
 * state.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Subject
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.util.sys.ClipBoardHelper
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.talvevo.common.logic.state.NetworkUiState

/**
 * 开发者页面：学号与 bizTypeId 两块网络内容，点击 bizTypeId 一项可复制其值。
 */
internal class DeveloperScreenContent(
    private val studentIdState: State<NetworkUiState<Int>>,
    private val bizTypeIdState: State<NetworkUiState<Int>>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CommonNetworkScreen(
            studentIdState.value,
            false,
            onReload = null,
        ) {
            // The cast assumes this lambda runs only while the state holds Success; any other
            // state here would throw ClassCastException.
            val studentId = (studentIdState.value as NetworkUiState.Success<Int>).data
            TransplantListItem(
                headlineContent = { Text("学号:$studentId") },
                leadingContent = { Icon(Icons.Rounded.Subject, null) },
            )
        }
        // The divider is drawn whatever either state is, so it always separates the two sections.
        PaddingHorizontalDivider()
        CommonNetworkScreen(
            bizTypeIdState.value,
            false,
            onReload = null,
        ) {
            // The Int is turned into text once, so the displayed value and the copied value match;
            // for example 42 becomes "42" in both places.
            val clipBoardText = (bizTypeIdState.value as NetworkUiState.Success<Int>).data.toString()
            TransplantListItem(
                headlineContent = { Text("项目Id") },
                supportingContent = { Text(clipBoardText) },
                leadingContent = { Icon(Icons.Rounded.Subject, null) },
                modifier = Modifier.clickable { ClipBoardHelper.copy(clipBoardText) },
            )
        }
    }
}
