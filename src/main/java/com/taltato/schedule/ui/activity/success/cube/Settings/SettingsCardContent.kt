/*
 * Draws a settings card in one of two forms, chosen by a Boolean target state. When the state is
 * false it draws a centred card 200 dp wide that holds RowCardContent, and when it is true it
 * draws a full-width card that holds CardContent. Both cards use the same shared-bounds key inside
 * the given SharedTransitionScope, so the card's bounds animate between the two sizes when the
 * state flips. The same showDetails state is passed unchanged to both inner composables.
 */
package com.taltato.schedule.ui.Activity.success.cube.Settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ui.UIUtils.CardForListColor

/**
 * The opt-in is required because sharedBounds and rememberSharedContentState are experimental
 * APIs.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal class SettingsCardContent(
    private val scope: SharedTransitionScope,
    private val showDetails: MutableState<Boolean>
) : @Composable AnimatedContentScope.(Boolean) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        targetState: Boolean
    ) {
        // The same instance draws both forms, and the state value alone picks which branch is
        // composed.
        if (!targetState) {
            Row(modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top){
                Card(
                    modifier = with(scope) {
                        Modifier
                            .width(200.dp)
                            .padding(horizontal = 15.dp, vertical = 5.dp)
                            .sharedBounds(
                                sharedContentState = rememberSharedContentState(key = "bounds"),
                                animatedVisibilityScope = animatedContentScope,
                                resizeMode = SharedTransitionScope.ResizeMode.RemeasureToBounds,
                            )
                    },
                    shape = MaterialTheme.shapes.small,
                    colors = CardForListColor(),
                    elevation = CardDefaults.cardElevation(defaultElevation = 15.dp),
                ) {
                    RowCardContent(
                        showDetails
                    )
                }
            }


        } else {
            Card(
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 5.dp)
                        .sharedBounds(
                            sharedContentState = rememberSharedContentState(key = "bounds"),
                            animatedVisibilityScope = animatedContentScope,
                            resizeMode = SharedTransitionScope.ResizeMode.RemeasureToBounds,
                        )
                },
                shape = MaterialTheme.shapes.medium,
                colors = CardForListColor(),
                elevation = CardDefaults.cardElevation(defaultElevation = 15.dp),
            ) {
                CardContent(
                    showDetails
                )
            }

        }
    }
}
