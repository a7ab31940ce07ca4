/*
 * Renders a one-line list row with a bachelor-hat icon tinted in the theme's primary color; a tap
 * anywhere on the row only shows a toast through showToast, imported as MyToast.
 */
package com.taltato.schedule.ui.Activity.success.search.Search

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.showToast as MyToast

@Composable
fun MuCourse(){
    // maxLines = 1 keeps the title on one line, clipping it rather than wrapping it.
    ListItem(
        headlineContent = {
            Text(
                "美课与选课",
                maxLines = 1
            )
        },
        modifier = Modifier.clickable(onClick = { MyToast("暂未开发") }),
        leadingContent = { Icon(painterResource(R.drawable.bachelor_hat), contentDescription = "", tint = MaterialTheme.colorScheme.primary) }
    )
}
