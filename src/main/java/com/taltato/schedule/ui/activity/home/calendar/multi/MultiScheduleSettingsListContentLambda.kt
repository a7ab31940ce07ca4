/*
 * Stores thirteen values in a function object of LazyListScope that can serve as lazy list
 * content. Each invocation passes them, in constructor order, to multiScheduleSettingsListContent
 * with the scope appended last.
 */
package com.taltato.schedule.ui.activity.home.calendar.multi

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.taltato.schedule.viewmodel.NetWorkViewModel

// Holds the values captured by the settings list content and forwards them to its body
class MultiScheduleSettingsListContentLambda(
    val list: List<*>,
    val cardColors: CardColors,
    val otherCardColors: CardColors,
    val firstState: MutableState<*>,
    val firstIntState: MutableIntState,
    val flag: Boolean,
    val secondState: MutableState<*>,
    val netWorkViewModel: NetWorkViewModel,
    val thirdState: MutableState<*>,
    val fourthState: MutableState<*>,
    val secondIntState: MutableIntState,
    val fifthState: MutableState<*>,
    val sixthState: MutableState<*>
) : (LazyListScope) -> Unit {

    /**
     * Fields hold the state holders themselves, so the body sees their contents at call time.
     */
    override fun invoke(scope: LazyListScope) {
        // Keep this order matching the parameters: several fields share types, so a swap still
        // compiles.
        multiScheduleSettingsListContent(
            list, cardColors, otherCardColors, firstState, firstIntState, flag, secondState,
            netWorkViewModel, thirdState, fourthState, secondIntState, fifthState, sixthState, scope
        )
    }
}
