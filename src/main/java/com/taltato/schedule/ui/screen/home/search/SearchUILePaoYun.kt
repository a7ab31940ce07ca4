/*
 * Composable wrapper that renders the LePaoYun composable from the sport.lepao package.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.sport.lepao.LePaoYun

@Composable
fun SearchUILePaoYun() {
    LePaoYun()
}
