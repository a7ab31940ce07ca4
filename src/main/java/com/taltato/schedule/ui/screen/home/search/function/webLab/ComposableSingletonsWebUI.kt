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

/**
 * Holds each composable lambda as one stored value, so every caller reuses the same instance
 * instead of building a new lambda.
 */
object ComposableSingletonsWebUI {
    internal val lambda_723151767App: @Composable ((PaddingValues) -> Unit) = { it: PaddingValues ->
        Column {
            HazeBoxCard {
                LabUI()
                BottomTip("有需求? 欢迎反馈")
            }
            // Inside the Column this card fills the height left after the first card is measured.
            HazeBoxCard(modifier = Modifier.fillMaxSize()) {
                WebItem()
            }

        }

    }
    internal val lambda_1805413086App: @Composable (() -> Unit) = {
        HazeBottomSheetTopBar("学院")
    }

    /**
     * The transparent container lets whatever is drawn behind the Scaffold show through. The other
     * vals are read only when this lambda runs, after the object is initialised, so their
     * declaration order does not matter.
     */
    internal val lambda_1845740826App: @Composable (() -> Unit) = {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = lambda_1805413086App,
            containerColor = Color.Transparent,
            content = lambda_723151767App
        )
    }

    internal val lambda_1347697269App: @Composable (() -> Unit) = {
        WebUIActivity(
            url = "", title = "",
            onShowBottomSheet = {},
            immersivePadding = PaddingValues(0.dp)
        )
    }

    internal val lambda_498894451App: @Composable (() -> Unit) = {
        WebItem()
    }


        internal val lambda_793886364App : @Composable (() -> Unit) = {
        LabUI()
        BottomTip("有需求? 欢迎反馈")
    }

    internal val lambda_546378503App : @Composable (() -> Unit) = {
        Icon(painter = painterResource(R.drawable.explore), contentDescription = "Localized description")
    }

    internal val lambda_1050060704App: @Composable ((PaddingValues) -> Unit) = { it: PaddingValues ->
        WebUIActivity(
            url = "", title = "",
            onShowBottomSheet = {},
            immersivePadding = PaddingValues(0.dp)
        )
    }

    internal val lambda_1508772445App : @Composable ((RowScope) -> Unit) = {
        Text(text = "应老师要求提供的应急网址收录")
    }


}
