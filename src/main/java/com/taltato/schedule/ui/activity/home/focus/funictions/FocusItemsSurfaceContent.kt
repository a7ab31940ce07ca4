/*
 * Shows the event-entry form in a column padded by the caller's inner padding, anchored at the top
 * start. The enabled flag and the edited event live in MutableState holders owned by the caller,
 * so changes made in the form reach the caller and trigger recomposition.
 */
package com.taltato.schedule.ui.activity.home.focus.funictions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.db.entity.CustomEventDTO

internal class FocusItemsSurfaceContent(
    val innerPadding: PaddingValues,
    val enabled: MutableState<Boolean>,
    val entity: MutableState<CustomEventDTO>
) {

    /**
     * As an extension on AnimatedVisibilityScope, this can only be called inside an
     * AnimatedVisibility content block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            Modifier.padding(innerPadding),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Both lambdas write straight back into the shared states.
            AddEventUI(
                enabled.value,
                { enabled.value = it },
                { entity.value = it }
            )
        }
    }

}
