/*
 * Maps each campus to its portal's service creator. Login and logout both go through vm.loginWeb
 * with the service made from that creator, told apart by the logout flag. The browser entry opens
 * the same creator's base URL for the student's campus.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.loginWeb

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.taltato.schedule.logic.enumeration.getCampusRegion
import com.taltato.schedule.logic.network.servicecreator.Login.LoginWebServiceCreator
import com.taltato.schedule.logic.network.servicecreator.login.LoginWebHefeiServiceCreator
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.network.api.LoginWebService
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.model.CampusRegion

/** The campus-network portal of [campus]. */
private fun portalOf(campus: CampusRegion) = when (campus) {
    // The when has no else branch, so adding a CampusRegion value stops this from compiling until
    // a portal is chosen for it.
    CampusRegion.XUANCHENG -> LoginWebServiceCreator
    CampusRegion.HEFEI -> LoginWebHefeiServiceCreator
}

/**
 * A new LoginWebService is created from the campus's creator on each call.
 */
suspend fun loginWithCampus(vm: NetWorkViewModel, campus: CampusRegion) =
    vm.loginWeb(portalOf(campus).create<LoginWebService>(), logout = false)

suspend fun logoutWithCampus(vm: NetWorkViewModel, campus: CampusRegion) =
    vm.loginWeb(portalOf(campus).create<LoginWebService>(), logout = true)

/** Opens the portal of the student's campus in the program's browser. */
fun openLoginPage(context: Context) = Starter.startWebUrlInner(context, portalOf(getCampusRegion()).baseUrl, "校园网")

/**
 * The text of the 打开登录页 outlined button.
 */
val outlinedButtonContent: @Composable RowScope.() -> Unit = { Text("打开登录页") }
