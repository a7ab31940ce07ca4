/*
 * Declares the navigation destination for QR code scanning, with its key, title and icon. Its
 * content pulls the shared network view model from the navigation dependencies and passes it to
 * the scan screen. It also turns on a placeholder that shows a blank, full-size box.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.school.scan.ScanScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object ScanQrCodeDestination : NavDestination() {
    override val key = "scan_qr_code"
    override val title: StringResText = res(R.string.navigation_label_scan_qr_code)
    override val icon = R.drawable.qr_code_scanner_shortcut
    /**
     * The placeholder is turned on here and draws nothing, but it fills all the space it is given.
     */
    override val enforcePlaceHolder = true
    override val PlaceHolder: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize())
    }

    @Composable
    override fun Content() {
        // Read during composition, so the dependencies come from the nearest provider above this
        // destination.
        val navDependencies = localNavDependencies.current
        // The view model is shared through the navigation dependencies, keyed by class and an empty tag
        ScanScreen(navDependencies.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
