/*
 * Composable wrapper that renders the XueXin composable from the other.xueXin package.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.other.xueXin.XueXin

@Composable
fun SearchUIXueXin() {
    XueXin()
}
