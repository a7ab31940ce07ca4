/*
 * Draws a Material button in the app's medium shape. Its content is a resource icon stacked over a
 * text label, both in the given content colour.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A large button with its [icon] above its [text]. */
@Composable
fun LargeButton(
    onClick: () -> Unit,
    text: String,
    icon: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primaryContainer,
    contentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
) = Button(
    onClick = onClick,
    modifier = modifier,
    shape = MaterialTheme.shapes.medium,
    colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
) {
    // Centres the icon and the label on one vertical axis, whichever of them is wider.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // There is no content description, because the label below already names the button.
        Icon(painterResource(icon), contentDescription = null)
        Text(text)
    }
}
