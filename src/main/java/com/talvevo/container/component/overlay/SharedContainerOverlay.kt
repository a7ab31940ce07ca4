/*
 * Draws each running shared-element transition in the registry as an overlay that moves and
 * resizes from the container's rectangle toward the content's rectangle as that state's animation
 * value rises. From the one progress value per state it derives the current rectangle (through the
 * registry's interpolator), an alpha, a corner shape and two tilt angles. It then places a clipped
 * Box at the current rectangle. Inside that Box the captured container layer is drawn first,
 * scaled according to the resolved filled strategy, with an optional pixel-extension layer behind
 * it. The captured content layer is drawn on top with its own uniform scale. All tuning values
 * come from the shared registry, and a layer that is still null is simply not drawn.
 */
package com.talvevo.container.component.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.zIndex
import com.zaldevan.common.util.lerp
import com.talvevo.container.model.ContainerFilledStrategy
import com.talvevo.container.model.TiltEffect
import com.talvevo.container.util.localSharedRegistry
import com.talvevo.container.util.shader.genieWarpEffect
import com.talvevo.container.util.shader.pixelExtension
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

/**
 * Must run where localSharedRegistry is provided; it emits one keyed subtree for each state in
 * runningStates.
 */
@Composable
internal fun SharedContainerOverlay() {
    val sharedRegistry = localSharedRegistry.current
    val density = LocalDensity.current
    // 解析屏幕矩形
    val isWide = sharedRegistry.screenRect?.run {
        // The screen counts as wide when its width exceeds its height, and as not wide when there
        // is no screen rect; this value is used only to break a tie when choosing isV below.
        right - left > bottom - top
    } ?: false

    // key(shareState) ties each subtree to its state object, so when states are added or removed
    // the remaining overlays keep their own composition and drawing caches instead of shifting
    // into a neighbour's slot.
    sharedRegistry.runningStates.forEach { shareState ->
        key(shareState) {
            // Both rects are required here: a running state whose containerRect or contentRect is
            // null throws at this point.
            val containerRect = shareState.containerRect!!
            // The content rect is shifted by contentOffset, e.g. (0,0,400,800) with offset (10,20)
            // becomes (10,20,410,820); every later use of contentRect sees this shifted copy, and
            // its width and height are unchanged.
            val contentRect = shareState.contentRect!!.run {
                val offset = shareState.contentOffset
                val offsetX = offset.x
                val offsetY = offset.y
                copy(offsetX + left, offsetY + top, offsetX + right, offsetY + bottom)
            }
            // The rectangle uses this raw value, while each speed-up ratio below multiplies it and
            // clamps to 0..1, so a ratio of 2 makes that property finish at progress 0.5 while the
            // rectangle keeps moving.
            val progress = shareState.animation.value
            // 对进度值进行插值 得到当前矩形
            val currentRect = sharedRegistry.rectInterpolator(progress, containerRect, contentRect)
            // 透明度
            val containerAlpha = (sharedRegistry.speedUpRadioAlpha * progress).coerceIn(0f, 1f)
            // 圆角切换速度
            val cornerProgress = (sharedRegistry.speedUpRadioCorner * progress).coerceIn(0f, 1f)
            // 等比例插值基准值
            val threshold = 1f - sharedRegistry.quadraticCornerLerpFactor
            // 等比例插值
            val cornerShape: CornerBasedShape = when {
                // 非等比例插值
                sharedRegistry.enforceQuadraticCornerLerp || shareState.enableQuadraticCorner -> {
                    // With quadraticCornerLerpFactor 0.4 the threshold is 0.6: cornerProgress 0.15
                    // is halfway from the container corner to a circle, anything from 0.3 up to
                    // 0.6 stays a full circle, and 0.8 is (0.8-0.6)/0.4 = 0.5 of the way from the
                    // circle to the content corner.
                    when {
                        cornerProgress < threshold / 2 -> {
                            lerp(
                                shareState.containerCorner,
                                CircleShape,
                                cornerProgress / (threshold / 2)
                            )
                        }

                        cornerProgress < threshold ->
                            CircleShape

                        else -> lerp(
                            CircleShape,
                            shareState.contentCorner,
                            (cornerProgress - threshold) / (1f - threshold)
                        )
                    }
                }
                // 线性插值
                else -> lerp(shareState.containerCorner, shareState.contentCorner, cornerProgress)
            }
            // 是否启用倾斜
            val progressFlag = sharedRegistry.tiltMaxValue > 0
            //0,0 两种配置值任何不存在 或为 NONE 时，为0
            val (rotationX, rotationY) = if (sharedRegistry.tiltEffect == TiltEffect.NONE
                || !progressFlag
            ) {
                0f to 0f
            } else {
                // 抵消因弹簧效果 而导致进度值超出了0,1
                val progressT = (progress * sharedRegistry.speedUpRadioTilt).coerceIn(0f, 1f)
                // 容器的中心位置
                val containerCenterX =
                    containerRect.left + (containerRect.right - containerRect.left) / 2f
                val containerCenterY =
                    containerRect.top + (containerRect.bottom - containerRect.top) / 2f
                // content中心位置
                val contentCenterX = contentRect.left +
                        (contentRect.right - contentRect.left) / 2f
                val contentCenterY = contentRect.top + (contentRect.bottom -
                        contentRect.top) / 2f
                // dx and dy point from the content centre to the container centre; their signs
                // choose the tilt direction and their size relative to the content's width and
                // height scales it.
                val dx = containerCenterX - contentCenterX
                val dy = containerCenterY - contentCenterY
                //最大倾斜角度（度数制）右正左负，上负下正
                // 确定id 决定符号
                val idx = when {
                    dx > 0 -> 1f; dx < 0 -> -1f; else -> 0f
                }
                // idy flips the sign of dy, so a container above the content (dy < 0) gives +1,
                // while idx keeps the sign of dx.
                val idy = when {
                    dy > 0 -> -1f; dy < 0 -> 1f; else -> 0f
                }
                //中心点沿着某方向的位移比 (-1~1)
                val ndx = (dx / (contentRect.right - contentRect.left)).coerceIn(-1f, 1f)
                // The offset of the centres is taken as a fraction of the content size and
                // clamped, so an offset larger than the content counts as a full one.
                val ndy = (dy / (contentRect.bottom - contentRect.top)).coerceIn(-1f, 1f)
                //入射角 高度差
                val abx = abs(contentRect.right - contentRect.left - (containerRect.right -
                        containerRect.left))
                // These are absolute size differences per axis: abx uses widths and aby uses
                // heights.
                val aby = abs(contentRect.bottom - contentRect.top - (containerRect.bottom -
                        containerRect.top))
                //入射角信息比 0~1，1高度重合
                val ntx = 1 - (abx / (contentRect.right - contentRect.left)).coerceIn(0f, 1f)
                // ntx and nty are 1 when the sizes match on that axis and fall to 0 once the
                // difference reaches the content's size, e.g. a width of 400 against 100 gives 1 -
                // 300/400 = 0.25.
                val nty = 1 - (aby / (contentRect.bottom - contentRect.top)).coerceIn(0f, 1f)
                // y and x approach tiltMaxValue as the size mismatch grows: with tiltMaxValue 20
                // and nty 0.125, y = 20 × (1 - 0.015625) = 19.6875.
                val y = sharedRegistry.tiltMaxValue * (1 - nty * nty)
                val maxYMoveAngle = abs(y * ndy)
                // sign(dy) is 0 when the centres share a y, which zeroes maxXInAngle and therefore
                // rotationY; together with idy being 0, centres aligned on either axis leave both
                // angles at 0.
                val maxXInAngle = abs(y * sign(dy))

                val x = sharedRegistry.tiltMaxValue * (1 - ntx * ntx)
                val maxYInAngle = abs(x * ndx)
                // In the same way, dx = 0 makes this 0 and so zeroes rotationX, while idx = 0
                // zeroes rotationY.
                val maxXMoveAngle = abs(x * sign(dx))
                // [0, 1, 0]
                val t = 1f - abs(2f * progressT - 1f)
                // The tilt peaks at progressT 0.5 and is zero at 0 and 1. Example: a 100×100
                // container centred at (50,50), 400×800 content centred at (200,400), tiltMaxValue
                // 20: ndx = -0.375, ndy = -0.4375, x = 18.75, y = 19.6875. At the peak, rotationX
                // = 1 × min(8.61, 18.75) ≈ 8.61 and rotationY = -1 × min(7.03, 19.69) ≈ -7.03
                // degrees.
                idy * t * min(maxYMoveAngle, maxXMoveAngle) to
                        idx * t * min(maxYInAngle, maxXInAngle)
            }
            // 解析最终填充策略
            val isElement = shareState.containerFilledStrategy.getFinalStrategy(sharedRegistry)
            // 是否是双向延展
            val isDouble = sharedRegistry.extensionDouble ||
                    (isElement is ContainerFilledStrategy.Element)
            // This is the container-to-content height ratio; scaleR below is the same ratio for
            // widths.
            val scaleB = (containerRect.bottom - containerRect.top) / (contentRect.bottom -
                    contentRect.top)
            val scaleR = (containerRect.right - containerRect.left) / (contentRect.right -
                    contentRect.left)
            // isV is true when the height ratio is larger, and equal ratios fall back to isWide.
            // With a 100×100 container and 400×800 content, scaleB = 0.125 and scaleR = 0.25, so
            // isV is false. It chooses which axis drives each uniform scale and which alignment is
            // used below.
            val isV = when {
                scaleB > scaleR -> true
                scaleB < scaleR -> false
                else -> isWide
            }
            // 是否是拉伸策略
            val isStretch = isElement is ContainerFilledStrategy.Stretch

            // The Box is placed by draw-layer translation to currentRect's top-left rather than by
            // layout offset. Its layout size is the current rect converted from pixels to dp, then
            // clipped to the interpolated corner shape.
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        translationX = currentRect.left
                        translationY = currentRect.top
                        val isShader2 =
                            sharedRegistry.tiltEffect == TiltEffect.SHADER_2
                        // The shader path needs enableShader plus SHADER_2 or SHADER_4, and only
                        // SHADER_2 receives isV (SHADER_4 gets null). In every other case the same
                        // angles go to the layer's own rotation properties instead.
                        val isShader4 =
                            sharedRegistry.tiltEffect == TiltEffect.SHADER_4
                        // 未启用着色器时 使用普通旋转
                        if (sharedRegistry.enableShader && (isShader2 ||
                                    isShader4)
                        ) {
                            // 忽略一切变换
                            renderEffect = genieWarpEffect(
                                // 旋转角度
                                rotationX, rotationY,
                                // content 宽高
                                currentRect.run {
                                    right - left
                                },
                                currentRect.run {
                                    bottom - top
                                },
                                if (isShader2) isV else null
                            )
                        } else {
                            // this. is needed because the local rotationX and rotationY values
                            // shadow the GraphicsLayerScope properties of the same name.
                            this.rotationX = rotationX
                            this.rotationY = rotationY
                        }
                    }
                    .size(
                        width = with(density) { (currentRect.right - currentRect.left).toDp() },
                        height = with(density) {
                            (currentRect.bottom - currentRect.top).toDp()
                        }
                    )
                    // 圆角
                    .clip(cornerShape)
                    .let {
                        // 填充策略是颜色 会填充满容器背景
                        when (isElement) {
                            is ContainerFilledStrategy.Color ->
                                it.background(isElement.color)

                            else -> it
                        }
                    },
            ) {
                //分为容器部分和 Content部分
                // ---容器部分---
                Box(
                    // 容器部分透明度 是插值后的 效果
                    modifier = if (shareState.contentStrategy.enableContainerAlpha) {
                        // The container fades out as containerAlpha rises: its alpha is 1 at
                        // progress 0 and reaches 0 once speedUpRadioAlpha × progress reaches 1.
                        Modifier.graphicsLayer(alpha = 1 - containerAlpha)
                    } else {
                        Modifier
                    }
                ) {
                    // This full-size Box gives the alignment below the whole current rect to align
                    // against. The drawing Box inside has no content, so it measures zero and its
                    // origin sits exactly on the chosen anchor; all canvas transforms below are
                    // relative to that point.
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // -----对齐策略-----
                        Box(
                            // 保证内容紧贴指定的分割线
                            modifier = Modifier.align(
                                when {
                                    // 拉伸会拉伸到完全填充，解决了自动居中对齐的问题
                                    isStretch -> Alignment.TopStart
                                    // 根据缩放比决定元素填充的方向
                                    isV -> if (isElement is ContainerFilledStrategy.Clip)
                                        // For Clip with isV, the anchor is the middle of the left
                                        // edge, and the Clip drawing shifts up by half the
                                        // container height to centre the layer vertically.
                                        Alignment.CenterStart else {
                                        // For other strategies with isV, the anchor is TopStart
                                        // without double extension and TopCenter with it, where
                                        // the drawing shifts left by half the container width to
                                        // centre the layer.
                                        if (!isDouble) Alignment.TopStart else Alignment.TopCenter
                                    }
                                    else -> {
                                        if (isElement is ContainerFilledStrategy.Clip)
                                            // When isV is false, Clip anchors at TopCenter and its
                                            // drawing shifts left by half the container width.
                                            Alignment.TopCenter else {
                                            // Without double extension, TopCenter is paired with a
                                            // left shift of half the width; with it, CenterStart
                                            // is paired with an upward shift of half the height.
                                            if (!isDouble) Alignment.TopCenter else Alignment.CenterStart
                                        }
                                    }
                                }
                            )
                        ) {
                            if (isElement is ContainerFilledStrategy.Clip)
                            // 只有是剪切 且非拉伸 的情况 才是保持 内 尺寸 按比例放大
                            //----剪切模式----
                                Box(modifier = Modifier.drawWithCache {
                                    onDrawWithContent {
                                        // Until a container layer has been captured this part
                                        // draws nothing, not even its own content.
                                        val layer = shareState.containerLayer ?: return@onDrawWithContent
                                        val currentContentWidth: Float
                                        val nativeContentWidth: Float
                                        val nativeContentBlockWidth: Float
                                        // Clip scales by the opposite axis from the other
                                        // branches: with isV it matches the current width to the
                                        // container width (right minus left), e.g. 300 wide over
                                        // 100 gives 3; otherwise it matches the heights.
                                        if (isV) {
                                            // 当前宽度
                                            currentContentWidth = currentRect.right -
                                                    currentRect.left
                                            nativeContentWidth = containerRect.right
                                            nativeContentBlockWidth = containerRect.left
                                        } else {
                                            currentContentWidth = currentRect.bottom -
                                                    currentRect.top
                                            nativeContentWidth = containerRect.bottom
                                            nativeContentBlockWidth = containerRect.top
                                        }
                                        //等比例对放大矩阵（相比原始内容而言的）
                                        val scale = currentContentWidth / (nativeContentWidth -
                                                nativeContentBlockWidth)
                                        //备份尺寸
                                        val size = this.size
                                        //保存当前状态（尺寸缩放的备份）
                                        drawContext.canvas.save()
                                        // The scale is applied before the translation, so the
                                        // shift is in scaled units: half the container height
                                        // becomes half the scaled height on screen, which centres
                                        // the layer on its anchor.
                                        try {
                                            // 按比例放大缩小，获取真实的宽度
                                            drawContext.transform.scale(scale, scale)
                                            // 修正参照系
                                            if (isV) {
                                                drawContext.transform.translate(
                                                    0f,
                                                    -(containerRect.bottom - containerRect.top) / 2f
                                                )
                                            } else {
                                                drawContext.transform.translate(
                                                    -(containerRect.right - containerRect.left) / 2f,
                                                    0f
                                                )
                                            }

                                            drawLayer(layer)

                                        } finally {
                                            //恢复两者
                                            drawContext.canvas.restore()
                                            // The canvas restore undoes the scale and translation,
                                            // and the size is written back from the copy taken
                                            // before drawing; both happen in finally, so they run
                                            // even if drawing throws.
                                            drawContext.size = size
                                        }
                                    }
                                })
                            else if (isStretch)
                            // 拉伸策略
                            // 宽 长 直接计算缩放系数，保证每个方向都填充满容器
                                Box(modifier = Modifier.drawWithCache {
                                    onDrawWithContent {
                                        val layer = shareState.containerLayer ?: return@onDrawWithContent
                                        // Each axis gets its own factor, so the layer fills the
                                        // current rect exactly and may distort: a 100×200
                                        // container drawn into 300×300 is scaled by 3 horizontally
                                        // and 1.5 vertically. The TopStart anchor means no
                                        // translation is needed.
                                        val scaleWidth = (currentRect.right - currentRect.left) /
                                                (containerRect.right - containerRect.left)
                                        val scaleHeight = (currentRect.bottom - currentRect.top) /
                                                (containerRect.bottom - containerRect.top)
                                        // 获取canvas layer尺寸
                                        val size = this.size
                                        drawContext.canvas.save()
                                        try {
                                            drawContext.transform.scale(
                                                scaleWidth,
                                                scaleHeight
                                            )
                                            drawLayer(layer)
                                        } finally {
                                            drawContext.canvas.restore()
                                            drawContext.size = size
                                        }
                                    }
                                })
                            else
                            //-----视为单方向拉伸-----
                                Box(modifier = Modifier.drawWithCache {
                                    onDrawWithContent {
                                        val layer = shareState.containerLayer ?: return@onDrawWithContent
                                        val currentContentWidth: Float
                                        val nativeContentWidth: Float
                                        val nativeContentBlockWidth: Float
                                        // This branch uses the reverse axis of Clip: when isV is
                                        // false it matches widths, and when isV is true it matches
                                        // heights. The layer then fits the current rect on one
                                        // axis, and any overflow on the other is cut by the clip
                                        // shape.
                                        if (isV.not()) {
                                            // 当前宽度
                                            currentContentWidth = currentRect.right -
                                                    currentRect.left
                                            nativeContentWidth = containerRect.right
                                            nativeContentBlockWidth = containerRect.left
                                        } else {
                                            currentContentWidth = currentRect.bottom -
                                                    currentRect.top
                                            nativeContentWidth = containerRect.bottom
                                            nativeContentBlockWidth = containerRect.top
                                        }
                                        //等比例对放大矩阵（相比原始内容而言的）
                                        val scale = currentContentWidth / (nativeContentWidth -
                                                nativeContentBlockWidth)
                                        //备份尺寸
                                        val size = this.size
                                        //保存当前状态（尺寸缩放的备份）
                                        drawContext.canvas.save()
                                        try {
                                            // 按比例放大缩小，获取真实的宽度
                                            drawContext.transform.scale(scale, scale)
                                            // 修正参照系
                                            if (isDouble.not()) {
                                                //向顶拉取的
                                                if (isV) {
                                                    //这种模式下 物体 和 容器 不会脱节
                                                    drawContext.transform.translate(
                                                        0f,
                                                        0f
                                                    )
                                                } else {
                                                    // Without double extension and isV false, the layer
                                                    // shifts left by half the container width onto its
                                                    // TopCenter anchor; with isV true it stays unshifted
                                                    // at TopStart.
                                                    drawContext.transform.translate(
                                                        -(containerRect.right - containerRect.left) / 2f,
                                                        0f
                                                    )
                                                }
                                            } else {
                                                // With double extension, the layer is centred on
                                                // TopCenter when isV is true (half-width shift) or
                                                // on CenterStart when it is false (half-height
                                                // shift).
                                                if (isV) {
                                                    drawContext.transform.translate(
                                                        -(containerRect.right - containerRect.left) / 2f,
                                                        0f
                                                    )
                                                } else {
                                                    drawContext.transform.translate(
                                                        0f,
                                                        -(containerRect.bottom - containerRect.top) / 2f
                                                    )
                                                }
                                            }

                                            drawLayer(layer)

                                        } finally {
                                            //恢复两者
                                            drawContext.canvas.restore()
                                            drawContext.size = size
                                        }
                                    }
                                })
                        }
                    }
                    // --- 像素处理扩展部分 ---
                    if (isElement is ContainerFilledStrategy.Pixel) {
                        // This extra layer is drawn only for the Pixel strategy, and only once
                        // containerLayerForPixel is set; it sits inside the fading container Box,
                        // so it fades with it.
                        val layer = shareState.containerLayerForPixel
                        if (layer != null) {
                            // zIndex -1 places this Box beneath its sibling alignment Box, so the
                            // extension is drawn behind the scaled container layer.
                            Box(
                                // 置于底层
                                modifier = Modifier.zIndex(-1f)
                                    .graphicsLayer {
                                        val containerCurrentContentWidth: Float
                                        val containerNativeContentWidth: Float
                                        val containerNativeContentBlockWidth: Float

                                        // The axis rule matches the single-direction branch:
                                        // widths when isV is false, heights when it is true. The
                                        // factor is applied to this Box's layer scale, which
                                        // pivots on the layer's centre by default, rather than to
                                        // a canvas.
                                        if (!isV) {
                                            //横向
                                            containerCurrentContentWidth = currentRect.right -
                                                    currentRect.left
                                            containerNativeContentWidth = containerRect.right
                                            containerNativeContentBlockWidth =
                                                containerRect.left
                                        } else {
                                            containerCurrentContentWidth = currentRect.bottom -
                                                    currentRect.top
                                            containerNativeContentWidth = containerRect.bottom
                                            containerNativeContentBlockWidth =
                                                containerRect.top
                                        }
                                        //等比例对放大矩阵（相比原始内容而言的）
                                        val containerScale = containerCurrentContentWidth /
                                                (containerNativeContentWidth -
                                                        containerNativeContentBlockWidth)
                                        // The scale is uniform on both axes; pixelExtension still
                                        // receives the unscaled containerRect together with isV
                                        // and isDouble.
                                        scaleX = containerScale
                                        scaleY = containerScale
                                    }
                                    .pixelExtension(layer, containerRect, isV, isDouble)
                            )
                        }

                    }
                }
                // ---Content部分---
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The content part is declared after the container part, so it draws on top.
                    // It is anchored at Center with double extension and at TopStart otherwise,
                    // and its zero-size drawing Box puts the origin on that point.
                    Box(
                        //顶端 默认左上
                        modifier = Modifier.align(
                            if (isDouble) Alignment.Center else Alignment.TopStart
                        )
                    ) {
                        //直接从起始进行缩放，
                        Box(modifier = Modifier.drawWithCache {
                            onDrawWithContent {
                                // 获取画到屏幕上的 layer
                                val layer = shareState.contentLayer ?: return@onDrawWithContent

                                // 计算缩放系数
                                val currentContentWidth: Float
                                val nativeContentWidth: Float
                                val nativeContentBlockWidth: Float
                                // The content scale is uniform and follows isV: heights when true,
                                // widths otherwise. Example: 400×800 content in a 200×300 current
                                // rect with isV false gives 200/400 = 0.5, so the content is drawn
                                // at 200×400 and the clip cuts it to the current rect.
                                if (isV) {
                                    currentContentWidth = currentRect.bottom -
                                            currentRect.top
                                    nativeContentWidth = contentRect.bottom
                                    nativeContentBlockWidth = contentRect.top
                                } else {
                                    currentContentWidth = currentRect.right -
                                            currentRect.left
                                    nativeContentWidth = contentRect.right
                                    nativeContentBlockWidth = contentRect.left
                                }
                                //等比例对放大矩阵（相比原始内容而言的）
                                val contentScale = currentContentWidth / (nativeContentWidth -
                                        nativeContentBlockWidth)
                                // 获取canvas layer尺寸
                                val size = this.size
                                drawContext.canvas.save()
                                try {
                                    drawContext.transform.scale(
                                        contentScale,
                                        contentScale
                                    )
                                    //向中心对齐
                                    if (isDouble)
                                        // Half of the unscaled content size in scaled units equals
                                        // half the drawn size, so this shift centres the scaled
                                        // content on the Center anchor.
                                        drawContext.transform.translate(
                                            -(contentRect.right - contentRect.left) / 2f,
                                            -(contentRect.bottom - contentRect.top) / 2f
                                        )
                                    else {
                                        drawContext.transform.translate(0f, 0f)
                                    }
                                    // The content fades in with the same containerAlpha that fades
                                    // the container out. The value is written onto the layer
                                    // object itself, so it stays on that layer after this draw.
                                    if (shareState.contentStrategy.enableContentAlpha) {
                                        layer.alpha = containerAlpha
                                    }
                                    drawLayer(layer)
                                } finally {
                                    // 恢复Canvas原始状态
                                    drawContext.canvas.restore()
                                    // 恢复Layer原始尺寸
                                    drawContext.size = size
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}
