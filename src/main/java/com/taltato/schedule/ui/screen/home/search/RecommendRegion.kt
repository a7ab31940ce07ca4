/*
 * Declares RecommendRegionUI, a composable whose empty body emits nothing when called.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable

@Composable
fun RecommendRegionUI() {

}
