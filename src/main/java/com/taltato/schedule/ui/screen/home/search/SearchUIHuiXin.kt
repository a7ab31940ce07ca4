/*
 * Composable wrapper that renders the HuiXin composable, adding no parameters or state.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.huiXin.HuiXin

@Composable
fun SearchUIHuiXin() {
    HuiXin()
}
