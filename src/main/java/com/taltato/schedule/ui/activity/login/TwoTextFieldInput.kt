/*
 * Shows the student-number text field with an account icon and a clear button. Typing writes
 * straight into username. Clearing empties both username and inputAES, so the two values are reset
 * together. Both lambdas are remembered without keys, so they keep the state objects from the
 * first composition.
 */
package com.taltato.schedule.ui.activity.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.ui.style.color.textFiledTransplant

/**
 * 账号输入框
 */
@Composable
fun ColumnScope.TwoTextFieldInput(
    username: MutableState<String>,    // 账号
    inputAES: MutableState<String>,    // 清空账号时一并清空
) {
    // weight(1f) is the ColumnScope weight, so the field shares the column's leftover height with
    // other weighted children. Horizontal padding is 25dp.
    TextField(
        value = username.value,
        onValueChange = remember {
            { username.value = it }
        },
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 25.dp, vertical = 0.dp),
        label = { Text("学号") },
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.account_circle),
                contentDescription = null
            )
        },
        trailingIcon = {
            IconButton(
                onClick = remember {
                    {
                        // Both states are written in one click, so a clear never leaves inputAES
                        // holding text while the account is empty.
                        username.value = ""
                        inputAES.value = ""
                    }
                }
            ) {
                // The clear icon has no spoken label.
                Icon(Icons.Default.Clear, null)
            }
        },
        shape = MaterialTheme.shapes.medium,
        singleLine = true,
        colors = textFiledTransplant() ,
    )
}
