/*
 * Provides the destination shown after an update, with a fixed key and label, and draws
 * UpdateSuccessScreen without arguments.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.welcome.UpdateSuccessScreen
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res

object UpdateSuccessfullyDestination : NavDestination() {
    override val key: String = "update_success"
    /**
     * The title is typed as the broader UiText here, while the other destinations declare
     * StringResText for the same res call.
     */
    override val title: UiText = res(R.string.navigation_label_update_successfully)
    override val icon: Int = R.drawable.settings

    @Composable
    override fun Content() {
        UpdateSuccessScreen()
    }
}
