/*
 * Shared Compose fallback shown when a result has nothing to display: a large primary-tinted error
 * icon above a centered message.
 */
package com.taltato.schedule.ui.UIUtils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R

/**
 * Emits two sibling rows with no wrapping container, so the caller's layout decides their
 * placement: a Column stacks them, while a Box would overlap them.
 */
@Composable
fun EmptyUI(){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ){
        // The 100dp icon is tinted with the theme's primary color and has an empty content
        // description.
        Icon(
            painter = painterResource(R.drawable.error),
            contentDescription = "",
            modifier = Modifier.size(100.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ){
        // The fixed Chinese message reads "result is empty" and uses the same primary color as the
        // icon.
        Text("结果为空",  color = MaterialTheme.colorScheme.primary)
    }
}
