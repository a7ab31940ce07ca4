/*
 * Picks what the home destination shows from values read out of the navigation dependency map:
 * three view models, a Celebration whose text becomes the title, and two Boolean flags. Unlike the
 * object destinations here, it is a class, so each instance is separate.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.datetime.Celebration
import com.taltato.schedule.ui.screen.home.MainScreen
import com.taltato.schedule.ui.screen.login.LoginScreen
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

class HomeDestination : NavDestination() {
    override val key: String = "home"
    override val title: UiText = res(R.string.navigation_label_home)
    override val icon: Int = R.drawable.home

    @Composable
    override fun Content() {
        val viewmodel: NetWorkViewModel =
            localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        val uiViewModel: UIViewModel =
            localNavDependencies.current.map[UIViewModel::class to null] as UIViewModel
        val loginViewModel: LoginViewModel =
            localNavDependencies.current.map[LoginViewModel::class to null] as LoginViewModel
        // Both flags share the Boolean class key, so the string qualifier selects which one is
        // read. Each cast throws if its entry is missing.
        val isLogin: Boolean =
            localNavDependencies.current.map[Boolean::class to "login"] as Boolean
        val days: Celebration = localNavDependencies.current.map[Celebration::class to null] as Celebration
        val isSuccessActivity: Boolean = localNavDependencies.current.map[Boolean::class to "isSuccessActivity"] as Boolean

        // isSuccessActivity is checked first and overrides the login flag. If it is true,
        // MainScreen gets true. If it is false and the login flag is false, MainScreen gets false.
        // If it is false and the login flag is true, LoginScreen is shown.
        val mainUI: @Composable (String) -> Unit = { title: String ->
            if (isSuccessActivity) {
                MainScreen(viewmodel, uiViewModel, title, true)
            } else if (!isLogin) {
                MainScreen(viewmodel, uiViewModel, title, false)
            } else {
                LoginScreen(loginViewModel, viewmodel)
            }
        }
        // LoginScreen does not receive this title.
        mainUI(days.str)
    }
}
