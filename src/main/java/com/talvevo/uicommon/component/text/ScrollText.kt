/*
 * Shows text that can scroll sideways and, after each change of text, pans once to its end and
 * back so overflowing content can be read; one remembered scroll state links this animation to the
 * Text's scroll modifier.
 */
package com.talvevo.uicommon.component.text

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import kotlinx.coroutines.delay

@Composable
fun ScrollText(
    text: String,
    modifier: Modifier = Modifier,
    decoration: TextDecoration? = null,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified
) {
    val scroll = rememberScrollState()

    // Scroll to the end once, then back to the start
    LaunchedEffect(text) {
        delay(500)
        // The half-second wait lets layout measure the text first; if the text fits, maxValue is 0
        // and nothing moves.
        scroll.animateScrollTo(scroll.maxValue)
        delay(4000)
        scroll.animateScrollTo(0)
    }

    Text(
        text = text,
        color = color,
        modifier = modifier.horizontalScroll(scroll),
        textDecoration = decoration,
        style = style
    )
}
