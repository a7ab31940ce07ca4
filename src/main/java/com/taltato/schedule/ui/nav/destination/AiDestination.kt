/*
 * Fixed navigation entry with key ai whose Content renders AIScreen directly, taking no
 * dependencies from the navigation host; title and icon come from string and drawable resources.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.other.AIScreen
import com.talvevo.common.ui.util.res

object AiDestination : NavDestination() {
    override val key = "ai"
    override val title = res(R.string.navigation_label_ai)
    override val icon = R.drawable.wand_stars

    @Composable
    override fun Content() {
        AIScreen()
    }
}
