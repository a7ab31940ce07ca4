/*
 * Builds the sports bottom sheet's content as one top-aligned column: a titled top bar, two
 * clickable card rows, then bottom spacing. Each row fills StyleCardListItem slots with
 * package-level composable lambdas and routes its click to Starter, one call with a package name
 * and label, the other with a web address. It takes no parameters and holds no state.
 */
package com.taltato.schedule.ui.screen.home.search.function.sport.lepao

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.StyleCardListItem
import com.taltato.schedule.ui.component.text.HazeBottomSheetTopBar
import com.taltato.schedule.ui.component.appHorizontalDp

internal val sportsSheetContent: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        HazeBottomSheetTopBar(title = "体育")
        // Opens the external sports app
        StyleCardListItem(headlineContent = sportsAppLabel, trailingContent = sportsAppForwardIcon, leadingContent = modeOfTravelIcon, modifier = Modifier.clickable(onClick = { Starter.startLaunchAPK("com.yunzhi.tiyu", "云运动") }))
        // Opens the sports web page
        StyleCardListItem(headlineContent = sportsPlatformLabel, overlineContent = sportsPlatformUrlLabel, trailingContent = sportsPlatformForwardIcon, leadingContent = netIcon, modifier = Modifier.clickable(onClick = { Starter.startWebUrl("https://bdlp.hfut.edu.cn/") }))
        // Leaves space below the last row, its height taken from appHorizontalDp().
        Spacer(Modifier.height(appHorizontalDp()))
    }
}
