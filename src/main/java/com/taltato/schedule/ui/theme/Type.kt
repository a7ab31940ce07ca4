package com.taltato.schedule.ui.theme

import androidx.compose.material3.Typography

/**
 * 应用的字体排版，使用 Material 3 默认字号
 */
val typography = Typography()
