/*
 * Describes a detail destination for one selected HaiLeNearPositionBean. Its key, description and
 * screen arguments all come from that item, and it reuses the same NetWorkViewModel lookup as the
 * list destination.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.haile.HaiLeNearPositionBean
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.huiXin.washing.HaiLeDetailScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

data class HaiLeWashingDetailDestination(
    val item: HaiLeNearPositionBean
) : NavDestination() {

    /**
     * The item's id is embedded so each item gets its own key. Two items with the same id produce
     * equal keys.
     */
    override val key: String = "washing_detail_${item.id}"

    override val title: StringResText = res(R.string.navigation_label_washing_detail)

    /**
     * May be null when the item has no name.
     */
    override val description: String? = item.name

    override val icon: Int = R.drawable.near_me

    @Composable
    override fun Content() {
        val networkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel

        // The same description value doubles as a screen argument, so the nav label and the screen
        // see identical text.
        HaiLeDetailScreen(networkViewModel, item, description)
    }
}
