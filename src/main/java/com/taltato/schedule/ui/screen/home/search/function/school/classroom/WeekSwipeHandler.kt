/*
 * Turns horizontal swipes into week changes: drag deltas add up in a shared float state, and when
 * the drag ends the total picks a direction and is reset to zero.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.classroom

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 自定义手势处理器，用于检测水平拖动手势
 * 当用户左右滑动时，切换上一周或下一周的课程表
 */
class WeekSwipeHandler(
    private val weekSwap: ClassroomWeekSwap,
    private val totalDragX: MutableFloatState
) : PointerInputEventHandler {
    
    /**
     * 处理指针输入事件
     */
    override suspend fun PointerInputScope.invoke() {
        // Each change is consumed so enclosing gesture handlers do not also act on the swipe.
        detectHorizontalDragGestures(
            onDragEnd = {
                // 当拖动结束时，根据拖动方向决定切换上一周还是下一周
                if (totalDragX.floatValue > 5) {
                    // A total above 5, a rightward swipe, goes back one week; for example +40
                    // calls previousWeek.
                    weekSwap.previousWeek()
                } else if (totalDragX.floatValue < -5) {
                    // Totals from -5 to 5 change nothing, so small jitters are ignored.
                    weekSwap.nextWeek()
                }
                totalDragX.floatValue = 0f
            },
            onHorizontalDrag = { change, dragAmount ->
                // 记录拖动距离
                change.consume()
                totalDragX.floatValue += dragAmount
            }
        )
    }
}
