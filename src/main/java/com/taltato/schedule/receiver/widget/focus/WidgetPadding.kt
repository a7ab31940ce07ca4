package com.taltato.schedule.receiver.widget.focus

import androidx.compose.ui.unit.dp

/** The focus widget's gap between cards and inside them. */
val widgetPadding = 5.dp
