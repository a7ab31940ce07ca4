/*
 * Registers the QR-code scan screen as a navigation destination, with a fixed key, resource title
 * and drawable icon. Content takes the shared NetWorkViewModel from the navigation dependencies
 * and hands it to ScanScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.school.scan.ScanScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

object ScanQrCodeDestination: NavDestination() {

    override val key: String = "scan_qr_code"

    override val title: StringResText = res(R.string.navigation_label_scan_qr_code)

    override val icon: Int = R.drawable.qr_code_scanner

    override val enforcePlaceHolder: Boolean = true

    /**
     * An empty full-size Box, so the placeholder fills the whole area while drawing nothing;
     * enforcePlaceHolder above is set to true alongside it.
     */
    override val placeHolder: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize())
    }

    @Composable
    override fun Content() {
        val netVm = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        ScanScreen(netVm)
    }
}
