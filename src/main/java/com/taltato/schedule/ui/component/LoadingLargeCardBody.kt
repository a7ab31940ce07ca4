/*
 * Builds the body of a large card as a column-scoped composable: a header row with the title
 * between two corner slots, then the caller's content, all inside one column that takes the
 * appBlur modifier for the loading flag and a scale.
 */
package com.taltato.schedule.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.taltato.schedule.ui.style.appBlur

private class LoadingLargeCardBody(
    val loading: Boolean,
    val scale: State<Float>,
    val title: String,
    val leftTop:@Composable ()->Unit,
    val rightTop:@Composable ()->Unit,
    val content:@Composable ()-> Unit
):@Composable ColumnScope.() -> Unit{
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Reading scale.value here makes this column recompose whenever that State changes, so the
        // header and content are re-scaled together about the column's centre.
        Column(
            modifier = appBlur(loading)
                .scale(scale.value),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses the same styling as LargeCardTitle, and the header's shadow is
            // switched off.
            TransplantListItem(
                headlineContent = {
                    Text(
                        text = title,
                        fontSize = 28.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                trailingContent = rightTop,
                leadingContent = leftTop,
                shadow = false
            )
            content()
        }
    }
}
