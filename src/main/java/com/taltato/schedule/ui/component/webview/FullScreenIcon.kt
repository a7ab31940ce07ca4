/*
 * Picks the icon from fullScreen: expand_content while it is false, collapse_content while it is
 * true. The state is read here and never written.
 */
package com.taltato.schedule.ui.component.webview

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
fun FullScreenIcon(fullScreen: MutableState<Boolean>) {
    Icon(
        painter = painterResource(
            if (!fullScreen.value)
                R.drawable.expand_content
            else R.drawable.collapse_content
        ), contentDescription = ""
    )
}
