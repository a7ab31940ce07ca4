/*
 * Shows a search-screen quick button with square corners that pushes HaiLeWashingDestination onto
 * the navigation stack when tapped.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.taltato.schedule.ui.nav.destination.HaiLeWashingDestination
import com.taltato.schedule.ui.screen.home.search.QuickButtonForSearchScreen
import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.navigation.controller.NavigationController

class WashingQuickButtonContent(
    private val navController: NavigationController,
) {
    @Composable
    operator fun invoke() {
        // Remembered per navController, so recompositions reuse one click lambda and a new one is
        // built only when the controller instance changes.
        val onClick = remember(navController) {
            { navController.push(HaiLeWashingDestination) }
        }
        QuickButtonForSearchScreen(
            onClick = onClick,
            containerShape = noneRoundShape,
        ) {
            Text("海乐洗衣")
        }
    }
}
