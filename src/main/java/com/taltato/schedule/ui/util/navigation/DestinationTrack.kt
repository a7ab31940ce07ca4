/*
 * Records one navigation step: its destination, action type, launch mode and creation time.
 */
package com.taltato.schedule.ui.util.navigation

import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.talvevo.navigation.model.action.ActionType
import com.talvevo.navigation.model.action.LaunchMode

/**
 * The timestamp defaults to wall-clock milliseconds at construction unless a caller passes one.
 */
data class DestinationTrack(
    val destination: NavDestination,
    val action: ActionType,
    val launchMode: LaunchMode,
    val timestamp: Long = System.currentTimeMillis()
)
