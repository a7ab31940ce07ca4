/*
 * Pairs a container and a content element under one string key, through the registry from
 * localSharedRegistry, so both can be drawn into graphics layers during a transition. The
 * container side registers the key and creates the shared state. The content side only looks that
 * state up, so the container must be composed first or the content falls back to plain drawing.
 * Each side copies its shape, strategy and graphics layers into the state in a LaunchedEffect, and
 * stores its root-relative bounds on every layout. While the state reports a transition, drawing
 * is recorded into those layers.
 */
package com.talvevo.container.component.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.container.model.ContainerFilledStrategy
import com.talvevo.container.model.ContentStrategy
import com.talvevo.container.util.localSharedRegistry

/**
 * 申明容器，需要和 sharedContent 配套使用
 *
 * 相比于 sharedContainer(Modifier, String, CornerBasedShape, Color?), 本函数方便外界配置 Clip 等策略
 */
fun Modifier.sharedContainer(
    key: String,
    shape: CornerBasedShape,
    shadow: Dp = 0.dp,
    containerFilledStrategy: ContainerFilledStrategy = ContainerFilledStrategy.Pixel()
): Modifier {
    // Shadow comes before clip so it is drawn outside the clipped shape; the private overload does
    // no clipping of its own.
    return this
        .shadow(shadow, shape)
        .clip(shape)
        .sharedContainer(key, containerFilledStrategy, shape)
}

/**
 * 申明像素填充的容器，需要和 sharedContent 配套使用
 *
 * 相比于 sharedContainer(Modifier, String, CornerBasedShape, Dp, ContainerFilledStrategy), 本函数方便外界配置纯色等策略
 */
fun Modifier.sharedContainer(
    key: String,
    shape: CornerBasedShape,
    containerColor: Color?,
    shadow: Dp = 0.dp
): Modifier {
    return this
        .shadow(shadow, shape)
        .clip(shape)
        .sharedContainer(
            key,
            if (containerColor == null) {
                // A null color picks Pixel wrapping Clip; any other color picks Pixel wrapping
                // that color.
                ContainerFilledStrategy.Pixel(ContainerFilledStrategy.Clip)
            } else {
                ContainerFilledStrategy.Pixel(ContainerFilledStrategy.Color(containerColor))
            },
            shape = shape
        )
}


/**
 * 申明容器，需要和 sharedContent 配套使用
 */
private fun Modifier.sharedContainer(
    key: String,
    strategy: ContainerFilledStrategy,
    shape: CornerBasedShape
): Modifier = composed {
    val registry = localSharedRegistry.current
    // With the registry disabled the modifier is returned unchanged: nothing is registered, no
    // layers exist and no bounds are tracked.
    if (!registry.enabled) {
        return@composed this
    }

    // 注册
    val state = remember { registry.register(key) }

    // 添加 SharedContainer 层
    val sharedContentLayer = rememberGraphicsLayer()
    // 添加 SharedPixelContainer 层
    val sharedContentLayerForPixel = if (strategy.getFinalStrategy(registry.enableShader) is ContainerFilledStrategy.Pixel) {
        rememberGraphicsLayer()
    } else {
        null
    }

    // 覆盖更新属性
    LaunchedEffect(strategy, shape, sharedContentLayerForPixel, sharedContentLayer) {
        // 先更新参数，再更新 layer
        state.containerFilledStrategy = strategy
        state.containerCorner = shape
        state.containerLayerForPixel = sharedContentLayerForPixel
        state.containerLayer = sharedContentLayer
    }

    this
        .drawWithContent {
            // 正常绘制
            if (state.isWaitingFrame || !state.isTransiting) {
                drawContent()
            }

            if (!state.isTransiting) {
                // 未转场
            } else {
                // 排序: 需要考虑绘制顺序。
                // 1. 绘制 容器像素填充层
                if (sharedContentLayerForPixel != null) {
                    // The pixel layer is recorded before the content layer; both capture the same
                    // drawContent output.
                    sharedContentLayerForPixel.record {
                        this@drawWithContent.drawContent()
                    }
                }
                // 2. 绘制 容器内容层
                sharedContentLayer.record {
                    this@drawWithContent.drawContent()
                }
            }
        }
        .onGloballyPositioned {
            // Bounds are in root pixels: a position of (10, 20) with a size of 100×50 gives
            // Rect(10, 20, 110, 70).
            state.containerRect = it.positionInRoot().let { pos ->
                val size = it.size
                Rect(pos.x, pos.y, pos.x + size.width, pos.y + size.height)
            }
        }
}

/**
 * 申明容器，需要和 sharedContainer 配套使用
 */
fun Modifier.sharedContent(
    key: String,
    shape: CornerBasedShape,
    strategy: ContentStrategy = ContentStrategy.Shared(),
): Modifier = composed {
    val registry = localSharedRegistry.current
    if (!registry.enabled) {
        return@composed this
    }

    // 检查是否已经注册
    val state = remember { registry.get(key) } ?: return@composed this

    // 添加 SharedContent 层
    val sharedContentLayer = rememberGraphicsLayer()

    // 覆盖更新属性
    LaunchedEffect(Unit) {
        // 先更新参数，再更新 layer
        state.contentCorner = shape
        // The effect is keyed on Unit, so it runs once and later changes to shape or strategy
        // never reach the state.
        state.contentStrategy = strategy
        state.contentLayer = sharedContentLayer
    }

    this
        .drawWithContent {
            // 正常绘制
            if (state.isWaitingFrame || !state.isTransiting) {
                drawContent()
            }

            if (!state.isTransiting) {
                // 未转场
            } else {
                // 转场时，放到渲染层里
                sharedContentLayer.record {
                    this@drawWithContent.drawContent()
                }
            }
        }
        .onGloballyPositioned {
            state.contentRect = it.positionInRoot().let { pos ->
                val size = it.size
                Rect(pos.x, pos.y, pos.x + size.width, pos.y + size.height)
            }
        }
}

/**
 * 申明容器，需要和 SharedContent 配套使用
 */
@Composable
fun SharedContainer(
    key: String,
    shape: CornerBasedShape,
    modifier: Modifier = Modifier,
    shadow: Dp = 0.dp,
    strategy: ContainerFilledStrategy = ContainerFilledStrategy.Pixel(),
    content: @Composable () -> Unit,
) {
    // The caller's modifier, shadow and clip sit on the outer Box; the shared modifier sits on the
    // inner Box that holds the content.
    Box(
        modifier = modifier.shadow(shadow, shape)
            .clip(shape)
    ) {
        Box(modifier = Modifier.sharedContainer(key, strategy, shape)) {
            content()
        }
    }
}

/**
 * 申明容器，需要和 SharedContent 配套使用
 */
@Composable
fun SharedContainer(
    key: String,
    shape: CornerBasedShape,
    modifier: Modifier = Modifier,
    shadow: Dp = 0.dp,
    color: Color?,
    content: @Composable () -> Unit,
) {
    // Maps color the same way as the color-taking modifier overload.
    SharedContainer(
        key = key,
        shape = shape,
        modifier = modifier,
        shadow = shadow,
        strategy = if (color == null) {
            ContainerFilledStrategy.Pixel(ContainerFilledStrategy.Clip)
        } else {
            ContainerFilledStrategy.Pixel(ContainerFilledStrategy.Color(color))
        },
        content = content,
    )
}

/**
 * 填充容器，需要和 SharedContainer 配套使用
 */
@Composable
fun SharedContent(
    key: String,
    modifier: Modifier = Modifier,
    shape: CornerBasedShape = RoundedCornerShape(ScreenCornerHelper.corner),
    strategy: ContentStrategy = ContentStrategy.Shared(),
    content: @Composable () -> Unit,
) {
    // The caller's modifier goes on the outer Box and sharedContent on the inner one; the default
    // shape takes its corner from ScreenCornerHelper.corner.
    Box(modifier = modifier) {
        Box(modifier = Modifier.sharedContent(key, shape, strategy)) {
            content()
        }
    }
}
