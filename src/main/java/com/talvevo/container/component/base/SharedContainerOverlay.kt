/*
 * Draws one overlay per shared-element transition that the registry reports as running, morphing
 * it from the container's rectangle to the content's rectangle. On each frame, a state's animation
 * value drives an interpolated rectangle, a corner shape and a content alpha, and an outer Box is
 * moved, sized and clipped to that rectangle. Inside it, the captured container layer is scaled
 * and anchored by the resolved fill strategy, with an optional pixel-extension layer behind it.
 * The captured content layer is scaled, anchored and faded in on top. Every running state needs
 * both rects set, while missing layers are simply not drawn.
 */
package com.talvevo.container.component.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.util.lerp
import com.zaldevan.common.util.lerp
import com.talvevo.container.model.ContainerFilledStrategy
import com.talvevo.container.util.localSharedRegistry
import com.talvevo.container.util.shader.pixelExtension

@Composable
fun SharedContainerOverlay() {

    val registry = localSharedRegistry.current

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Only used as the tie-breaker for filledHeight when the two scale ratios are equal; landscape
    // then picks true.
    val isWide = configuration.screenWidthDp > configuration.screenHeightDp

    val isExtensionDouble = registry.extensionDouble

    val runningStates = registry.runningStates

    for (state in runningStates) {
        // key(state) ties each group of composition, including its drawWithCache caches, to the
        // state object, so adding or removing a transition in runningStates does not shift the
        // others' slots by index.
        key(state) {
            val animation = state.animation

            // The !! makes both rects a precondition of any running state; a state missing either
            // throws here during composition.
            val fromRect = state.containerRect!!
            val toRect = state.contentRect!!

            val f = animation.value

            // speedF runs ahead of f by speedUpRadio and is clamped. With a factor of 2, f = 0.3
            // gives 0.6 and f = 0.6 gives 1.2, clamped to 1, so the content fade and corner morph
            // below finish once f reaches half.
            val speedF = (f * registry.speedUpRadio).coerceIn(0f, 1f)

            // interpolation is the overlay's current rectangle in pixels; its left and top become
            // the translation, and its width and height become the size of the outer Box.
            val interpolation = registry.rectInterpolator(f, fromRect, toRect)

            val contentLayerAlpha = lerp(0f, 1f, speedF)
            val contentLayerCorner = lerp(state.containerCorner, state.contentCorner, speedF)

            // Only the resolved strategy is used from here on; it decides the background, the
            // alignments, the scale axis and whether the pixel layer is drawn.
            val finalStrategy =
                state.containerFilledStrategy.getFinalStrategy(registry.enableShader)

            // fromRatio is the height ratio and interpolationRatio the width ratio of container to
            // content. Example: a 200x100 container and a 400x800 content give 100/800 = 0.125
            // against 200/400 = 0.5, so filledHeight is false.
            val fromRatio = (fromRect.bottom - fromRect.top) / (toRect.bottom - toRect.top)
            val interpolationRatio =
                (fromRect.right - fromRect.left) / (toRect.right - toRect.left)

            val filledHeight = when {
                fromRatio > interpolationRatio -> true
                fromRatio < interpolationRatio -> false
                else -> isWide
            }

            //最外层的Box是容器，按插值矩形平移、设定尺寸并裁剪
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // Position is applied as a draw-time translation of the layer, while the
                        // size below converts the pixel width and height to dp with the current
                        // density so the box matches the pixel rect.
                        translationX = interpolation.left
                        translationY = interpolation.top
                    }
                    .size(with(density) {
                        (interpolation.right - interpolation.left).toDp()
                    }, with(density) {
                        (interpolation.bottom - interpolation.top).toDp()
                    })
                    .clip(contentLayerCorner)
                    .then(
                        if (finalStrategy is ContainerFilledStrategy.Color) {
                            // A Color strategy paints its color behind both layers, clipped to the
                            // current corner shape; other strategies leave the box transparent.
                            Modifier.background(finalStrategy.color)
                        } else {
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // This Box stacks the container layer with the optional pixel layer; its
                // fillMaxSize child fills the outer box, so the container anchor is taken against
                // the current interpolated size.
                Box {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        //按填充方向和strategy决定容器层的对齐方式
                        Box(
                            modifier = Modifier
                                .align(
                                    if (filledHeight) {
                                        // The aligned Box has no content or size, so it is a
                                        // zero-sized point at the chosen anchor, and each layer is
                                        // drawn from that point, moved back by half its size where
                                        // the anchor is a center. With Clip, filledHeight anchors
                                        // at the middle of the left edge, otherwise at the top
                                        // middle.
                                        if (finalStrategy is ContainerFilledStrategy.Clip) Alignment.CenterStart else {
                                            if (!isExtensionDouble) Alignment.TopStart else Alignment.TopCenter
                                        }
                                    } else {
                                        if (finalStrategy is ContainerFilledStrategy.Clip) Alignment.TopCenter else {
                                            if (!isExtensionDouble) Alignment.TopCenter else Alignment.CenterStart
                                        }
                                    }
                                )
                        ) {
                            // Clip scales the container so it covers the box, matching width when
                            // filledHeight is true and height otherwise; the outer clip cuts off
                            // the centered overflow. Example: at 300x450 with a 200x100 container,
                            // scale is 450/100 = 4.5, giving a 900x450 image centered
                            // horizontally.
                            if (finalStrategy is ContainerFilledStrategy.Clip) {
                                //此为clip抓取图层
                                Box(
                                    modifier = Modifier
                                        .drawWithCache {
                                            onDrawWithContent {
                                                val containerLayer = state.containerLayer

                                                // Until the container layer has been captured,
                                                // nothing is drawn for it, but the rest of the
                                                // overlay still draws.
                                                if (containerLayer == null) return@onDrawWithContent

                                                val scale =
                                                    if (filledHeight) (interpolation.right - interpolation.left) / (fromRect.right - fromRect.left)
                                                    else (interpolation.bottom - interpolation.top) / (fromRect.bottom - fromRect.top)

                                                val drawContextSize = drawContext.size
                                                // The canvas is saved before scaling and translating
                                                // and restored in finally, so the transform does not
                                                // carry into later drawing even if drawLayer throws;
                                                // the saved size is written back the same way.
                                                drawContext.canvas.save()
                                                try {
                                                    val transform = drawContext.transform
                                                    transform.scale(scale, scale)
                                                    if (filledHeight) {
                                                        // The translation comes after the scale, so it is in
                                                        // the layer's unscaled units; moving up by half the
                                                        // container height centers it on the CenterStart
                                                        // anchor.
                                                        transform.translate(
                                                            top = -(fromRect.bottom - fromRect.top) / 2f
                                                        )
                                                    } else {
                                                        transform.translate(
                                                            left = -(fromRect.right - fromRect.left) / 2f
                                                        )
                                                    }

                                                    drawLayer(containerLayer)
                                                } finally {
                                                    drawContext.canvas.restore()
                                                    drawContext.size = drawContextSize
                                                }
                                            }
                                        }
                                )
                            } else {
                                //其余strategy的容器抓取图层
                                Box(
                                    modifier = Modifier
                                        .drawWithCache {
                                            onDrawWithContent {
                                                val containerLayer = state.containerLayer

                                                if (containerLayer == null) return@onDrawWithContent

                                                // Non-Clip strategies take the scale from the
                                                // opposite axis to Clip, so the container fits
                                                // inside the box. In the example, width 300/200
                                                // gives 1.5 and a 300x150 image, which leaves 300 of
                                                // the 450 pixels of height uncovered by it.
                                                val scale =
                                                    if (!filledHeight) (interpolation.right - interpolation.left) / (fromRect.right - fromRect.left)
                                                    else (interpolation.bottom - interpolation.top) / (fromRect.bottom - fromRect.top)

                                                val drawContextSize = drawContext.size
                                                drawContext.canvas.save()
                                                try {
                                                    val transform = drawContext.transform
                                                    transform.scale(scale, scale)

                                                    //按extensionDouble和填充方向平移图层
                                                    if (!isExtensionDouble) {
                                                        // Each translation matches the anchor chosen above:
                                                        // TopStart needs none (top = 0f), TopCenter takes
                                                        // back half the width and CenterStart takes back
                                                        // half the height.
                                                        if (filledHeight) {
                                                            transform.translate(top = 0f)
                                                        } else {
                                                            transform.translate(
                                                                left = -(fromRect.right - fromRect.left) / 2f
                                                            )
                                                        }
                                                    } else {
                                                        if (filledHeight) {
                                                            transform.translate(
                                                                left = -(fromRect.right - fromRect.left) / 2
                                                            )
                                                        } else {
                                                            transform.translate(
                                                                top = -(fromRect.bottom - fromRect.top) / 2f
                                                            )
                                                        }
                                                    }

                                                    drawLayer(containerLayer)
                                                } finally {
                                                    drawContext.canvas.restore()
                                                    drawContext.size = drawContextSize
                                                }
                                            }
                                        }
                                )
                            }
                        }
                    }

                    // The pixel layer is drawn only for the Pixel strategy and only once its layer
                    // exists; zIndex(-1f) places it behind the container-layer Box in the same
                    // parent.
                    if (finalStrategy is ContainerFilledStrategy.Pixel) {
                        val containerLayerForPixel = state.containerLayerForPixel

                        if (containerLayerForPixel != null) {
                            Box(
                                modifier = Modifier
                                    .zIndex(-1f)
                                    .graphicsLayer {

                                        // Uses the same scale and axis as the non-Clip container
                                        // layer, applied as a graphics-layer scale to what
                                        // pixelExtension draws from containerLayerForPixel,
                                        // fromRect and the two flags.
                                        val scale =
                                            if (!filledHeight) (interpolation.right - interpolation.left) / (fromRect.right - fromRect.left)
                                            else (interpolation.bottom - interpolation.top) / (fromRect.bottom - fromRect.top)

                                        scaleX = scale
                                        scaleY = scale

                                    }
                                    .pixelExtension(
                                        containerLayerForPixel,
                                        fromRect,
                                        filledHeight,
                                        isExtensionDouble,
                                    ),
                            )
                        }
                    }

                }

                //content的层
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // The content layer follows the container stack in the outer Box, so it draws
                    // above it; with extensionDouble its anchor is the box center, otherwise the
                    // top-left corner.
                    Box(
                        modifier = Modifier
                            .align(if (isExtensionDouble) Alignment.Center else Alignment.TopStart)
                    ) {
                        Box(
                            modifier = Modifier
                                .drawWithCache {
                                    onDrawWithContent {
                                        val contentLayer = state.contentLayer

                                        if (contentLayer == null) return@onDrawWithContent

                                        // The content scale takes height when filledHeight is true
                                        // and width otherwise. In the example (filledHeight
                                        // false), width 300/400 gives 0.75, a 300x600 image inside
                                        // the 450-high box, which the outer clip cuts at the
                                        // bottom.
                                        val scale =
                                            if (filledHeight) (interpolation.bottom - interpolation.top) / (toRect.bottom - toRect.top)
                                            else (interpolation.right - interpolation.left) / (toRect.right - toRect.left)

                                        val drawContextSize = drawContext.size
                                        drawContext.canvas.save()
                                        try {
                                            val transform = drawContext.transform
                                            transform.scale(scale, scale)

                                            // Taking back half the content size centers the layer
                                            // on the Center anchor; without extensionDouble, the
                                            // empty translate leaves it at the top-left.
                                            if (isExtensionDouble) {
                                                transform.translate(
                                                    left = -(toRect.right - toRect.left) / 2f,
                                                    top = -(toRect.bottom - toRect.top) / 2f
                                                )
                                            } else {
                                                transform.translate(
                                                )
                                            }

                                            //内容层随动画进度渐显
                                            contentLayer.alpha = contentLayerAlpha
                                            // The alpha is written to the layer on every draw,
                                            // just before drawing, so it follows speedF: 0 at the
                                            // start and fully opaque once speedF reaches 1.
                                            drawLayer(contentLayer)
                                        } finally {
                                            drawContext.canvas.restore()
                                            drawContext.size = drawContextSize
                                        }
                                    }
                                }
                        )
                    }
                }
            }
        }
    }
}
