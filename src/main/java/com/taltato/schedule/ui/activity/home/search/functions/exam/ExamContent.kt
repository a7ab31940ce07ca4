/*
 * Renders exam content inside the caller's padding, as an object that can be passed wherever a
 * composable PaddingValues lambda is expected. A constructor flag picks one of two package-level
 * collections; an empty one shows EmptyUI, otherwise a LazyColumn builds one row per entry.
 */
package com.taltato.schedule.ui.activity.home.search.functions.exam

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.utils.components.EmptyUI

internal class ExamContent(private val ifSaved: Boolean) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ){
            // The flag is a fixed constructor value, so switching sources needs a new ExamContent.
            if(ifSaved){
                if (com.taltato.schedule.ui.activity.home.search.functions.exam.exam.size == 0) {
                    EmptyUI()
                } else {
                    LazyColumn {
                        // Rows are built from a count, so SavedExamUI receives each index (0 to
                        // size-1) rather than the entry itself.
                        items(com.taltato.schedule.ui.activity.home.search.functions.exam.exam.size) {
                            SavedExamUI(it)
                        }
                    }
                }
            }else{
                if (com.taltato.schedule.ui.activity.home.search.functions.exam.examJXGLSTU.isEmpty()) {
                    EmptyUI()
                } else {
                    LazyColumn {
                        // Because contentType returns null for every item, all rows share a single
                        // content type.
                        items(examJXGLSTU, contentType = {null}){
                            JxglstuExamUI(it,true)
                        }
                    }
                }
            }
        }
    }

}
