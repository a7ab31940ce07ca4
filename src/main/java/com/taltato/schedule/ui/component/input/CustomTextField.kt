package com.taltato.schedule.ui.component.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line text field the width of its parent, with its [label] and [leadingIcon]. */
@Composable
fun CustomTextField(
    value: String,
    label: @Composable () -> Unit,
    leadingIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    onValueChange: (String) -> Unit,
) = TextField(
    value, onValueChange, modifier.fillMaxWidth(),
    label = label, leadingIcon = leadingIcon, singleLine = true, shape = MaterialTheme.shapes.medium, colors = colors
)
