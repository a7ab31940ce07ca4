package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.cube.SettingsPage

/** Focus card settings: what the focus tab shows. */
@Composable
fun FocusCardSettingsScreen() {
    SettingsPage("专注卡设置") {
    }
}
