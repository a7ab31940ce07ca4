/*
 * Defines the classmates destination with a fixed key, a string-resource title and an icon;
 * Content shows ClassmatesScreen, passing it the shared network view model.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.ClassmatesScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object ClassmatesDestination : NavDestination() {
    override val key = "classmates"
    override val title = res(id = R.string.navigation_label_classmates)
    override val icon: Int = R.drawable.sensor_door

    @Composable
    override fun Content() {
        // 获取依赖
        val networkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel

        ClassmatesScreen(networkViewModel)
    }
}
