/*
 * Describes the login navigation entry with a key, a string-resource title and a drawable icon;
 * its composable body fetches two view models from the ambient navigation dependencies and passes
 * both to LoginScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.login.LoginScreen
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object LoginDestination : NavDestination() {
    override val key = "login"
    override val title: UiText = res(R.string.navigation_label_login)
    override val icon = com.taltato.schedule.R.drawable.login

    @Composable
    override fun Content() {
        val navDependencies = LocalNavDependencies.current
        // Each lookup keys the map by the class paired with null; a missing entry makes the cast
        // throw.
        val netViewModel = navDependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel
        val loginViewModel = navDependencies.map[LoginViewModel::class to null] as LoginViewModel

        LoginScreen(
            loginViewModel = loginViewModel,
            netViewModel = netViewModel
        )
    }
}
