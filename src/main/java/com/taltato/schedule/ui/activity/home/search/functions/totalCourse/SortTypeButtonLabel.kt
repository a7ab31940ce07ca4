/*
 * Labels the sort button from sortType, choosing one of two strings; reading the state here makes
 * the label recompose whenever the value flips.
 */
package com.taltato.schedule.ui.activity.home.search.functions.totalCourse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun SortTypeButtonLabel(sortType: MutableState<Boolean>): @Composable (RowScope.() -> Unit) = {
    Text(if (sortType.value) "开课时间" else "学分高低")
}
