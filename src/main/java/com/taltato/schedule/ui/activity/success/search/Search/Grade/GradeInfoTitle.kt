/*
 * Draws a title in one 28sp line inside a horizontal scroll, with the scroll position kept in the
 * caller's ScrollState.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Taking the ScrollState from outside means its position survives recomposition and can be shared
 * or reset by the owner.
 */
data class GradeInfoTitle(private val title:String,
                          private val scrollState: ScrollState
                          ) {
    @Composable
    fun invoke() {
        // The modifier is applied before the text settings, so the whole line scrolls.
        Text(
            modifier = Modifier
                .horizontalScroll(scrollState),
            text = title,
            fontSize = 28.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }

}
