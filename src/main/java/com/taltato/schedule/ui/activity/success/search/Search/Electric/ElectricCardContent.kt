/*
 * Composable that draws a room card body as a two-row column, blurred and scaled by the caller's
 * animated states. The show flag switches both rows between live data and fixed placeholders. The
 * add button's click and label come from AddItemClick and ShowAddButtonText, which share the
 * states the caller owns.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.utils.SharePrefs

/**
 * The room number shown is the text after the first space in result, so "A 3001" gives "3001";
 * with no space the whole string is used.
 */
@Composable
public fun ElectricCardContent(
    columnScope: ColumnScope,
    scale: State<Float>,
    blurSize: State<Dp>,
    payNumber: MutableState<String>,
    result: MutableState<String>,
    result2: MutableState<String>,
    showDialog2: MutableState<Boolean>,
    showAdd: MutableState<Boolean>,
    showBottomSheet: MutableState<Boolean>,
    show: MutableState<Boolean>,
    showButton: MutableState<Boolean>,
) : Unit{
    // The blur and scale values are read during composition, so the column redraws each time the
    // caller changes them.
    Column(
        modifier = Modifier.blur(blurSize.value).scale(scale.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(headlineContent = { Text(ListTitle(show, result2)) }, trailingContent = {
            if(show.value){
                // Nothing is drawn while showButton is false. The keyed remember keeps the same
                // AddItemClick handler across recompositions until one of the four states changes.
                if(showButton.value)FilledTonalButton(onClick = remember(showAdd,payNumber,showBottomSheet,showDialog2){
                    AddItemClick(showAdd,payNumber,showBottomSheet,showDialog2)
                }) { ShowAddButtonText(showAdd, payNumber)}
            }else{
                // With nothing selected, a blank button of ideographic spaces keeps the trailing
                // slot its usual size, and tapping it does nothing.
                FilledTonalButton(onClick = NoOpClick) {
                    Text(text = "\u3000\u3000\u3000")
                }
            }
        })
        // Without a selected room, placeholder values are shown instead of the stored ones
        ListItem(
            headlineContent = { (if(show.value) SharePrefs.prefs.getString("RoomText",null) else "X号楼XXX寝室方向设施")?.let { Text(it) } },
            overlineContent = { Text(if(show.value) "房间号 ${result.value.substringAfter(" ")}" else "房间号"+"  300XXXXX1") },
            leadingContent = { Icon(Icons.Rounded.Home, null, modifier = Modifier.size(20.dp)) }
        )
    }
}
