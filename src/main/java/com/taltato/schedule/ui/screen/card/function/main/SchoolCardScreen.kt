/*
 * Composes the campus card page: a scaffold with a top bar and back icon around CardHomeScreen. A
 * haze blur state and a fresh androidx nav controller are passed down to it.
 */
package com.taltato.schedule.ui.screen.card.function.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/** The campus card page (SchoolCardDestination): the card home, loaded once on opening. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SchoolCardScreen(vm: NetWorkViewModel) {
    val hazeState = rememberHazeBlur()
    // Keyed on Unit, so loadCard runs once when the page enters composition, not on each
    // recomposition. Its result is ignored.
    LaunchedEffect(Unit) { loadCard(vm) }
    Scaffold(
        topBar = { TopAppBar(title = { Text("一卡通") }, navigationIcon = { TopBarNavigationIcon() }) }
    ) { innerPadding ->
        CardHomeScreen(innerPadding, vm, rememberNavController(), hazeState)
    }
}
