/*
 * Adds the grade entry to the functions list: GradeTitleLambda as the title,
 * ComposableSingletonsGrade.articleIcon inside a Box as the icon, and a click that pushes
 * GradeDestination.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.grade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.GradeDestination
import com.talvevo.navigation.util.localNavController

/**
 * 成绩：the card of the functions list; a tap opens the grade screen.
 */
@Composable
fun Grade() {
    // Read in composition for the click lambda to capture.
    val nav = localNavController.current
    TransplantListItem(
        headlineContent = GradeTitleLambda,
        leadingContent = { Box(content = ComposableSingletonsGrade.articleIcon) },
        modifier = Modifier.clickable { nav.push(GradeDestination) }
    )
}
