/*
 * Declares the Supabase home destination with its key, resource title and cloud icon. Its Content
 * fetches the NetWorkViewModel from the navigation dependencies, as the campus destination does,
 * and hands it to SupabaseHome.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.supabase.SupabaseHome
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object SupabaseDestination : NavDestination() {
    override val key: String = "supabase_home"
    override val title: StringResText = res(R.string.navigation_label_supabase)

    override val icon: Int = R.drawable.cloud

    @Composable
    override fun Content() {
        // The view model is provided through the navigation dependencies, keyed by class and a null qualifier
        val dependencies = LocalNavDependencies.current
        // A missing registration makes the lookup null, so the cast throws during composition.
        SupabaseHome(dependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }

}
