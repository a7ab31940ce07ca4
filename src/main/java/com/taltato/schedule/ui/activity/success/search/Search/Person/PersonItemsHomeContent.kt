/*
 * Shows the given home text, and composes nothing when `home` is null.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Person

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun PersonItemsHomeContent(

    home: String?

) {

    if (home != null) {

        Text(

            text = home,

        )

    }

}
