/*
 * Pairs a FocusWidget with a text size so that invoking this object renders its composable
 * content.
 */
package com.taltato.schedule.receiver.widget.focus

import androidx.compose.runtime.Composable

class ProvideGlanceContent(
    private val widget: FocusWidget,
    private val textSize: Float
){
    @Composable operator fun invoke(){
        widget.MyContent(textSize)
    }
}
