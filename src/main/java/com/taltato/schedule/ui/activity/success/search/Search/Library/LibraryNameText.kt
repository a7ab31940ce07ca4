/*
 * Shows the name of the library result at position item in bold text; when the name is null
 * nothing is emitted.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Library

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.taltato.schedule.ViewModel.LoginSuccessViewModel

@Composable
fun LibraryNameText(item: Int, vm: LoginSuccessViewModel){
    val data = libItem(vm)[item]
    if (data.name != null) {
        Text(data.name!!, fontWeight = FontWeight.Bold)
    }
}
