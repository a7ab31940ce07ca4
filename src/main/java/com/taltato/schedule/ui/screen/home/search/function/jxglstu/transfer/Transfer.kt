/*
 * Shows the entry row for the major-transfer function. Tapping it either starts a login refresh or
 * pushes the transfer-major destination onto the navigation stack.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.TransferMajorDestination
import com.talvevo.navigation.util.LocalNavController

@Composable
fun Transfer(loginExpired: Boolean) {
    val nav = LocalNavController.current
    val context = LocalContext.current
    TransplantListItem(
        headlineContent = {
            TransferTitle()
        },
        trailingContent = {
            TransferTrailingContent()
        },
        modifier = Modifier.clickable {
            // An expired login takes precedence, so navigation happens only when loginExpired is
            // false.
            if (loginExpired) Starter.refreshLogin(context)
            else 
                nav.push(TransferMajorDestination)
            }          
    )

}
