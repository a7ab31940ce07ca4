/*
 * Defines the usage-tips destination, whose title is built from literal text rather than a string
 * resource. Its Content wraps Tips in a Scaffold under a medium top bar that blurs, collapses and
 * offers a back button.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.ui.style.special.topBarBlur
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.common.ui.util.text

object SettingsTipsDestination : NavDestination() {
    override val key: String = "settings_tips"
    override val title: UiText = text("使用提示")

    override val icon: Int = R.drawable.lightbulb

    @Composable
    override fun Content() {
        // With enterAlwaysScrollBehavior the top bar collapses as content scrolls down and comes
        // back as soon as scrolling reverses.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
        val hazeState = rememberHazeBlur()

        // The scroll behavior's nested scroll connection on the Scaffold is what passes the body's
        // scroll events to the top bar, so the bar would stay fixed without it.
        Scaffold(
            Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                MediumTopAppBar(
                    title = {
                        AutoText("使用提示")
                    },
                    modifier = Modifier.topBarBlur(hazeState),
                    colors = topBarTransplantColor(),
                    scrollBehavior = scrollBehavior,
                    navigationIcon = { PopBackIcon() },
                )
            },

            content = { Tips() }
        )

    }

}
