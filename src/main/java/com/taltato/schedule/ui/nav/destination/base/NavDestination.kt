package com.taltato.schedule.ui.nav.destination.base

import com.talvevo.navigation.model.dest.Destination

/**
 * Base of the app's destinations: a key, a title, an icon and the content, as the host shows them.
 */
abstract class NavDestination : Destination()
