/*
 * Shows a back-arrow icon button that pops the given navigation controller's stack when tapped.
 */
package com.taltato.schedule.ui.screen.util

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.talvevo.navigation.controller.NavigationController

@Composable
fun NavBackButton(navController:NavigationController,contentColor: Color) {
    // Keyed on navController, so the click lambda is rebuilt only when a different controller is
    // passed.
    IconButton(onClick = remember(navController) {{ navController.pop() }}) {
        Icon(painterResource( R.drawable.arrow_back),null, tint = contentColor)
    }
}
