/*
 * Lazy-list item content, shaped as a Compose lambda that takes scope, composer and change flags,
 * which emits one InnerPaddingHeight spacer from the held padding values.
 */
package com.taltato.schedule.ui.screen.grade.grade.jxglstu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.talvevo.common.ui.style.padding.InnerPaddingHeight

internal class LazyInnerPaddingItem(
    private val innerPadding: PaddingValues
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the body and keeps its previous output when the flags report no change and the
        // composer allows skipping.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events are recorded only while a trace is running.
        if (isTraceInProgress()) {
            traceEventStart(
                -973946536,
                changed,
                -1,
                "com.taltato.schedule.ui.screen.grade.grade.jxglstu.GradeItemUIUniApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JxglstuGrade.kt:772)"
            )
        }
        InnerPaddingHeight(
            innerPadding,
            false,
            composer,
            48
        )
        // Closes the trace section opened at the start.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
