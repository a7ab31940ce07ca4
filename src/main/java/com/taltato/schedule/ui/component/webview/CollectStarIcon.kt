/*
 * Draws a star icon that follows isExist: the filled star when it is true, the outline star
 * otherwise, with an empty content description.
 */
package com.taltato.schedule.ui.component.webview

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
fun CollectStarIcon(isExist: State<Boolean>) {
    Icon(
        painter = painterResource(
            if (isExist.value)
                R.drawable.star_filled
            else R.drawable.star
        ), contentDescription = ""
    )
}
