/*
 * Adds the parcel-tracking entry to the functions list. Unlike the navigation cards, it pushes
 * ExpressWindow onto the floating controller rather than pushing a destination onto the navigation
 * stack.
 */
package com.taltato.schedule.ui.screen.home.search.function.other.life

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.window.ExpressWindow
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.floating.util.LocalFloatingController

/** The 快递 card: opens ExpressWindow, the parcel-tracking entries, as a floating window. */
@Composable
fun Express() {
    // Read during composition and captured by the click lambda, which runs outside composition,
    // where composition locals cannot be read.
    val controller = LocalFloatingController.current
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_express)) },
        leadingContent = { Icon(painterResource(R.drawable.ci_package_open), null) },
        modifier = Modifier.clickable { controller.push(ExpressWindow) }
    )
}
