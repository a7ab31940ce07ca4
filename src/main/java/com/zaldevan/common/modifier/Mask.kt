package com.zaldevan.common.modifier

import androidx.compose.ui.graphics.Color

/** 无遮罩 */
val noneMask: Color = Color.Transparent

/** 转场时背景页的默认遮罩 */
val defaultMask: Color = Color.Black.copy(alpha = 0.25f)
