/*
 * Supplies a bottom navigation spacer sized from the shared horizontal spacing constant.
 */
package com.talvevo.uicommon.style.padding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/**
 * Four thirds of APP_HORIZONTAL_DP: for example 12.dp / 3 * 4 gives 16.dp.
 */
val navigationBarHeightPadding = APP_HORIZONTAL_DP / 3 * 4

// 底部导航栏区域的固定高度占位
@Composable
fun NavigationBarSpacer() {
    Spacer(modifier = Modifier.height(navigationBarHeightPadding))
}
