package com.taltato.schedule.ui.util

import com.talvevo.navigation.model.dest.Destination

/** A page of the navigation stack as the launchpad's stack tab lists it; route is its destination's key. */
data class RouteQueueBean(val destination: Destination) {
    val route: String get() = destination.key
}
