/*
 * Frames a settings screen. A Scaffold's top bar shows the title and a back arrow that pops the
 * navigation stack. The caller's ColumnScope content is placed in a vertically scrolling Column
 * inset by the scaffold's padding, so sections stack and scroll below the bar.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvevo.navigation.util.localNavController

/** A settings page: its title with a back arrow, and its sections in a scrolling column. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsPage(title: String, content: @Composable ColumnScope.() -> Unit) {
    // The back arrow pops whatever destination is on top of this controller's stack.
    val navController = localNavController.current
    // The surfaceContainer background sets apart the cards that settings screens draw in surface
    // colour.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = { navController.pop() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.surfaceContainer
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()), content = content)
    }
}
