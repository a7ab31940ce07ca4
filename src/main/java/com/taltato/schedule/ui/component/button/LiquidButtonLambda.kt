/*
 * Chooses between an icon-style and a text-style Material 3 filled tonal button. Both get the same
 * click handler, enabled flag, shape and modifier, and only the container colour is overridden.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
internal fun LiquidButtonLambda(
    isCircle: Boolean,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    content: @Composable () -> Unit
) {
    // When isCircle is true, the icon button is used, and its content slot takes the lambda
    // directly.
    if (isCircle) {
        FilledTonalIconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = IconButtonDefaults.filledTonalIconButtonColors(
                containerColor = color
            ),
            content = content
        )
    } else {
        // FilledTonalButton's content runs in a RowScope, so the plain composable is wrapped in a
        // lambda to be called there.
        FilledTonalButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = color
            ),
            content = {
                content()
            }
        )
    }
}
