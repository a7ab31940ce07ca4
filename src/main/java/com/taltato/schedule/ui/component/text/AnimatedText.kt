/*
 * Renders strings one letter at a time, each letter popping in with a scale animation.
 * AnimatedText reveals the letters of one string on a staggered delay and leaves them shown.
 * AnimatedTextCarousel loops through a list of strings with a SHOW, HOLD, HIDE cycle. One effect
 * keyed on index and phase writes a per-letter visibility list, and the layout reads that list.
 * Both use the overshoot easing, so each letter grows from 0.6 past full size and then settles at
 * 1.
 */
package com.taltato.schedule.ui.component.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.delay

@Composable
fun AnimatedText(
    text: String,
    modifier: Modifier = Modifier,
    delayMillisPerChar: Int = 200
) {
    Row(modifier) {
        text.forEachIndexed { index, char ->
            val visible = remember { mutableStateOf(false) }
            // Keyed on Unit, so each letter's effect runs once, delayed by index times
            // delayMillisPerChar; with the default 200, the letter at index 2 appears after 400
            // ms.
            LaunchedEffect(Unit) {
                delay(index.toLong() * delayMillisPerChar)
                visible.value = true
            }
            AnimatedVisibility(visible = visible.value) {
                // The scale starts at 0.6 and the effect below raises it to 1 once the letter is
                // visible, so the letter grows as it enters.
                val scale = remember { mutableStateOf(0.6f) }
                val animatedScale = animateFloatAsState(
                    targetValue = scale.value,
                    animationSpec = tween(400, easing = overshootInterpolatorEasing(2f)),
                    label = "scaleAnim"
                )
                LaunchedEffect(visible.value) {
                    if (visible.value) {
                        scale.value = 1f
                    }
                }
                Text(
                    text = char.toString(),
                    modifier = Modifier.graphicsLayer {
                        scaleX = animatedScale.value
                        scaleY = animatedScale.value
                    },
                    style = MaterialTheme.typography.headlineMedium
                )
            }
        }
    }
}

// Easing equivalent to Android's OvershootInterpolator
private fun overshootInterpolatorEasing(tension: Float): Easing = Easing { x ->
    val t = x - 1f
    // With t = x - 1 and tension 2: x = 0 gives 0, x = 1 gives 1, and x = 0.5 gives 0.25 * (3 *
    // -0.5 + 2) + 1 = 1.125, which is the overshoot.
    t * t * ((tension + 1f) * t + tension) + 1f
}

@Composable
fun AnimatedTextCarousel(
    texts: List<String>,
    modifier: Modifier = Modifier,
    delayMillisPerChar: Int = 100,
    holdMillis: Int = 1000,
    style: TextStyle = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.primary)
) {
    // The lines below read texts[0] and divide by texts.size, so an empty list must stop here.
    if (texts.isEmpty()) return

    val index = remember { mutableStateOf(0) }
    val phase = remember { mutableStateOf(Phase.SHOW) }
    val visibleChars = remember { mutableStateOf(List(texts[0].length) { false }) }
    val currentText = texts[index.value % texts.size]

    LaunchedEffect(index.value) {
        visibleChars.value = List(currentText.length) { false }
    }

    // The effect restarts whenever index or phase changes, so setting phase at the end of a branch
    // starts the next branch.
    LaunchedEffect(index.value, phase.value) {
        when (phase.value) {
            Phase.SHOW -> {
                visibleChars.value = List(currentText.length) { false }
                for (i in currentText.indices) {
                    delay(delayMillisPerChar.toLong())
                    // The list is copied and reassigned because writing into the held list in
                    // place would not update the state.
                    visibleChars.value = visibleChars.value.toMutableList().also { it[i] = true }
                }
                phase.value = Phase.HOLD
            }
            Phase.HOLD -> {
                delay(holdMillis.toLong())
                phase.value = Phase.HIDE
            }
            Phase.HIDE -> {
                // Letters are hidden from last to first, then the pause repeats before moving on;
                // with 3 texts, index 2 wraps to 0.
                for (i in currentText.indices.reversed()) {
                    delay(delayMillisPerChar.toLong())
                    visibleChars.value = visibleChars.value.toMutableList().also { it[i] = false }
                }
                delay(holdMillis.toLong())
                index.value = (index.value + 1) % texts.size
                phase.value = Phase.SHOW
            }
        }
    }

    Row(modifier) {
        // Keying on index gives each new string fresh letter slots, so remembered scale targets
        // from the previous string are not reused.
        key(index.value) {
            currentText.forEachIndexed { i, c ->
                val isVisible = visibleChars.value.getOrNull(i) ?: false
                Box {
                    // The empty Text in the same style is measured in every slot, so the Box keeps
                    // a text line's height while its letter is hidden.
                    Text("", style = style)
                    Row {
                        AnimatedVisibility(visible = isVisible) {
                            val target = remember { mutableStateOf(0.6f) }
                            LaunchedEffect(isVisible) {
                                target.value = if (isVisible) 1f else 0.6f
                            }
                            val anim = animateFloatAsState(
                                targetValue = target.value,
                                animationSpec = tween(400, easing = overshootInterpolatorEasing(2f))
                            )
                            Text(
                                text = c.toString(),
                                modifier = Modifier.graphicsLayer {
                                    scaleX = anim.value
                                    scaleY = anim.value
                                },
                                style = style
                            )
                        }
                    }
                }
            }
        }
    }
}
