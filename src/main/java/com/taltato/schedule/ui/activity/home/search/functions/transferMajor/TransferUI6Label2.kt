/*
 * Shows the given text as a plain Text with default styling.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun Label2(text:String) {
    Text(text = text)
}
