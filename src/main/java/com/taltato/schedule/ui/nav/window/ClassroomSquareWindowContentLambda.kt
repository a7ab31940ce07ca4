/*
 * Shows a classroom's floating-window content: a scrollable list of status and cause items, with a
 * title and a close button overlaid on its top corners. The class only bundles the window, the
 * optional occupancy cause and the floating controller, which the composable invoke extension
 * reads. The close button writes its measured height into shared state, and the title uses that
 * height, so the title is sized only after the button's first layout pass. Clicking the button
 * pops the controller.
 */
package com.taltato.schedule.ui.nav.window

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.network.api.model.response.json.uniapp.ClassroomOccupiedCause
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.text.AutoSizeText
import com.taltato.schedule.ui.util.layout.measureDpSize
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.floating.controller.FloatingController

internal class ClassroomSquareWindowContentLambda(
    val window: ClassroomSquareWindow,
    val cause: ClassroomOccupiedCause?,
    val controller: FloatingController,
)

@Composable
internal operator fun ClassroomSquareWindowContentLambda.invoke() {
    // Measured height of the close button; the title text is sized to match it
    val buttonHeight = remember { mutableStateOf(0.dp) }
    Box(contentAlignment = Alignment.TopStart) {
        // The list builder is remembered per window and cause ordinal, with -1 standing for a null
        // cause, so it is rebuilt only when one of those changes.
        LazyColumn(
            content = remember<LazyListScope.() -> Unit>(window, cause?.ordinal ?: -1) {
                {
                    item { ClassroomSquareWindowStatusItem(buttonHeight) }
                    item { ClassroomSquareWindowCauseItem(window, cause) }

                    // Trailing spacer leaves APP_HORIZONTAL_DP of empty space after the last item.
                    item {
                        Spacer(modifier = Modifier.height(APP_HORIZONTAL_DP))
                    }
                }
            },
        )
        // Drawn after the list so it sits on top; its height is 0.dp until the button has been
        // measured.
        AutoSizeText(
            window.title.asString(),
            buttonHeight.value,
            Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = APP_HORIZONTAL_DP, vertical = APP_HORIZONTAL_DP / 2)
        )
        // The click handler is remembered per controller, so recomposition reuses the same lambda.
        LiquidButton(
            onClick = remember(controller) { { controller.pop() } },
            backdrop = rememberLayerBackdrop(),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(APP_HORIZONTAL_DP / 2)
                .measureDpSize { _, height ->
                    buttonHeight.value = height
                },
            isInteractive = true,
        ) {
            ClassroomSquareWindowButtonLabel()
        }
    }
}
