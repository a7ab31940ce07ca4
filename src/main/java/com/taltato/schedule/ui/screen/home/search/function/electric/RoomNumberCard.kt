/*
 * Renders a room-number list item with a home icon and a title driven by showState, and its second
 * line shows a fixed placeholder until showState is true.
 */
package com.taltato.schedule.ui.screen.home.search.function.electric

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.taltato.schedule.ui.component.TransplantListItem

//查询房号
@Composable
fun RoomNumberCard(
    showState:MutableState<Boolean>,
    resultState:MutableState<String>
){
    // Once shown, the second line uses the resultState text after its first space, so "A 3001"
    // becomes "房间号 3001"; with no space the whole string is kept.
    TransplantListItem(
        headlineContent = {
            RoomNumberTitle(
                showState = showState
            )
        },
        supportingContent = {
            Text(
                text = if(!showState.value) "房间号  300XXXXX1"
                else "房间号 "+resultState.value.substringAfter(" ")
            )
        },
        leadingContent = {
            Icon(Icons.Filled.Home, contentDescription = "")
        }
    )
}
