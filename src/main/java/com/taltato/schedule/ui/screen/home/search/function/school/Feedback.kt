/*
 * Renders a tappable list row with an email icon that, when tapped, pushes FeedbackWindow onto the
 * floating controller read from the composition.
 */
package com.taltato.schedule.ui.screen.home.search.function.school

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.window.FeedbackWindow
import com.talvevo.floating.util.LocalFloatingController

@Composable
fun Feedback(){
    val floatingController = LocalFloatingController.current
    TransplantListItem(
        headlineContent = { Text(text = "问题反馈") },
        leadingContent = {Icon(Icons.Default.Email,null)},
        modifier = Modifier
            .clickable {
                floatingController.push(FeedbackWindow)
            }
    )
}
