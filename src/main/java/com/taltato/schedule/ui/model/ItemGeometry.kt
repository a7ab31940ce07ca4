package com.taltato.schedule.ui.model

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import kotlin.math.ceil
import kotlin.math.floor

/** The easing of every indicator move between items. */
val IndicatorMoveEasing = FastOutSlowInEasing

/** A spring without overshoot for the indicator's width, settling within [visibilityThreshold] px. */
fun autoSpring(visibilityThreshold: Float): SpringSpec<Float> = spring(
    dampingRatio = Spring.DampingRatioNoBouncy,
    stiffness = Spring.StiffnessMediumLow,
    visibilityThreshold = visibilityThreshold
)

/** Where the indicator stands: its left edge and its width in the track, in px. */
data class IndicatorFrame(val left: Float, val width: Float) {
    val start: Float get() = left
}

/** Left edge, width and centre of each item in the track, in px. */
data class ItemGeometry(val starts: List<Float>, val widths: List<Float>) {
    val centers: List<Float> = starts.indices.map { starts[it] + widths[it] / 2f }

    /** True once the track and every item have been measured. */
    fun isReady(): Boolean = starts.isNotEmpty() && widths.all { it > 0f }

    /** The item under [x]; positions before the first or after the last item map to those. */
    fun indexAtPosition(x: Float): Int =
        starts.indices.lastOrNull { x >= starts[it] } ?: 0
}

/**
 * Places items of the measured [itemWidths] side by side, centred in a track [containerWidth] wide.
 * A zero container or item width leaves the geometry not ready.
 */
fun itemGeometry(containerWidth: Int, itemWidths: List<Int>): ItemGeometry {
    if (containerWidth == 0 || itemWidths.isEmpty()) return ItemGeometry(emptyList(), emptyList())
    var left = (containerWidth - itemWidths.sum()) / 2f
    val starts = itemWidths.map { width -> left.also { left += width } }
    return ItemGeometry(starts, itemWidths.map { it.toFloat() })
}

/**
 * The fractional item index of a position: 0 at the first item's centre, 1 at the second's, and
 * linear in between, e.g. halfway between two centres gives 0.5.
 */
fun progressForPosition(x: Float, centers: List<Float>): Float {
    if (centers.size < 2 || x <= centers.first()) return 0f
    if (x >= centers.last()) return centers.lastIndex.toFloat()
    val i = centers.indexOfLast { it <= x }
    return i + (x - centers[i]) / (centers[i + 1] - centers[i])
}

/** The indicator frame at a fractional [progress], interpolated between its two nearest items. */
fun geometryAtProgress(geometry: ItemGeometry, progress: Float): IndicatorFrame {
    val low = floor(progress).toInt().coerceIn(geometry.starts.indices)
    val high = ceil(progress).toInt().coerceIn(geometry.starts.indices)
    val t = progress - low
    return IndicatorFrame(
        geometry.starts[low] + (geometry.starts[high] - geometry.starts[low]) * t,
        geometry.widths[low] + (geometry.widths[high] - geometry.widths[low]) * t
    )
}
