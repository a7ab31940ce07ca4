/*
 * Renders single-line-style text that scrolls horizontally. Whenever the text changes, it animates
 * once to the far end so the clipped tail is revealed, then slides back to the start. The scroll
 * state is remembered across recompositions and moved only by the effect.
 */
package com.talvevo.common.ui.component.text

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
import androidx.compose.ui.unit.TextUnit

import kotlinx.coroutines.delay

// 滚动文本自动复位文本框
@Composable
fun ScrollText(
    text: String,
    modifier: Modifier = Modifier,
    decoration: TextDecoration? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified
) {
    val scrollState = rememberScrollState()
    // Keying on text restarts the sequence for each new string and cancels any run still in
    // progress. If the text fits, maxValue is 0 and nothing visibly moves.
    LaunchedEffect(key1 = text) {
        delay(500L) // 等待UI稳定后滚动到末尾
        scrollState.animateScrollTo(scrollState.maxValue)

        delay(4000L) // 等待4秒，然后动画滚动回起始位置
        // After this, the start stays visible until the next text change.
        scrollState.animateScrollTo(0)
    }
    Text(
        text = text,
        modifier = modifier.horizontalScroll(scrollState),
        color = color,
        fontSize = fontSize,
        textDecoration = decoration,
        style = style
    )
}
