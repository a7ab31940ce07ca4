package com.taltato.schedule.ui.screen.news.academic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/** The Xuancheng teaching-affairs office's notices, a page at a time; a notice opens in the program's browser. */
@Composable
fun AcademicXCScreen(vm: NetWorkViewModel, innerPadding: PaddingValues) =
    AcademicNewsList(vm.academicXCNewsResp, { vm.getAcademicXCNews(it) }, innerPadding) { AcademicXCScreenPaddingItem() }
