package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.nav.destination.HaiLeWashingDestination
import com.talvevo.common.ui.component.text.ScrollText

/** The washing screen's title: HaiLeWashingDestination's own. */
internal val haiLeTitleLambda: @Composable () -> Unit = {
    ScrollText(text = HaiLeWashingDestination.title.asString())
}

/** The back button of the washing screens' top bars. */
internal val haiLeNavigationLambda: @Composable () -> Unit = {
    TopBarNavigationIcon()
}
