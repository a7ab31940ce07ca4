/*
 * Draws the app's close drawable as a Material 3 Icon, tinted with Icon's default content color;
 * closeIcon calls this invoke.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.News

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Suppress("NAME_SHADOWING")
internal object ComposableSingletonsNewsUIKt3 {
@Composable
operator fun invoke() {
        // painterResource reads R.drawable.close during composition, so it only works inside a
        // composable call like this one.
        Icon(painter = painterResource(id = R.drawable.close), contentDescription = "")

    }
}
