/*
 * Times one float animation from 0 to 1 under a given spec, which defaults to a spring built from
 * TransitionConfig's curve style. Each button press launches a coroutine that resets the
 * animatable, times the run in wall-clock milliseconds, and stores the elapsed time in state that
 * the label reads.
 */
package com.talvevo.transition.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talvevo.transition.state.TransitionConfig
import kotlinx.coroutines.launch
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
@Composable
fun SpeedTest(
    spec: AnimationSpec<Float> = spring(
        dampingRatio = TransitionConfig.curveStyle.dampingRatio,
        stiffness = TransitionConfig.curveStyle.stiffness
    )
) {
    val animatable = remember { Animatable(0f) }
    var result by remember { mutableLongStateOf(0) }
    val coroutine = rememberCoroutineScope()
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {

        Button(modifier = Modifier.align(Alignment.Center), onClick = {
            coroutine.launch {
                // Returns to 0 before timing, so a repeat press still measures the full 0-to-1
                // distance instead of finishing at once.
                animatable.animateTo(0f)
                val startTime = Clock.System.now().toEpochMilliseconds()
                animatable.animateTo(1f, spec)
                // animateTo suspends until the run ends, so a start of 1000 and an end of 1350
                // store 350.
                result = Clock.System.now().toEpochMilliseconds() - startTime
            }
        }) {
            // Shows 0 until the first run completes.
            Text("测量 ${result} ms")
        }
    }
}
