/*
 * Composable that plays the video at the URL held in videoState, and draws nothing while that URL
 * is null.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.taltato.schedule.ui.component.media.SimpleVideo

class VideoPlayerContent(private val videoState: State<String?>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val url = videoState.value
        if (url != null) {
            SimpleVideo(url, aspectRatio = 16 / 9f)
        }
    }
}
