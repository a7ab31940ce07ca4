/*
 * Lays out the dormitory score view as a two-column lazy grid, with its cells built by
 * DormitoryScoreGridContent from the view model given to the constructor.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

class DormitoryScoreAnimatedContent(vm: LoginSuccessViewModel) {


    private val vm = vm
    @Composable
    fun AnimatedVisibilityScope.Content(){
        LazyVerticalGrid(columns = GridCells.Fixed(2),
            modifier = Modifier.padding(5.dp,0.dp), content = DormitoryScoreGridContent(vm))
    }

}
