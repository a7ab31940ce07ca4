/*
 * Shows a piece of text in a floating window with a title and a close button overlaid on its top
 * edge. The window's key comes from the text's hash, and its body sits in a shared-content
 * container. The close button's measured height goes into shared state. That state both pushes the
 * scrolling text down below the button and is passed to the title. Pressing the button pops the
 * window from the current floating controller.
 */
package com.taltato.schedule.ui.nav.window

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.text.AutoSizeText
import com.taltato.schedule.ui.nav.window.base.FloatingWindow
import com.taltato.schedule.ui.util.layout.measureDpSize
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.common.ui.model.text.PlainText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.util.text
import com.talvevo.container.component.base.SharedContent
import com.talvevo.container.model.ContentStrategy
import com.talvevo.floating.util.LocalFloatingController

data class ProgramRemarkWindow(
    val text: String
) : FloatingWindow() {
    /**
     * Built from String.hashCode, so equal texts give the same key; for "abc" the hash is 96354,
     * giving "program_remark_96354".
     */
    override val key = "program_remark_${text.hashCode()}"
    override val title: PlainText = text("备注")

    @Composable
    override fun BoxScope.Content() {
        val controller = LocalFloatingController.current

        Box(
            Modifier.fillMaxSize()
        ) {

            // Receives the same key as the window, which ties this container to that key; the
            // padding keeps it clear of the status and navigation bars.
            SharedContent(
                key = key,
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(horizontal = APP_HORIZONTAL_DP, vertical = APP_HORIZONTAL_DP)
                    .align(Alignment.Center),
                shape = MaterialTheme.shapes.largeIncreased,
                strategy = ContentStrategy.Shared(false)
            ) {
                Surface(
                    shape = noneRoundShape,
                    color = MaterialTheme.colorScheme.surface
                ) {
                    // Measured height of the close button; reserves space above the text
                    val height = remember { mutableStateOf(0.dp) }
                    Box {
                        // Drawn first in the Box, so the title and button below are drawn over it;
                        // the leading spacer only offsets the start of the text, and scrolled text
                        // can pass beneath the overlay.
                        LazyColumn {
                            item {
                                Spacer(Modifier.height(height.value))
                            }
                            item {
                                // End padding is half the horizontal unit while the other three
                                // sides use the full unit.
                                Text(
                                    text = text,
                                    modifier = Modifier
                                        .padding(end = APP_HORIZONTAL_DP / 2)
                                        .padding(start = APP_HORIZONTAL_DP)
                                        .padding(top = APP_HORIZONTAL_DP)
                                        .padding(bottom = APP_HORIZONTAL_DP)
                                )
                            }
                        }
                        // Receives the measured button height, so it changes whenever that height
                        // is updated.
                        AutoSizeText(
                            title.asString(),
                            height.value,
                            Modifier
                                .align(Alignment.TopStart)
                                .padding(horizontal = APP_HORIZONTAL_DP, vertical = APP_HORIZONTAL_DP / 2),
                        )
                        // The callback writes the measured height into the shared state read by
                        // the spacer and the title; the returned size is passed on to the button.
                        val size = measureDpSize(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(APP_HORIZONTAL_DP / 2)
                        ) { _, measuredHeight ->
                            height.value = measuredHeight
                        }
                        val backdrop = rememberLayerBackdrop()
                        // Closing pops the controller taken from the composition local at the top
                        // of Content.
                        LiquidButton(
                            { controller.pop() },
                            backdrop,
                            size,
                            isCircle = true
                        ) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
