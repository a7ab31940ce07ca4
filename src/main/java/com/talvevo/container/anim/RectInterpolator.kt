/*
 * Maps an animation fraction and two rectangles to an in-between rectangle, either by blending
 * each edge linearly or by moving the centre along a quadratic Bezier whose control point bends
 * away from nearby screen edges while width and height still blend linearly.
 */
package com.talvevo.container.anim

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

// 线性插值
val LinearRectInterpolator: (Float, Rect, Rect) -> Rect = { fraction, from, to ->
    Rect(
        left = androidx.compose.ui.util.lerp(from.left, to.left, fraction),
        top = androidx.compose.ui.util.lerp(from.top, to.top, fraction),
        right = androidx.compose.ui.util.lerp(from.right, to.right, fraction),
        bottom = androidx.compose.ui.util.lerp(from.bottom, to.bottom, fraction)
    )
}

/**
 * 二次贝塞尔曲线插值 (根据屏幕位置调整弧度)
 * @param screenRect 屏幕矩形，用于决定弧度方向
 */
fun QuadraticBezierRectInterpolator(
    screenRect: Rect,
    maxVerticalArc: Float = 2f,
    maxHorizontalArc: Float = 3f
) = { fraction: Float, from: Rect, to: Rect ->
    // 起点和终点中心
    val startCenter = Offset(
        x = from.left + (from.right - from.left) / 2f,
        y = from.top + (from.bottom - from.top) / 2f
    )
    val endCenter = Offset(
        x = to.left + (to.right - to.left) / 2f,
        y = to.top + (to.bottom - to.top) / 2f
    )

    // 弧度力度与 x/y 有关，越靠近屏幕边缘力度越大
    val verticalArc = run {
        // Arc strength scales with the target rect height, not the start rect.
        val height = to.bottom - to.top
        // Example: on a screen 2000 tall, centres at y 200 and 600 have midpoint 400, so yWeight
        // is 0.2.
        val yWeight = (
                ((startCenter.y + endCenter.y) / 2f) /
                        (screenRect.bottom - screenRect.top) // 中心在屏幕位置的比例，0 顶部，1 底部
                )
        // yWeight 0.2 gives weight 0.6; a positive value pushes the control point down, toward the
        // middle of the screen.
        val weight = -((yWeight - 0.5f) * 2) // 顶部靠近1，底部靠近-1，中间靠近0
        // With target height 300 and maxVerticalArc 2, the offset is 0.6 * 150 = 90; a larger
        // maxVerticalArc flattens the curve.
        weight * (height / maxVerticalArc)
    }
    val horizontalArc = run {
        val width = to.right - to.left
        val xWeight = (
                ((startCenter.x + endCenter.x) / 2f) /
                        (screenRect.right - screenRect.left) // 中心在屏幕位置的比例，0 左侧，1 右侧
                )
        // The horizontal mapping matches: a midpoint near the left gives a positive weight,
        // pushing the control point right.
        val weight = -((xWeight - 0.5f) * 2) // 左侧靠近1，右侧靠近-1，中间靠近0
        // Example: width 400, maxHorizontalArc 3 and weight -0.5 give an offset of about -66.7,
        // bending the path left.
        weight * (width / maxHorizontalArc)
    }

    // 根据 x 和 y 决策弧度幅度，产生控制点
    val control = Offset(
        x = (startCenter.x + endCenter.x) / 2 + horizontalArc,
        y = (startCenter.y + endCenter.y) / 2 + verticalArc
    )

    // 二次贝塞尔公式
    val x = (1 - fraction) * (1 - fraction) * startCenter.x +
            2 * (1 - fraction) * fraction * control.x +
            fraction * fraction * endCenter.x
    val y = (1 - fraction) * (1 - fraction) * startCenter.y +
            2 * (1 - fraction) * fraction * control.y +
            fraction * fraction * endCenter.y

    // size 渐变
    val startW = from.right - from.left
    val startH = from.bottom - from.top
    val endW = to.right - to.left
    val endH = to.bottom - to.top
    val w = androidx.compose.ui.util.lerp(startW, endW, fraction)
    val h = androidx.compose.ui.util.lerp(startH, endH, fraction)

    val halfW = w / 2
    val halfH = h / 2
    Rect(
        left = x - halfW,
        top = y - halfH,
        right = x + halfW,
        bottom = y + halfH
    )
}
