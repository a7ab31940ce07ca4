package com.taltato.schedule.ui.component.container

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shows [defaultContent], or [secondContent] while [showSecond], fading from one into the other. */
@Composable
fun ShareTwoContainer2D(
    modifier: Modifier,
    showSecond: Boolean,
    defaultContent: @Composable () -> Unit,
    secondContent: @Composable () -> Unit
) = AnimatedContent(showSecond, modifier) { if (it) secondContent() else defaultContent() }
