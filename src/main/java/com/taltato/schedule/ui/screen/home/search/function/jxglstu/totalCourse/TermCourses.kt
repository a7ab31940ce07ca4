/*
 * A functions-list card that opens the term's lessons when tapped.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.TermCoursesDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController

/** 学期课程: the card of the functions list; a tap opens the term's lessons. */
@Composable
fun TermCourses() {
    // Read during composition, because the click lambda is not composable and cannot read
    // LocalNavController.
    val navController = LocalNavController.current
    // The destination carries false and "search" as its arguments.
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_term_courses)) },
        leadingContent = { Icon(painterResource(R.drawable.category), null) },
        modifier = Modifier.clickable { navController.push(TermCoursesDestination(false, "search")) }
    )
}
