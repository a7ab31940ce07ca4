/*
 * Shows the employment entry as a list card; a tap pushes the work destination onto the navigation
 * controller from the composition.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.work

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.WorkDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController

/** 就业: the card of the functions list; a tap opens the jobs and recruitment posts. */
@Composable
fun Work() {
    val navController = LocalNavController.current
    // The label comes from the same string resource as the work screen's title row.
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_work)) },
        leadingContent = { Icon(painterResource(R.drawable.azm), null) },
        modifier = Modifier.clickable { navController.push(WorkDestination) }
    )
}
