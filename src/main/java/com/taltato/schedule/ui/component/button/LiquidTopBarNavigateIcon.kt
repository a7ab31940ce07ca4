/*
 * Draws the top bar's circular glass back button over the given backdrop. Both its action and its
 * icon follow whether the navigation stack can pop.
 */
package com.taltato.schedule.ui.component.button

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.kyant.backdrop.Backdrop
import com.talvevo.navigation.util.LocalNavController

/**
 * 液态玻璃样式的返回按钮，可返回时返回上一页，否则结束当前 Activity
 */
@Composable
fun LiquidTopBarNavigateIcon(backdrop: Backdrop) {
    val activity = LocalActivity.current
    val navController = LocalNavController.current
    // Read once per composition, so the icon and the click action agree within the same frame.
    val canPop = navController.canPop()
    LiquidButton(
        onClick = remember(canPop, navController, activity) {
            fun (){
                // LocalActivity can be null, and then the close branch does nothing.
                if (canPop) navController.pop() else activity?.finish()
            }
        },
        backdrop = backdrop,
        modifier = Modifier
            .padding(
                start = BUTTON_END_PADDING,
                end = 9.dp
            ),
        isCircle = true
    ) {
        Icon(
            painter = painterResource(if (canPop) R.drawable.arrow_back else R.drawable.close),
            contentDescription = null,
        )
    }
}
