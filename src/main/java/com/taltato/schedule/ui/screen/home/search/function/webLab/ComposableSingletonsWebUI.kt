/*
 * Holds ready-made composable lambdas for the web lab screen as fields of one object, each created
 * once when the object initializes. The college sheet is built from them: collegeSheetContent lays
 * out a Scaffold whose top bar is collegeTopBar and whose body is collegeSheetBody. Other fields
 * each wrap a single call, for an icon, a label or a blank page.
 */
package com.taltato.schedule.ui.screen.home.search.function.webLab

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.BottomTip
import com.taltato.schedule.ui.component.HazeBottomSheetTopBar

object ComposableSingletonsWebUI {
    /**
     * The padding that Scaffold passes in is ignored. The lab card and the web item card stack in
     * a Column, and the second card is given fillMaxSize.
     */
    internal val collegeSheetBody: @Composable ((PaddingValues) -> Unit) = { it: PaddingValues ->
        Column {
            HazeBoxCard {
                LabUI()
                BottomTip("有需求? 欢迎反馈")
            }
            HazeBoxCard(modifier = Modifier.fillMaxSize()) {
                WebItem()
            }

        }

    }
    internal val collegeTopBar: @Composable (() -> Unit) = {
        HazeBottomSheetTopBar("学院")
    }

    /**
     * A transparent container color means the Scaffold paints no background of its own behind the
     * top bar and body.
     */
    internal val collegeSheetContent: @Composable (() -> Unit) = {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = collegeTopBar,
            containerColor = Color.Transparent,
            content = collegeSheetBody
        )
    }

    /**
     * Shows WebUIActivity with an empty url and title, a bottom-sheet callback that does nothing,
     * and zero padding.
     */
    internal val blankWebPage: @Composable (() -> Unit) = {
        WebUIActivity(
            url = "", title = "",
            onShowBottomSheet = {},
            immersivePadding = PaddingValues(0.dp)
        )
    }

    internal val webItemContent: @Composable (() -> Unit) = {
        WebItem()
    }


        /**
         * Same content as the first card in collegeSheetBody, without the HazeBoxCard wrapper.
         */
        internal val labCardContent : @Composable (() -> Unit) = {
        LabUI()
        BottomTip("有需求? 欢迎反馈")
    }

    internal val exploreIcon : @Composable (() -> Unit) = {
        Icon(painter = painterResource(R.drawable.explore), contentDescription = "Localized description")
    }

    /**
     * Same page as blankWebPage, but typed to take PaddingValues, which it ignores.
     */
    internal val blankWebPageContent: @Composable ((PaddingValues) -> Unit) = { it: PaddingValues ->
        WebUIActivity(
            url = "", title = "",
            onShowBottomSheet = {},
            immersivePadding = PaddingValues(0.dp)
        )
    }

    /**
     * The RowScope argument is unused.
     */
    internal val emergencySitesLabel : @Composable ((RowScope) -> Unit) = {
        Text(text = "应老师要求提供的应急网址收录")
    }


}
