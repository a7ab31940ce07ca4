/*
 * Renders a row button that flips a caller-owned boolean sort flag on each click and labels itself
 * from that flag: true shows "开课时间" (course start time), false shows "学分高低" (credit).
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.button.BUTTON_END_PADDING
import com.taltato.schedule.ui.component.button.LiquidButton
import com.kyant.backdrop.backdrops.LayerBackdrop

@Composable
internal fun RowScope.TotalCourseSortButton(
    sortType: MutableState<Boolean>,
    backdrop: LayerBackdrop
) {
    // The label reads sortType.value, so it recomposes as soon as a click flips the shared state.
    LiquidButton(
        onClick = { sortType.value = !sortType.value },
        backdrop = backdrop,
        modifier = Modifier.padding(end = BUTTON_END_PADDING),
        content = { Text(if (sortType.value) "开课时间" else "学分高低") }
    )
}
