/*
 * Wraps any content in a full-screen box and, while the flag is on, overlays a confetti view fed
 * from four emitters. Each emitter runs for `last` seconds at 30 particles per second, and the
 * overlay's raised z-index keeps the confetti drawn above the content.
 */
package com.taltato.schedule.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

/**
 * With the default `last` of 1, the four corners together emit about 120 pieces (4 × 30 × 1);
 * passing false for `boolean` renders only the content.
 */
@Composable
fun Party(last:Long = 1,boolean: Boolean = true,content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        if(boolean){
            // One emitter per screen corner
            val party = Party(
                position = Position.Relative(0.0, 0.0),
                emitter = Emitter(duration = last, TimeUnit.SECONDS).perSecond(30),
            )
            val party1 = Party(
                position = Position.Relative(1.0, 0.0),
                emitter = Emitter(duration = last, TimeUnit.SECONDS).perSecond(30),
            )
            val party2 = Party(
                position = Position.Relative(0.0, 1.0),
                emitter = Emitter(duration = last, TimeUnit.SECONDS).perSecond(30),
            )
            val party3 = Party(
                position = Position.Relative(1.0, 1.0),
                emitter = Emitter(duration = last, TimeUnit.SECONDS).perSecond(30),
            )
            // The view comes before the content in the Box, but zIndex(1f) still draws it on top.
            KonfettiView(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f),
                parties = listOf(party, party1, party2, party3)
            )
        }


        content()
    }
}
