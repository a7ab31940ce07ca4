/*
 * Shows the current text of textLogout inside a row, recomposing whenever another function, such
 * as refreshLoginState, changes it.
 */
package com.taltato.schedule.ui.activity.home.search.functions.loginWeb

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun RowScope.LogoutButtonText(
    textLogout: MutableState<String>
) {
    Text(textLogout.value)
}
