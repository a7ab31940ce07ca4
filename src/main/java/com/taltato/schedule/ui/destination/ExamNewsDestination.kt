/*
 * Exposes the exam notifications screen as a single navigation destination under the key
 * exam_news, with fixed title and icon.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.exam.ExamNotificationsScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

object ExamNewsDestination : NavDestination() {
    override val key: String = "exam_news"
    override val title: StringResText = res(R.string.navigation_label_exam_news)
    override val icon: Int = R.drawable.stream

    @Composable
    override fun Content() {
        // Looks up the NetWorkViewModel under its class paired with null, the same key the other
        // destinations here use, and hands it to the screen.
        ExamNotificationsScreen(localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel)
    }
}
