package com.talvevo.transition.util

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * The routes of the back stack from bottom to top, graphs left out, with argument patterns kept
 * (`detail?name={name}`).
 */
fun allRouteStack(navController: NavController): List<String> =
    navController.currentBackStack.value.filter { it.destination.navigatorName != "navigation" }
        .mapNotNull { it.destination.route }

/**
 * Pops the top page unless it is the last one, so a transition always has a page to return to.
 */
fun popBackStackForTransition(navController: NavController): Boolean =
    allRouteStack(navController).size > 1 && navController.popBackStack()

/** The current route with its argument pattern and without argument values, read as state. */
@Composable
fun currentRouteWithArgWithoutValues(navController: NavController): String? =
    navController.currentBackStackEntryAsState().value?.destination?.route

/** The route of the page under the current one, with its argument pattern. */
fun NavController.previousRouteWithArgWithoutValues(): String? = previousBackStackEntry?.destination?.route

/** Whether [route] is the bottom page of the back stack (the start page). */
fun NavController.isInBottom(route: String): Boolean =
    allRouteStack(this).firstOrNull()?.substringBefore("?") == route
