/*
 * Navigation entry for adding or editing an event; Content fetches the shared NetWorkViewModel
 * from the navigation dependencies and passes it to AddEventScreen with the copy and Supabase
 * flags.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.focus.funiction.AddEventScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

data class AddEventDestination(
    val id: Int? = null,
    val origin: String? = null,
    val enableCopy: Boolean = false,
    val isSupabase: Boolean = false,
) : NavDestination() {
    override val title: UiText = TITLE

    /**
     * Null parameters render as the text null, so all defaults give
     * add_event_null_null_false_false.
     */
    override val key = "add_event_${origin}_${id}_${isSupabase}_${enableCopy}"
    override val description = "日程 $id"
    override val icon = ICON

    @Composable
    override fun Content() {
        val viewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        // A missing or non-positive id is passed as -1, so id 0 and null both reach the screen as
        // -1 while 7 stays 7.
        AddEventScreen(
            viewModel,
            if (id == null || id <= 0) -1 else id,
            enableCopy,
            isSupabase
        )
    }

    companion object {
        const val KEY = "add_event"
        val TITLE = res(R.string.navigation_label_add_event)
        val ICON = R.drawable.add
    }
}
