/*
 * Binds a HazeState into a composable function object that takes only padding and passes both to
 * Support.
 */
package com.taltato.schedule.ui.screen.fix.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import dev.chrisbanes.haze.HazeState

class AboutSupportContent(
    private val hazeState: HazeState
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Each call reuses the same stored hazeState.
        Support(hazeState, innerPadding)
    }
}
