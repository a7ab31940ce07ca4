package com.talvevo.transition.util

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * Whether [route] is the current destination, with the current route's optional arguments
 * (`?name={name}`) left out. It reads the back stack as state, so callers recompose on navigation.
 */
@Composable
fun NavController.isCurrentRouteWithoutArgs(route: String): Boolean {
    val current = currentBackStackEntryAsState().value?.destination?.route ?: return false
    return current.substringBefore("?") == route
}
