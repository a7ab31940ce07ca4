/*
 * Wraps the given padding so a lazy list can emit it as an item whose height comes from
 * InnerPaddingHeight.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.teacherSearch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvevo.common.ui.style.padding.InnerPaddingHeight

/**
 * Holds the padding fixed at construction, so every invocation passes the same values.
 */
internal class TeacherListInnerPadding(
    private val innerPadding: PaddingValues
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        com.talvevo.common.ui.style.padding.InnerPaddingHeight(innerPadding, false)
    }

}
