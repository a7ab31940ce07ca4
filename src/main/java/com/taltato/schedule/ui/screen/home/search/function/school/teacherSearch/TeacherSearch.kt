/*
 * Shows the teacher search entry as a list card; a tap pushes the teacher search destination onto
 * the navigation controller from the composition.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.teacherSearch

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.TeacherSearchDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController

/** 教师检索: the card of the functions list; a tap opens the teacher search. */
@Composable
fun TeacherSearch() {
    val navController = LocalNavController.current
    // The label comes from the same string resource as the search screen's title row.
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_teacher_search)) },
        leadingContent = { Icon(painterResource(R.drawable.group_search), null) },
        modifier = Modifier.clickable { navController.push(TeacherSearchDestination) }
    )
}
