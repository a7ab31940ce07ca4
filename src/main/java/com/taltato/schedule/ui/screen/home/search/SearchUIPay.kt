/*
 * Composable wrapper that renders the Pay composable from the one.pay package.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.one.pay.Pay

@Composable
fun SearchUIPay() {
    Pay()
}
