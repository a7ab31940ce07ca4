/*
 * Renders two campus actions side by side: an icon button that starts the TODAY_CAMPUS app from
 * Starter.AppPackages, and a button labelled by StuTodayCampusLabel that opens a student web page
 * through Starter.startWebUrlOuter with the held context. Both buttons draw on the same
 * LayerBackdrop given at construction.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.student

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.button.BUTTON_END_PADDING
import com.taltato.schedule.ui.component.button.BUTTON_PADDING
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.button.StartAppIconButton
import com.kyant.backdrop.backdrops.LayerBackdrop

class StuTodayCampusActions(
    private val backDrop: LayerBackdrop,
    private val context: Context,
) {
    /**
     * Declared as an extension on RowScope, so it can only be called from inside a Row's content,
     * where it nests its own Row.
     */
    @Composable
    operator fun RowScope.invoke() {
        Row(
            modifier = Modifier
                .padding(end = BUTTON_END_PADDING),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            StartAppIconButton(
                backdrop = backDrop,
                app = Starter.AppPackages.TODAY_CAMPUS
            )
            // BUTTON_PADDING sets the gap between the two buttons, while BUTTON_END_PADDING on the
            // row leaves space after the last one.
            Spacer(modifier = Modifier.width(BUTTON_PADDING))
            LiquidButton(
                onClick = {
                    Starter.startWebUrlOuter(context,"https://stu.hfut.edu.cn/")
                },
                backdrop = backDrop
            ) {
                StuTodayCampusLabel()
            }
        }
    }
}
