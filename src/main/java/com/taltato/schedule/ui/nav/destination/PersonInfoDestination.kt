/*
 * Declares the person-info navigation destination with a fixed title, icon and key. Its content
 * takes the shared NetWorkViewModel from the current navigation dependencies and hands it to
 * PersonScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.PersonScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object PersonInfoDestination : NavDestination() {

    override val title: StringResText = res(R.string.navigation_label_person_info)
    override val icon: Int = R.drawable.person
    override val key: String = "person_info"

    /**
     * The lookup result is cast without a null check, so if no NetWorkViewModel entry is
     * registered, the cast throws when this content composes.
     */
    @Composable
    override fun Content() {
        // Dependencies are keyed by (class, qualifier); no qualifier here
        val vm: NetWorkViewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        PersonScreen(vm)
    }
}
