/*
 * Supplies the person screen's top-bar action: a circular liquid button with a text label, drawn
 * over the given backdrop. Tapping it calls refreshNetwork, and the returned Job is discarded, so
 * the button neither awaits nor cancels the refresh. It must be invoked inside a RowScope.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.taltato.schedule.ui.component.button.BUTTON_END_PADDING
import com.taltato.schedule.ui.component.button.LiquidButton
import com.kyant.backdrop.backdrops.LayerBackdrop

import kotlinx.coroutines.Job

class PersonScreenTopBarAction(
    private val refreshNetwork: () -> Job,
    private val backdrop: LayerBackdrop
) {
    @Composable
    operator fun RowScope.invoke(){
        LiquidButton(
            onClick = { refreshNetwork() },
            backdrop = backdrop,
            modifier = Modifier.padding(end = BUTTON_END_PADDING),
            isCircle = true
        ) {
            Text("刷新")
        }
    }
}
