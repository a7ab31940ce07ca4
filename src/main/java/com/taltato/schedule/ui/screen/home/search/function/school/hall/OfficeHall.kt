/*
 * Renders one list row with the R.string.item_office headline and the R.drawable.jiangli icon;
 * tapping it pushes OfficeHallDestination onto the navigation controller taken from
 * LocalNavController.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.hall

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.OfficeHallDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController

@Composable
fun OfficeHall() {
    // Read here during composition, because a composition local can't be read inside the
    // non-composable click lambda, which captures this value instead.
    val navController = LocalNavController.current
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.item_office)) },
        modifier = Modifier.clickable {
            navController.push(OfficeHallDestination)
        },
        leadingContent = {
            Icon(
                painterResource(id = R.drawable.jiangli),
                null
            )
        }
    )
}
