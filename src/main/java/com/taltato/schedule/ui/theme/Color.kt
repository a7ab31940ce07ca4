package com.taltato.schedule.ui.theme

import androidx.compose.ui.graphics.Color

// The fixed scheme colours: the 80 tones for dark mode, the 40 tones for light mode.
val purple80 = Color(0xFFD0BCFF)
val purpleGrey80 = Color(0xFFCCC2DC)
val pink80 = Color(0xFFEFB8C8)

val purple40 = Color(0xFF6650A4)
val purpleGrey40 = Color(0xFF625B71)
val pink40 = Color(0xFF7D5260)
