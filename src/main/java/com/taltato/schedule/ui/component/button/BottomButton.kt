/*
 * Renders a full-width bottom action as a FakeButton inside a colored Box, where the enabled flag
 * chooses the colors and whether the click callback is passed on.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.taltato.schedule.ui.component.dialog.FakeButton

@Composable
fun BottomButton(
    onClick:()->Unit,
    text:String,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.secondaryContainer,
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // When enabled, the backdrop is filled with contentColor, not containerColor; when
        // disabled, it uses the theme's surfaceContainer.
        Box(modifier = Modifier.background(color = if (enabled) contentColor else MaterialTheme.colorScheme.surfaceContainer),contentAlignment = Alignment.TopStart){
            // The FakeButton's transparent container lets the Box backdrop show through; its text
            // takes containerColor when enabled and gray otherwise, and the outline stays primary
            // in both states.
            FakeButton(
                text = text,
                // a disabled button swallows clicks
                onClick = if (enabled) onClick else {{}},
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color.Transparent,
                contentColor =  if (enabled) containerColor else Color.Gray,
                outline =  MaterialTheme.colorScheme.primary
            )
        }
    }
}
