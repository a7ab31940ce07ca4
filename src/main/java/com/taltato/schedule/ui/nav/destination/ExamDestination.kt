/*
 * Makes the exam screen a navigation destination whose key and screen both come from one origin
 * string.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.exam.ExamScreen
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

/**
 * As a data class, two instances with the same origin are equal and also share one key.
 */
data class ExamDestination(val origin: String?) : NavDestination() {
    /**
     * A null origin still gets a key, "exam_null", and reaches the screen as null.
     */
    override val key: String = "exam_$origin"
    override val title: StringResText = res(R.string.navigation_label_exam)
    override val icon: Int = R.drawable.draw

    @Composable
    override fun Content() {
        ExamScreen(origin)
    }
}
