/*
 * Holds a title and an icon composable for the bus entry, both read from BusDestination and built
 * once on the object's first access.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.bus

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.ui.nav.destination.BusDestination
import com.talvevo.common.ui.component.text.ScrollText

internal object `ComposableSingletons$SchoolBusKt` {
    internal val busTitle: @Composable () -> Unit = { ScrollText(BusDestination.title.asString()) }

    /**
     * With contentDescription null, this icon supplies no accessibility label of its own.
     */
    internal val busIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(BusDestination.icon),
            contentDescription = null
        )
    }
}
