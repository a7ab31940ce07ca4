/*
 * Converts route argument specs into navigation arguments with the same name and type.
 */
@file:JvmName("AppNavRouteKt")

package com.taltato.schedule.ui.screen

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

fun getArgs(args: Iterable<AppNavRoute.NavArg>): List<NamedNavArgument> {
    return args.map {
        navArgument(it.argName) {
            type = it.navType
            // Nullable arguments also get a null default, so they may be left out.
            if (it.isNullable) {
                nullable = true
                defaultValue = null
            }
        }
    }
}
