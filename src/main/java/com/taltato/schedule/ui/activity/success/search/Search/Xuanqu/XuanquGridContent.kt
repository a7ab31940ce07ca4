/*
 * Lays out a two-column lazy vertical grid with small horizontal padding, as an
 * AnimatedVisibilityScope extension, whose cells come from the view model through XuanquGridItems.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Xuanqu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

@Composable
fun AnimatedVisibilityScope.XuanquGridContent(vm: LoginSuccessViewModel) {
    // XuanquGridItems(vm) is called here to build the grid's content block.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .padding(horizontal = 5.dp)
        , content = XuanquGridItems(vm)
    )

}
