/*
 * Top-bar icon whose glyph follows showAll, so it recomposes whenever that state changes.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.nextCourse

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource

import com.taltato.schedule.R

@Composable
fun NextCourseExpandIcon(
    showAll: MutableState<Boolean>
){
    // True picks collapse_content; false picks expand_content.
    Icon(painter = painterResource(if (showAll.value) R.drawable.collapse_content else R.drawable.expand_content), contentDescription = "")
}
