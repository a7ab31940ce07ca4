/*
 * Hosts a HorizontalPager driven by pageState. For every visible page it builds a
 * GradeScreenPageContent from the same shared holders and invokes it with that page index, so all
 * pages read and write one set of state.
 */
package com.taltato.schedule.ui.screen.grade

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

import dev.chrisbanes.haze.HazeState

import kotlin.enums.EnumEntries

class GradeScreenPager(
    private val pageState: PagerState,
    private val gradeOriginList: EnumEntries<GradeDataOrigin>,
    private val innerPadding: PaddingValues,
    private val vm: NetWorkViewModel,
    private val hazeState: HazeState,
    private val ifSaved: Boolean,
    private val buttonText: MutableState<String>,
    private val input: MutableState<String>,
    private val displayCompactly :MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        it: PaddingValues
    ) {
        // The page count comes from pageState, so it must not exceed the number of entries in
        // gradeOriginList, or the page lookup goes out of range.
        HorizontalPager(pageState) { page ->
            GradeScreenPageContent(gradeOriginList, innerPadding, vm, hazeState, ifSaved, buttonText, input, displayCompactly)(page)
        }
    }
}
