/*
 * Navigation destination for the screen shown after an update completes, with a fixed key, title
 * and settings icon. Content renders UpdateSuccessScreen with no arguments or dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.welcome.UpdateSuccessScreen
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res

object UpdateSuccessfullyDestination : NavDestination(){
    override val key: String = "update_successfully"
    /**
     * Declared as the broader UiText, while the sibling destinations use StringResText.
     */
    override val title: UiText = res(R.string.navigation_label_update_successfully)
    override val icon: Int = R.drawable.settings
    @Composable
    override fun Content() {
        UpdateSuccessScreen(
        )
    }
}
