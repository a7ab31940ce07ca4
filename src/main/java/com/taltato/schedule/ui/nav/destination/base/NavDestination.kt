package com.taltato.schedule.ui.nav.destination.base

import androidx.compose.runtime.Composable
import com.talvevo.navigation.model.dest.Destination

/**
 * Base of the app's destinations. [PlaceHolder] is what a destination shows in place of its content
 * while its page transition runs.
 */
abstract class NavDestination : Destination() {
    open val PlaceHolder: (@Composable () -> Unit)? = null

    override val placeHolder: (@Composable () -> Unit)?
        get() = PlaceHolder
}
