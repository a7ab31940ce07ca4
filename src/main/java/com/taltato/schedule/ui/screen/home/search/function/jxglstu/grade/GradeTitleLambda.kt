/*
 * Shows the grade destination's title text in a ScrollText composable.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.grade

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.nav.destination.GradeDestination
import com.talvevo.common.ui.component.text.ScrollText

internal val GradeTitleLambda: @Composable () -> Unit = {
    ScrollText(text = GradeDestination.TITLE.asString())
}
