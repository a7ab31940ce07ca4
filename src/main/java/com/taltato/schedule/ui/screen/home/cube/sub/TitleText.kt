/*
 * Draws one line of text as a page heading in the theme's headlineMedium style.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/** A page's large title, below the status bar. */
@Composable
fun TitleText(text: String) {
    // statusBarsPadding comes first, so the status bar inset is added before the app's side margin
    // and 16 dp above and below.
    Text(
        text,
        style = MaterialTheme.typography.headlineMedium,
        modifier = Modifier.statusBarsPadding().padding(horizontal = APP_HORIZONTAL_DP, vertical = 16.dp)
    )
}
