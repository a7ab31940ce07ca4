/*
 * Turns a caught throwable into a navigation destination, with a fixed label and bug icon, whose
 * Content renders that throwable through ExceptionScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.util.ExceptionScreen
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

data class ExceptionDestination(
    val exception: Throwable,
) : NavDestination() {


    /**
     * The key embeds the throwable's hash code, so distinct exceptions normally open distinct
     * entries, and wrapping the same throwable twice yields the same key.
     */
    override val key: String = "exception_${exception.hashCode()}"
    override val title: StringResText = res(R.string.navigation_label_exception)
    override val icon: Int = R.drawable.bug_report

    @Composable
    override fun Content() {
        ExceptionScreen(exception)
    }

}
