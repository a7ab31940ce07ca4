/*
 * Fixed navigation entry for the usage agreement screen, identified by the key agreement.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.welcome.UseAgreementScreen
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res

object AgreementDestination : NavDestination() {
    override val key = "agreement"
    override val title: UiText = res(R.string.navigation_label_agreement)
    override val icon = R.drawable.partner_exchange

    /**
     * Content takes no view model from the navigation dependencies, unlike the network-backed
     * destinations, and only renders UseAgreementScreen.
     */
    @Composable
    override fun Content() {
        UseAgreementScreen()
    }
}
