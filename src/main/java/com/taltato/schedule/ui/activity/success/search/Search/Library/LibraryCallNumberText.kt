/*
 * Shows the call number of the library result at index item as plain text, rendering nothing when
 * it is null.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Library

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.taltato.schedule.ViewModel.LoginSuccessViewModel

@Composable
fun LibraryCallNumberText(item: Int, vm: LoginSuccessViewModel){
    val data = libItem(vm)[item]
    if (data.callNumber != null) {
        Text(data.callNumber!!)
    }
}
