package com.taltato.schedule.ui.component.button

import androidx.activity.compose.LocalActivity
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.talvevo.navigation.util.LocalNavController

/**
 * The top bar's back button: pops the page, or closes the activity on the last one. The fuller one
 * in CustomTopBarBackIcon.kt (a long press lists the stack) stays out of the build until
 * ControlCenterDestination compiles; this file goes when that one comes in.
 */
@Composable
fun TopBarNavigationIcon(color: Color = MaterialTheme.colorScheme.primary) {
    val activity = LocalActivity.current
    val navController = LocalNavController.current
    val canPop = navController.canPop()
    IconButton(onClick = { if (canPop) navController.pop() else activity?.finish() }) {
        Icon(painterResource(if (canPop) R.drawable.arrow_back else R.drawable.close), null, tint = color)
    }
}
