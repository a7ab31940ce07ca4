/*
 * Turns inner PaddingValues into vertical spacers: top inset for a top bar, otherwise bottom inset
 * plus navigation bar height and APP_HORIZONTAL_DP.
 */
package com.talvevo.uicommon.style.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

@Composable
fun InnerPaddingHeight(
    innerPadding: PaddingValues,
    isTopBar: Boolean
) {
    if (isTopBar) {
        // The top case adds no extra gap beyond the padding itself.
        Spacer(modifier = Modifier.height(innerPadding.calculateTopPadding()))
    } else {
        Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
        // 额外留出导航栏高度与一段水平间距
        Spacer(modifier = Modifier.navigationBarsPadding().height(APP_HORIZONTAL_DP))
    }
}
