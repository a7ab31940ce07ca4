/*
 * Navigation entry for one admission group, carrying a map entry of string key to admission list
 * plus a type label; Content hands both, with the shared NetWorkViewModel, to
 * AdmissionRegionScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.admission.Admission
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.admission.AdmissionRegionScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

data class AdmissionDetailDestination(
    val bean: Map.Entry<String, List<Admission>>,
    val typeStr: String,
) : NavDestination() {
    /**
     * The key depends on the entry's hash code, which for a Map.Entry combines the key and value
     * hashes, so two entries with equal contents and the same typeStr share a key.
     */
    override val key = "admission_region_${bean.hashCode()}_${typeStr}"
    override val description = typeStr
    override val title = TITLE
    override val icon: Int = ICON

    @Composable
    override fun Content() {
        val viewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        AdmissionRegionScreen(viewModel, bean, typeStr)
    }

    companion object {
        val TITLE = res(R.string.navigation_label_admission_detail)
        val ICON = R.drawable.publics
    }
}
