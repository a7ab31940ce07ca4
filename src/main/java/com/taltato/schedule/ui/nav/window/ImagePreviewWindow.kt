/*
 * Shows a bitmap that can be pinch-zoomed, panned, double-tapped to zoom and long-pressed to offer
 * saving it. ZoomableImage keeps target scale and offset in plain states, which the gesture
 * handlers update and clampOffset bounds. Two Animatables mirror those targets and feed the
 * graphicsLayer that draws the image: double taps animate them, while pinch and pan snap them. A
 * long press inside the image opens LittleDialog, whose confirm action requests storage permission
 * and then saves the bitmap; a tap outside the image calls onBlankTap.
 */
package com.taltato.schedule.ui.nav.window

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.taltato.schedule.logic.util.sys.PermissionSet
import com.taltato.schedule.ui.component.dialog.LittleDialog
import com.taltato.schedule.ui.screen.xwx.saveImageToFile
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.launch

/**
 * Upper bound for pinch zoom; the lower bound is 1, so the image never shrinks below its fitted
 * size.
 */
private const val MAX_SCALE = 5f
private const val DOUBLE_TAP_SCALE = 2.0f

@Composable
private fun ZoomableImage(
    bitmap: ImageBitmap,
    modifier: Modifier = Modifier,
    onBlankTap: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // Target values that gestures write and read; the Animatables below are what is actually
    // drawn.
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val scaleAnimatable = remember { Animatable(1f) }
    val offsetAnimatable = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
    // Size of the image laid out at full width before scaling, reported by its onSizeChanged.
    var baseSize by remember { mutableStateOf(IntSize(0, 0)) }
    val hazeState = rememberHazeBlur()
    val activity = LocalActivity.current
    var displayDialog by remember { mutableStateOf(false) }
    // 计算点击的目标 Rect
    val imageTopLeftX = (containerSize.width - baseSize.width) / 2f + offset.value.x
    val imageTopLeftY = (containerSize.height - baseSize.height) / 2f + offset.value.y
    // Hit-test area: the image at its unscaled size, placed where the graphicsLayer translation
    // puts it, shifted by the target offset.
    val baseRect = Rect(Offset(imageTopLeftX, imageTopLeftY), size = baseSize.toSize())
    // The pointerInput blocks are keyed on Unit and never restart, so they read the newest rect
    // through this state rather than through a captured value.
    val currentBaseRect by rememberUpdatedState(baseRect)
    if (displayDialog) {
        LittleDialog(
            onDismissRequest = remember { { displayDialog = false } },
            confirmAction = remember(scope, activity, bitmap) {
                {
                    // Permission is requested before saving; when there is no activity, the
                    // request is skipped and the save still runs. The dialog closes only after
                    // saveImageToFile returns.
                    scope.launch {
                        // 申请权限
                        activity?.let { PermissionSet.checkAndRequestStoragePermission(it) }
                        // 保存逻辑
                        val androidBitmap = bitmap.asAndroidBitmap()
                        saveImageToFile(androidBitmap)
                        displayDialog = false
                    }
                }
            },
            title = "是否保存此图片",
            hazeState = hazeState,
        )
    }
    Box(
        modifier = modifier
            .hazeSource(hazeState)
            .fillMaxSize()
            .onSizeChanged { containerSize = it }
            .pointerInput(Unit) {
                detectTapGestures(
                    onDoubleTap = { tapPos ->
                        scope.launch {
                            // Any scale above 1, including one left by a pinch, makes a double tap
                            // reset to 1.
                            if (scale.value == 1f) {
                                val targetScale = DOUBLE_TAP_SCALE
                                // Vector from the tap to the container centre. Scaling by s moves
                                // a point at distance d from the centre to s·d, so adding this
                                // vector times (s − 1) keeps the tapped point under the finger.
                                // Example: for a 1080-wide container and a tap at x = 270,
                                // centerOffset.x = 270; the point moves to −540 + 270 = −270 from
                                // the centre, which is where it started.
                                val centerOffset = Offset(
                                    containerSize.width / 2f,
                                    containerSize.height / 2f
                                ) - tapPos
                                val newOffset = clampOffset(
                                    offset = centerOffset * (targetScale - 1f),
                                    scale = targetScale,
                                    imageSize = baseSize,
                                    containerSize = containerSize
                                )
                                scale.value = targetScale
                                offset.value = newOffset
                                // Scale and offset animate at the same time in separate child
                                // coroutines.
                                launch { scaleAnimatable.animateTo(targetScale) }
                                launch { offsetAnimatable.animateTo(newOffset) }
                            } else {
                                scale.value = 1f
                                offset.value = Offset.Zero
                                launch { scaleAnimatable.animateTo(1f) }
                                launch { offsetAnimatable.animateTo(Offset.Zero) }
                            }
                        }
                    },
                    onLongPress = { offset ->
                        if (currentBaseRect.contains(offset)) {
                            displayDialog = true
                        }
                    },
                    onTap = { offset ->  // 点击事件
                        if (!currentBaseRect.contains(offset)) {
                            onBlankTap()
                        }
                    }
                )
            }
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    val newScale = (scale.value * zoom).coerceIn(1f, MAX_SCALE)
                    val zoomChange = newScale / scale.value
                    val scaledWidth = baseSize.width * newScale
                    val scaledHeight = baseSize.height * newScale
                    // On an axis where the scaled image still fits the container, pan is dropped
                    // and the image stays centred.
                    val panX = if (scaledWidth > containerSize.width) pan.x else 0f
                    val panY = if (scaledHeight > containerSize.height) pan.y else 0f

                    offset.value = clampOffset(
                        offset = offset.value * zoomChange + Offset(panX, panY),
                        scale = newScale,
                        imageSize = baseSize,
                        containerSize = containerSize
                    )
                    scale.value = newScale

                    scope.launch {
                        // Snapping keeps the drawn image tied to the fingers; snapTo also stops
                        // any double-tap animation still running.
                        scaleAnimatable.snapTo(scale.value)
                        offsetAnimatable.snapTo(offset.value)
                    }
                }
            }
    ) {
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(
                    ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
                )
                .onSizeChanged { baseSize = it }
                .graphicsLayer {
                    // The Box places the image at its top left. This translation centres it, and
                    // the scale then applies about the layer centre. Reading the Animatables
                    // inside graphicsLayer lets animation frames update the layer without
                    // recomposing.
                    val adjustedOffsetX = (containerSize.width - baseSize.width) / 2f + offsetAnimatable.value.x
                    val adjustedOffsetY = (containerSize.height - baseSize.height) / 2f + offsetAnimatable.value.y
                    scaleX = scaleAnimatable.value
                    scaleY = scaleAnimatable.value
                    translationX = adjustedOffsetX
                    translationY = adjustedOffsetY
                },
            contentScale = ContentScale.FillWidth
        )
    }
}

private fun clampOffset(
    offset: Offset, scale: Float, imageSize: IntSize, containerSize: IntSize
): Offset {
    // Half the amount by which the scaled image exceeds the container, and never less than 0.
    // Example: a 1080-wide image at scale 2 in a 1080-wide container gives extraX = 540, so x
    // stays within ±540. When the scaled image fits, extra is 0 and the offset is pinned to 0.
    val extraX = ((imageSize.width * scale - containerSize.width) / 2f).coerceAtLeast(0f)
    val extraY = ((imageSize.height * scale - containerSize.height) / 2f).coerceAtLeast(0f)

    return Offset(
        offset.x.coerceIn(-extraX, extraX),
        offset.y.coerceIn(-extraY, extraY)
    )
}
