/*
 * All fields except key and animation are snapshot state, so composition that reads them updates
 * when they are written. The animation is one Animatable, whose value SharedRegistry snaps and
 * animates.
 */
package com.talvevo.container.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.zaldevan.common.helper.noneRoundShape

/**
 * 一个 key 对应的共享容器：容器（sharedContainer）与内容（sharedContent）各自的位置、圆角与录制层，
 * 以及 0（容器）到 1（内容）的转场进度
 */
class SharedContainerState(val key: String) {
    var containerRect: Rect? by mutableStateOf(null)
    /**
     * Null until the content is measured. SharedRegistry.push waits for it, and pop clears it
     * after animating.
     */
    var contentRect: Rect? by mutableStateOf(null)
    /**
     * Finger offset during predictive back, reset to zero when the gesture confirms or cancels.
     */
    var contentOffset: Offset by mutableStateOf(Offset.Zero)
    var containerLayer: GraphicsLayer? by mutableStateOf(null)
    var containerLayerForPixel: GraphicsLayer? by mutableStateOf(null)
    var contentLayer: GraphicsLayer? by mutableStateOf(null)
    var containerCorner: CornerBasedShape by mutableStateOf(noneRoundShape)
    var contentCorner: CornerBasedShape by mutableStateOf(noneRoundShape)
    /**
     * Defaults to Pixel with a Clip fallback, which resolves to Clip when shaders are off.
     */
    var containerFilledStrategy: ContainerFilledStrategy by mutableStateOf(ContainerFilledStrategy.Pixel())
    var contentStrategy: ContentStrategy by mutableStateOf(ContentStrategy.Shared())
    var enableQuadraticCorner: Boolean by mutableStateOf(false)
    var isTransiting: Boolean by mutableStateOf(false)
    var isWaitingFrame: Boolean by mutableStateOf(false)
    val animation: Animatable<Float, AnimationVector1D> = Animatable(0f)

    override fun toString(): String = "SharedContainerState($key)"
}
