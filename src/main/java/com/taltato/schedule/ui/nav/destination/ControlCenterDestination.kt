/*
 * A singleton navigation destination for the control center, rendering ControlCenterScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.util.ControlCenterScreen
import com.talvevo.common.ui.model.text.PlainText
import com.talvevo.common.ui.util.text

object ControlCenterDestination : NavDestination(){
    /**
     * Sets enforcePlaceHolder to false for this destination.
     */
    override val enforcePlaceHolder: Boolean = false
    override val key: String = "control_center"
    /**
     * The title is a literal PlainText, not a string resource, so it does not follow the app
     * locale.
     */
    override val title: PlainText = text("启动台")
    override val icon: Int = R.drawable.flash_on

    @Composable
    override fun Content() {
        ControlCenterScreen()
    }
}
