/*
 * Hosts the news page: an app bar with a back arrow and a three-tab row beneath it. The body
 * composes only the selected tab's screen, passing it the shared NetWorkViewModel and the
 * Scaffold's inner padding.
 */
package com.taltato.schedule.ui.screen.news.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.taltato.schedule.ui.nav.destination.NewsDestination
import com.taltato.schedule.ui.screen.news.academic.AcademicScreen
import com.taltato.schedule.ui.screen.news.academic.AcademicXCScreen
import com.taltato.schedule.ui.screen.news.department.SchoolsUI
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.navigation.util.LocalNavController

/**
 * Index order must match the when below: 0 is the Hefei notices, 1 the Xuancheng notices, any
 * other index the departments.
 */
private val tabs = listOf("教务处", "宣城教务", "学院")

/** 新闻: the notices of the Hefei and Xuancheng teaching-affairs offices, and the departments' sites. */
@Composable
fun NewsScreen(vm: NetWorkViewModel) {
    // Starts on the first tab and is kept across recreation.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    Scaffold(
        topBar = {
            Column {
                // Back pops the current destination from the navigation controller.
                MediumTopAppBar(
                    title = { Text(NewsDestination.title.asString()) },
                    navigationIcon = {
                        val navController = LocalNavController.current
                        IconButton(onClick = { navController.pop() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    colors = topBarTransplantColor(),
                )
                // Sits in the same topBar Column as the app bar, so the inner padding covers both.
                PrimaryTabRow(selectedTabIndex = tab) {
                    tabs.forEachIndexed { index, name ->
                        Tab(selected = tab == index, onClick = { tab = index }, text = { Text(name) })
                    }
                }
            }
        },
    ) { innerPadding: PaddingValues ->
        when (tab) {
            // Only the chosen tab is composed; leaving one discards its saved page and other
            // state, so on return it starts again at page 1 and reloads.
            0 -> AcademicScreen(vm, innerPadding)
            1 -> AcademicXCScreen(vm, innerPadding)
            else -> SchoolsUI(vm, innerPadding)
        }
    }
}
