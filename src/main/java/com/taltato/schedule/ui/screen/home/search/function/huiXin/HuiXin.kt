/*
 * Puts the 一卡通 row, with a credit-card icon, in the functions list. Tapping it pushes
 * SchoolCardDestination onto the navigation stack.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.SchoolCardDestination
import com.talvevo.navigation.util.localNavController

/** The campus card's entry in the functions list: opens the card page. */
@Composable
fun HuiXin() {
    // Read here in composition, since the clickable lambda runs outside it and cannot read the
    // local itself; the lambda captures this controller.
    val navController = localNavController.current
    TransplantListItem(
        headlineContent = { Text(text = "一卡通") },
        leadingContent = { Icon(painterResource(R.drawable.credit_card), null) },
        modifier = Modifier.clickable { navController.push(SchoolCardDestination) }
    )
}
