/*
 * Adds the empty-classroom entry to the functions list; a tap pushes a new ClassroomDestination
 * built with its default arguments.
 */
package com.taltato.schedule.ui.screen.home.search.function.one.emptyRoom

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.ClassroomDestination
import com.talvevo.navigation.util.LocalNavController

/**
 * 空教室
 */
@Composable
fun Classroom() {
    // The headline is a fixed label in a plain Text, not a string resource in ScrollText.
    val nav = LocalNavController.current
    TransplantListItem(
        headlineContent = { Text("空教室") },
        leadingContent = { Icon(painterResource(R.drawable.meeting_room), null) },
        modifier = Modifier.clickable { nav.push(ClassroomDestination()) }
    )
}
