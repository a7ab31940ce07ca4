/*
 * Inserts vertical space that matches a screen's inner padding, so content can start below the top
 * area or end above the bottom area.
 */
package com.taltato.schedule.ui.style.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.APP_HORIZONTAL_DP

@Composable
fun InnerPaddingHeight(innerPadding: PaddingValues, top: Boolean) {
    if (top)
        Spacer(modifier = Modifier.height(innerPadding.calculateTopPadding(),))
    else{
        // The bottom case stacks the inner bottom padding and then a second spacer that is
        // APP_HORIZONTAL_DP tall, with navigation bar padding applied after the height.
        Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
        Spacer(modifier = Modifier
            .height(APP_HORIZONTAL_DP)
            .navigationBarsPadding())
    }
}
