/*
 * Compose entry point that takes a NetWorkViewModel and PaddingValues and draws a CenterScreen
 * whose content lambda is empty.
 */
package com.taltato.schedule.ui.screen.grade.analysis

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.style.align.CenterScreen

@Composable
fun AnalysisScreen(
    vm: NetWorkViewModel,
    innerPadding: PaddingValues
) {
    CenterScreen {

    }
}
