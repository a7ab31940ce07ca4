/*
 * Draws one Glance image for a course time state: not started, ongoing and ended each map to a
 * drawable, with the _widget variant used unless isDarkTheme is true.
 */
package com.taltato.schedule.receiver.widget.focus

import androidx.compose.runtime.Composable
import androidx.glance.Image
import androidx.glance.ImageProvider
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager

internal class JxglstuTimeStateImage(
    private val state: DateTimeManager.TimeState,
    private val isDarkTheme: Boolean
) {
    @Composable
    operator fun invoke() {
        // The when is exhaustive over the three TimeState values, so adding a new state would fail
        // to compile here.
        val resId = when (state) {
            DateTimeManager.TimeState.NOT_STARTED -> if (isDarkTheme) R.drawable.schedule else R.drawable.schedule_widget
            DateTimeManager.TimeState.ONGOING -> if (isDarkTheme) R.drawable.progress_activity else R.drawable.progress_activity_widget
            DateTimeManager.TimeState.ENDED -> if (isDarkTheme) R.drawable.check else R.drawable.check_widget
        }

        return Image(
            provider = ImageProvider(resId),
            contentDescription = null
        )
    }
}
