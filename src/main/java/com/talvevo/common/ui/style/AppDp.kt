package com.talvevo.common.ui.style

import androidx.compose.ui.unit.dp

/**
 * @Description 应用中各种界面尺寸 Dp
 */

val APP_HORIZONTAL_DP = 16.25.dp
