/*
 * Adds the 作息 row, with the destination's icon, to the functions list. A tap pushes
 * WorkAndRestDestination with a null argument onto the navigation stack.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.workRest

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.WorkAndRestDestination
import com.talvevo.navigation.util.localNavController

/**
 * 作息: the class-period times
 */
@Composable
fun WorkAndRest() {
    // Read during composition, because the click lambda runs outside composition; the lambda
    // captures this value.
    val nav = localNavController.current
    TransplantListItem(
        headlineContent = { Text("作息") },
        leadingContent = { Icon(painterResource(WorkAndRestDestination.ICON), null) },
        modifier = Modifier.clickable { nav.push(WorkAndRestDestination(null)) }
    )
}
