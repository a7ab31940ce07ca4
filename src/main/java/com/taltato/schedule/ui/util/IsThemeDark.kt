package com.taltato.schedule.ui.util

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance

/**
 * Whether the theme in force is dark. It is read from the applied colour scheme, so it follows
 * AppTheme's choice (stored colour mode, or the system setting) rather than the system alone.
 */
@Composable
fun isThemeDark(): Boolean = MaterialTheme.colorScheme.background.luminance() < 0.5f
