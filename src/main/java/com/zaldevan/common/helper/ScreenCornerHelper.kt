package com.zaldevan.common.helper

import android.os.Build
import android.view.RoundedCorner
import android.view.View
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 读取屏幕圆角（Android 12 起由窗口 insets 给出），并记为全局的 corner，供无 View 的调用处使用
 */
class ScreenCornerHelper(view: View) {
    @get:JvmName("cornerDpValue")
    val cornerDp: Dp = readCorner(view)?.also { corner = it } ?: corner

    fun getCornerDp(): Dp = cornerDp

    companion object {
        @get:JvmName("cornerValue")
        var corner: Dp by mutableStateOf(0.dp)

        fun getCorner(): Dp = corner

        private fun readCorner(view: View): Dp? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null
            val insets = view.rootWindowInsets ?: return null
            val radius = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.radius ?: return null
            return (radius / view.resources.displayMetrics.density).dp
        }
    }
}

/**
 * 无圆角
 */
val noneRoundShape: CornerBasedShape = RoundedCornerShape(0.dp)

fun getNoneRoundShape(): CornerBasedShape = noneRoundShape
