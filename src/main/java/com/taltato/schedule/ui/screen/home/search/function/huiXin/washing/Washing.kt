/*
 * Puts the washing entry into the functions list: a TransplantListItem titled from a string
 * resource, with the laundry drawable as its icon, whose click pushes HaiLeWashingDestination.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.HaiLeWashingDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController

/** 洗衣机: the card of the functions list; a tap opens the washing positions of the campus. */
@Composable
fun Washing() {
    // Read during composition, because a composition local can't be read inside the non-composable
    // click lambda that captures it.
    val navController = LocalNavController.current
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_washing)) },
        leadingContent = { Icon(painterResource(R.drawable.local_laundry_service), null) },
        modifier = Modifier.clickable { navController.push(HaiLeWashingDestination) }
    )
}
