/*
 * Shows the QR scan entry as a list card; a tap pushes the scanner destination onto the navigation
 * controller taken from the composition.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.scan

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.ScanQrCodeDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController

/** 扫码: the card of the functions list; a tap opens the scanner. */
@Composable
fun Scan() {
    // Read from the composition local while composing and captured by the click lambda.
    val navController = LocalNavController.current
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_scan_qr_code)) },
        leadingContent = { Icon(painterResource(R.drawable.qr_code_scanner), null) },
        modifier = Modifier.clickable { navController.push(ScanQrCodeDestination) }
    )
}
