package com.taltato.schedule.ui.component.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A text field the width of its parent, with its [label] (or [labelText]), [leadingIcon] and [trailingIcon]; with
 * [unfocusedBorderThickness] 0 its line shows only while it has the focus.
 */
@Composable
fun CustomTextField(
    value: String,
    label: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    labelText: String? = null,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    unfocusedBorderThickness: Dp = 1.dp,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
) = TextField(
    value, onValueChange, modifier.fillMaxWidth(),
    label = label ?: labelText?.let { { Text(it) } }, leadingIcon = leadingIcon, trailingIcon = trailingIcon, singleLine = singleLine, maxLines = maxLines,
    keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, shape = MaterialTheme.shapes.medium,
    colors = if (unfocusedBorderThickness == 0.dp) colors.copy(unfocusedIndicatorColor = Color.Transparent) else colors
)
