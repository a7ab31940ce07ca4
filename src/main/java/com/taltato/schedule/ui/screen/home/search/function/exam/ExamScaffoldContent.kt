/*
 * Shows the exam list body inside a scaffold's inner padding, with ifSaved choosing the source:
 * getExam() when true and getExamJXGLSTU() when false. Each branch shows EmptyUI when its source
 * has no entries, and a LazyColumn otherwise.
 */
package com.taltato.schedule.ui.screen.home.search.function.exam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.EmptyUI

@Composable
internal fun ExamScaffoldContent(
    innerPadding: PaddingValues,
    ifSaved: Boolean) {

    // The padding comes before fillMaxSize, so the filled area sits inside the scaffold's insets.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        if (ifSaved){
            if (getExam().size == 0) {
                EmptyUI()
            } else {
                LazyColumn {
                    items(getExam().size) {
                    }
                }
            }
        }
        else{
            if (getExamJXGLSTU().isEmpty()) {
                EmptyUI()
            } else {
                LazyColumn() {
                    // Each entry goes to JxglstuExamUI, with true as its second argument.
                    items(getExamJXGLSTU()) { item ->
                        JxglstuExamUI(item,true)
                    }
                }
            }
        }
    }
}
