/*
 * Renders the place of the library result at index item as text, or nothing when place is null.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Library

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.taltato.schedule.ViewModel.LoginSuccessViewModel

@Composable
fun LibraryPlaceText(item: Int, vm: LoginSuccessViewModel){
    val data = libItem(vm)[item]
    if (data.place != null) {
        Text(data.place!!)
    }
}
