/*
 * Displays the status text of the library result at index item, and emits no composable when
 * status_dictText is null.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Library

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.taltato.schedule.ViewModel.LoginSuccessViewModel

@Composable
fun LibraryStatusText(item: Int, vm: LoginSuccessViewModel){
    val data = libItem(vm)[item]
    if (data.status_dictText != null) {
        Text(data.status_dictText!!)
    }
}
