/*
 * Builds the scan screen from a background layer and the main content inside ShareTwoContainer2D.
 * It loads an auth string once through getWxAuth, then passes it to ScanScreenContent along with
 * the view model, navigation, activity and shared result state.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.scan

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.ShareTwoContainer2D
import com.taltato.schedule.ui.screen.home.getWxAuth
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.navigation.controller.NavigationController
import kotlinx.coroutines.CoroutineScope

@Composable
fun ScanScreenRoot(
    showTip:Boolean,
    color:Long,
    scope: CoroutineScope,
    vm: NetWorkViewModel,
    navController:NavigationController,
    activity:Activity?,
    resultText:MutableState<String>,
    context:Context
) {
    // produceState starts at null and runs getWxAuth once when the screen enters composition. The
    // content is therefore first drawn with a null auth and recomposes when the value arrives.
    val auth by produceState<String?>(initialValue = null) {
        value = getWxAuth()
    }
    // The container receives the inverse of showTip.
    ShareTwoContainer2D(
        Modifier
            .padding(bottom = APP_HORIZONTAL_DP)
            .navigationBarsPadding(),
        !showTip,
        { ScanScreenBackground(color)},
    ) {
        ScanScreenContent(
            auth,
            scope,
            vm,
            navController,
            activity,
            resultText,
            context
        )
    }
}
