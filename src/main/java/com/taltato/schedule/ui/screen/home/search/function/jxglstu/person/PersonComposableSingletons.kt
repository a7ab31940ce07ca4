/*
 * Keeps two composable lambdas as object properties, a title that renders PersonLambda1 and an
 * icon, so every read returns the same instance.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.ui.nav.destination.PersonInfoDestination

object PersonComposableSingletons {

    internal val personInfoTitle: @Composable () -> Unit = @Composable {
        PersonLambda1()
    }

    internal val personInfoIcon: @Composable () -> Unit = @Composable {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(painter = painterResource(id = PersonInfoDestination.icon), contentDescription = null)
    }
}
