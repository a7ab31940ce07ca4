/*
 * Describes the alumni screen as a navigation destination with a fixed key, a string-resource
 * title and an icon; Content draws AlumniScreen without taking any shared dependencies.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.other.wechat.AlumniScreen
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.util.res

object AlumniDestination : NavDestination() {
    override val key: String = "alumni"
    override val title = res(id = R.string.navigation_label_alumni)
    override val icon: Int = R.drawable.person_book

    @Composable
    override fun Content() {
        AlumniScreen()
    }
}
