/*
 * Emits blank vertical space that follows the top or bottom edge of a scaffold-style inner
 * padding, so content in a column can clear bars drawn over it.
 */
package com.talvevo.common.ui.style.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

// 顶部时按内边距顶部留白，底部时按内边距底部留白并额外加上导航栏高度
@Composable
fun InnerPaddingHeight(
    innerPadding: PaddingValues,
    isTop: Boolean
) {
    // Only one edge of innerPadding is read per call, and its horizontal values are never used.
    if (isTop) {
        Spacer(Modifier.height(innerPadding.calculateTopPadding()))
    } else {
        Spacer(Modifier.height(innerPadding.calculateBottomPadding()))
        // The bottom branch stacks a second spacer after the padding gap, built from
        // APP_HORIZONTAL_DP with navigation bar padding in its modifier chain.
        Spacer(Modifier.height(APP_HORIZONTAL_DP).navigationBarsPadding())
    }
}
