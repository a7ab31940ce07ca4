/*
 * Builds header bars for screens and bottom sheets in Compose. ActiveTopBar wraps a Material
 * TopAppBar around ScrollText, BottomSheetTopBar lays out the title and an optional action in a
 * padded row, and HazeBottomSheetTopBar stacks an optional spacer above that same row.
 */
package com.taltato.schedule.ui.component.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.color.topBarTransplantColor

@Composable
fun ActiveTopBar(title:String) {
    TopAppBar(
        title = {
            ScrollText(text = title)
        },
        colors = topBarTransplantColor()
    )
}

@Composable
fun BottomSheetTopBar(
    title: String,
    singleLine:Boolean = false,
    modifier: Modifier = Modifier,
    action:(@Composable () -> Unit)? = null
){
    // The row is padded one dp beyond APP_HORIZONTAL_DP on every side, and the caller's modifier
    // is not applied here.
    Row(
        modifier= Modifier
            .fillMaxWidth()
            .padding(APP_HORIZONTAL_DP + 1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier goes to the title, and weight(1f) gives it all the width the
        // action leaves. Long titles therefore wrap, or stop at one line when singleLine is set,
        // instead of pushing the action out.
        Text(text = title,modifier
            .weight(1f),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 22.sp,
            maxLines = if(singleLine) 1 else Int.MAX_VALUE
        )
        if (action!=null){
            Box(Modifier.wrapContentSize()) {
                action()
            }
        }
    }
}

@Composable
fun HazeBottomSheetTopBar(
    title: String,
    singleLine:Boolean = false,
    modifier: Modifier = Modifier,
    topSpacer:Boolean = true,
    action:(@Composable () -> Unit)? = null
){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With topSpacer the gap is 1.5 times APP_HORIZONTAL_DP, so 16.dp would give 24.dp.
        // Otherwise a zero-height spacer is still emitted.
        Spacer(
            modifier = Modifier.height(APP_HORIZONTAL_DP * if(topSpacer) 1.5f else 0f)
        )
        BottomSheetTopBar(title, singleLine, modifier, action)
    }
}
