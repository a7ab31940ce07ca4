/*
 * Declares the second-class navigation destination with its key, title and icon. Its content shows
 * the second-class screen and passes it no dependencies.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.school.SecondClassScreen
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

object SecondClassDestination : NavDestination() {
    override val key = "second_class"
    override val title: StringResText = res(R.string.navigation_label_second_class)
    override val icon = R.drawable.kid_star

    @Composable
    override fun Content() {
        // Unlike the network-backed destinations, this one reads nothing from the navigation
        // dependencies.
        SecondClassScreen()
    }
}
