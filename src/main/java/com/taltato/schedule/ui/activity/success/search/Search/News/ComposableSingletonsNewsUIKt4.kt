/*
 * Draws the app's newspaper drawable as a Material 3 Icon; newspaperIcon in
 * ComposableSingletonsNewsUIKt calls this invoke.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.News

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Suppress("NAME_SHADOWING")
internal object ComposableSingletonsNewsUIKt4 {
@Composable
operator fun invoke() {
        // This is the only icon here that gives accessibility services a text label, and that
        // label is a fixed literal rather than a string resource.
        Icon(
            painter = painterResource(id = R.drawable.newspaper),
            contentDescription = "Localized description"
        )

    }
}
