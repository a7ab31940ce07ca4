/*
 * Keeps a module-internal composable lambda that takes nothing and just calls Alumni.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.other.wechat.Alumni

internal val searchUILambda15: @Composable (() -> Unit) = {
    Alumni()
}
