/*
 * Builds a screen body as a composable lambda over inner padding, on a Box that acts as both a
 * backdrop and a haze source, so blur effects elsewhere sample what it draws. With a custom
 * background enabled, an image file fills the screen, a color read from it tints the system bars,
 * and taps and drags on it drive the shared full-screen and drag states.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.GlideImage
import com.taltato.schedule.ui.style.special.backDropSource
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.talvevo.common.ui.style.color.TransparentSystemBars
import com.talvevo.common.ui.style.padding.InnerPaddingHeight
import com.talvevo.navigation.controller.NavigationController
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns the lambda instead of emitting UI, so the caller passes it on as content and supplies
 * the padding later.
 */
@Composable
fun TestDestinationContent3(
    backdrop: LayerBackdrop,
    hazeState: HazeState,
    useCustomBackground: Boolean,
    surfaceColor: Long,
    navController: NavigationController,
    customBackground: State<String>,
    inFullScreen: MutableState<Boolean>,
    downDrag: MutableFloatState,
) = @Composable { innerPadding: PaddingValues ->
    Box(
        Modifier
            .backDropSource(backdrop)
            .hazeSource(hazeState)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        if (useCustomBackground) {
            // Keyed on the path string, so a new File is made only when the path changes, which
            // also restarts the color load below.
            val colorFile = remember(customBackground.value) { File(customBackground.value) }
            // Status bar color is derived from the background image off the main thread
            val color by produceState<Int?>(null, colorFile) {
                // The color stays null until readColor finishes, so the system bars start out with
                // a null color.
                value = withContext(Dispatchers.IO) {
                    colorFile.readColor()
                }
            }
            TransparentSystemBars(color?.let { Color(it) })

            // Rebuilt only when surfaceColor or navController changes; downDrag and inFullScreen
            // are not keys.
            val dragHandler = remember(surfaceColor, navController) {
                dragHandler(downDrag, surfaceColor, navController, inFullScreen)
            }

            // Drawn first among the Box children, so it sits underneath the Column.
            GlideImage(
                colorFile,
                null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // Each tap flips full-screen mode between on and off.
                        inFullScreen.value = !inFullScreen.value
                    }
                    .pointerInput(Unit, dragHandler)
            )
        }
        // Holds only the top and bottom padding spacers, so its content height equals the inner
        // padding.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InnerPaddingHeight(innerPadding, top = true)
            InnerPaddingHeight(innerPadding, top = false)
        }
    }
}
