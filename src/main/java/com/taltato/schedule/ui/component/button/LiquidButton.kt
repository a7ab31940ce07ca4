/*
 * Builds frosted-glass surfaces in Compose on top of the kyant backdrop library: a pressable pill
 * button, plus modifiers that put a vibrancy/blur/lens backdrop under containers, the bottom bar
 * and calendar squares. Each drawBackdrop path draws the captured backdrop first, then paints a
 * tint rect over it. The first button overload also paints a press glow whose strength follows a
 * spring-driven pressProgress Animatable. Its gesture callbacks launch coroutines that move the
 * shared Animatables, and the layer and draw lambdas read them at draw time. While the nav
 * controller reports a transition, most variants swap the given backdrop for a freshly remembered
 * layer backdrop.
 */
package com.taltato.schedule.ui.component.button

import android.graphics.RuntimeShader
import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastCoerceAtMost
import androidx.compose.ui.util.fastCoerceIn
import androidx.compose.ui.util.lerp
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.style.shader.largeStyle
import com.taltato.schedule.ui.style.special.layerGlass
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy
import com.kyant.backdrop.highlight.Highlight
import com.talvevo.common.logic.util.safeDiv
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.container.util.localSharedRegistrySafely
import com.talvevo.navigation.util.localNavControllerSafely
import com.talvevo.shader.state.ShaderState
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tanh

/**
 * AGSL glow: smoothstep with reversed edges gives intensity 1 within radius/2 of offset, falling
 * to 0 at radius. For example, radius 100 and dist 75 gives t = (75-100)/(50-100) = 0.5, so
 * intensity 0.5, which scales the colour.
 */
private const val SHADER = """
uniform float2 size;
layout(color) uniform half4 color;
uniform float radius;
uniform float2 offset;

half4 main(float2 coord) {
    float2 center = offset;
    float dist = distance(coord, center);
    float intensity = smoothstep(radius, radius * 0.5, dist);
    return color * intensity;
}"""

val BUTTON_PADDING = 6.25f.dp

/**
 * Derived spacing: the app's horizontal margin minus the normal card margin minus 1dp.
 */
val BUTTON_END_PADDING = APP_HORIZONTAL_DP-CARD_NORMAL_DP-1.dp

/**
 * Fixed height applied to every button of the first LiquidButton overload.
 */
val BUTTON_HEIGHT = 42.dp

/**
 * Glass pill button: tint, press glow and drag-driven squash/stretch apply only when enabled;
 * compact only shrinks the default horizontal padding from 20dp to 9.5dp.
 */
@Composable
fun LiquidButton(
    onClick: () -> Unit,
    backdrop: Backdrop,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    compact: Boolean = false,
    padding: Dp = if(!compact)20.dp else 9.5f.dp,
    color: Color = MaterialTheme.colorScheme.surfaceContainer ,
    content: @Composable RowScope.() -> Unit
) {
    // A disabled button uses a more opaque tint (0.9 vs 0.5), so less of the backdrop shows
    // through.
    val containerColor = color.copy(alpha = if(enabled) 0.5f else 0.9f)
    // Unspecified keeps the inherited text colour when enabled; disabled text turns gray.
    val textStyle = LocalTextStyle.current.copy(
        color = if(!enabled) Color.Gray else Color.Unspecified,
        fontSize = 14.5.sp
    )
    val saturation = Color.Unspecified
    val scope = rememberCoroutineScope()
    // Press amount, 0 at rest; its 0.5-damped spring can overshoot, which the draw code clamps but
    // the layer scale does not.
    val pressProgress = remember { Animatable(0f) }
    // Touch-down point in local pixels, used as the base of the glow centre.
    val startPosition = remember { mutableStateOf(Offset.Zero) }
    // Drag displacement, added to startPosition for the glow and fed into the translate/stretch
    // math.
    val offsetAnimation = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    // RuntimeShader only exists from API 33; older devices keep Unit as a placeholder
    val shader = remember {
        if (Build.VERSION.SDK_INT >= 33) RuntimeShader(SHADER) else Unit
    }
    val navController = localNavControllerSafely.current
    val backdrop = if (navController != null &&navController.isTransitioning()){
        rememberLayerBackdrop()
    }else backdrop

    // Disabled buttons get no layer transform. The lambda reads the Animatables at draw time, so
    // animation frames change the layer without recomposing.
    val backDropLayer: (GraphicsLayerScope.() -> Unit)? = if(enabled) remember(pressProgress, offsetAnimation) {
        {
            val width = size.width
            val height = size.height

            val progress = pressProgress.value
            // Grows up to 10% at full press: progress 1 gives scale 1.1.
            val scale = lerp(1f, 1f + 0.1f, progress)

            val maxOffset = size.minDimension

            val offset = offsetAnimation.value

            // tanh soft-limits the shift so it approaches, but never exceeds, ±minDimension. With
            // minDimension 100px, a 200px drag gives tanh(0.1)·100 ≈ 10px; a 4000px drag gives
            // tanh(2)·100 ≈ 96px.
            translationX = tanh(safeDiv(offset.x * 0.05f, maxOffset)) * maxOffset
            translationY = maxOffset * tanh(safeDiv(offset.y * 0.05f, maxOffset))

            val angle = atan2(offset.y, offset.x)

            val stretch = 0.1f

            // cos(angle)·offset.x equals offset.x²/|offset|, so stretch follows the drag's
            // horizontal share. The aspect factor is capped at 1, which damps stretch along the
            // shorter axis. Example: a 200×100 box dragged 100px right gives 100/200·0.1·1 = 0.05
            // extra scaleX and no extra scaleY.
            scaleX = abs(safeDiv(cos(angle) * offset.x, size.maxDimension)) * stretch *
                safeDiv(width, height).fastCoerceAtMost(1f) + scale
            scaleY = scale + abs(safeDiv(sin(angle) * offset.y, size.maxDimension)) * stretch *
                safeDiv(height, width).fastCoerceAtMost(1f)
        }
    } else null

    // drawBackdrop takes shape, effects and highlight as lambdas; remembering them keeps one
    // instance across recompositions.
    val shape = remember {{  CircleShape }}
    // Effects run in the listed order; dp sizes convert to pixels inside the effect scope.
    val effect: BackdropEffectScope.() -> Unit = remember {{
        vibrancy()
        blur(1.5f.dp.toPx())
        lens(12f.dp.toPx(), 24f.dp.toPx())
    }}

    val highlight = remember { { Highlight.Default.copy(0.25f.dp) } }
    // Paint order matters: optional saturation overlay, then tint, then additive glow. The keys
    // rebuild the lambda when the tint or enabled state changes.
    val onDrawBackdrop: DrawScope.() -> Unit = remember(containerColor, enabled, pressProgress, shader,offsetAnimation) { // pass pressProgress/shader via keys
        {
            if(saturation != Color.Unspecified) {
                drawRect(
                    saturation,
                    blendMode = BlendMode.Hue
                )

                drawRect(
                    saturation.copy(alpha = 0.75f)
                )
            }

            if(containerColor != Color.Unspecified) {
                drawRect(containerColor)
            }

            if(enabled){
                // Clamped because the bouncy press spring can swing outside 0..1.
                val progress = pressProgress.value.fastCoerceIn(0f, 1f)
                if (progress > 0f) {
                    if (Build.VERSION.SDK_INT >= 33 && shader is RuntimeShader) {
                        // A flat additive wash sits under the radial glow. At progress 0.5, the
                        // wash alpha is 0.05 and the glow alpha is 0.075.
                        drawRect(Color.White.copy(alpha = 0.1f * progress), blendMode = BlendMode.Plus)

                        // The glow centre follows the finger; it is clamped to the bounds below so
                        // it stays within the drawn shape.
                        val progressWithOffset = startPosition.value + offsetAnimation.value
                        shader.setFloatUniform("size", size.width, size.height)
                        shader.setColorUniform(
                            "color",
                            Color.White.copy(alpha = 0.15f * progress).toArgb()
                        )
                        // Using the larger side as radius lets the fading glow still reach the far
                        // edge from any touch point.
                        shader.setFloatUniform("radius", size.maxDimension)
                        shader.setFloatUniform(
                            "offset",
                            progressWithOffset.x.fastCoerceIn(0f, size.width),
                            progressWithOffset.y.fastCoerceIn(0f, size.height)
                        )
                        drawRect(ShaderBrush(shader), blendMode = BlendMode.Plus)
                    }else {
                        // Without a runtime shader, a single stronger flat wash stands in for the
                        // radial glow.
                        drawRect(Color.White.copy(alpha = 0.25f * progress), blendMode = BlendMode.Plus)
                    }
                }
            }
        }
    }

    // The backdrop is drawn by the supplied drawBackdrop() call first, so the tint and glow land
    // on top of it.
    val backDropModifier = modifier.drawBackdrop(
        backdrop = backdrop,
        shape = shape,
        effects = effect,
        highlight = highlight,
        layerBlock = backDropLayer,
        onDrawBackdrop = { drawBackdrop -> drawBackdrop(); onDrawBackdrop() }
    )

    // No ripple indication: visible press feedback comes only from the backdrop glow and layer
    // transform.
    val clickableModifier = if (enabled) Modifier.clickable(
        interactionSource = null,
        indication = null,
        role = Role.Button,
        onClick = onClick
    ) else Modifier

    // Keyed on the remembered coroutine scope, so the gesture handler is not restarted on
    // recomposition.
    val gestureModifier = if (enabled) Modifier.pointerInput(scope) {
        // these values remain stable with one pointer input
        val animationScope = scope
        // Underdamped spring (0.5) gives the press a bounce; a threshold of 0.001 ends it once
        // changes are imperceptible.
        val pressProgressAnimationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 300f,
            visibilityThreshold = 0.001f
        )
        // Critically damped (1.0), so the offset settles without overshoot.
        val offsetAnimationSpec = spring(
            dampingRatio = 1f,
            stiffness = 300f,
            visibilityThreshold = Offset.VisibilityThreshold
        )
        // Shared by drag end and cancel, so both paths hand the same Animatables and specs to
        // animateDragStop.
        val onDragStop: () -> Unit = {
            animationScope.launch {
                animateDragStop(
                    pressProgress,
                    pressProgressAnimationSpec,
                    offsetAnimation,
                    offsetAnimationSpec
                )
            }
        }
        // onDragStart stores the touch point before launching the press animation, so the glow
        // centre is set before progress rises.
        inspectDragGestures(
            onDragStart = { down ->
                startPosition.value = down.position
                animationScope.launch {
                    LiquidButtonLaunchScope(
                        pressProgress,
                        pressProgressAnimationSpec,
                        offsetAnimation,
                    )
                }
            },
            onDragEnd = { onDragStop() },
            onDragCancel = onDragStop,
            onDrag = { _, offset ->
                animationScope.launch {
                    // Each drag event launches its own coroutine passing the latest offset to
                    // LiquidButtonDragSnap.
                    LiquidButtonDragSnap(
                        offsetAnimation,
                        offset
                    )
                }
            }
        )
    } else Modifier

    // Chained last, so the height and padding sit inside the glass, click and gesture areas.
    val padding = Modifier.height(BUTTON_HEIGHT).padding(horizontal = padding)

    Row(
        backDropModifier.then(clickableModifier).then(gestureModifier).then(padding),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read before the provider so an enabled button keeps the inherited content colour.
        val contentColor = LocalContentColor.current
        CompositionLocalProvider(
            LocalTextStyle provides textStyle,
            LocalContentColor provides if (!enabled) Color.Gray.copy(0.75f) else contentColor,
        ) {
            content()
        }
    }
}
/**
 * Backdrop with the button's tint and glow drawing, but no layer transform, click or gesture
 * handling. The blur and lens are stronger, and the default tint is more opaque when disabled.
 */
@Composable
fun Modifier.containerBackDrop(
    backdrop: Backdrop,
    shape: Shape,
    enabled: Boolean = true,
    color: Color = MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = if(enabled) 0.3f else 0.7f)
): Modifier {
    val pressProgress = remember { Animatable(0f) }
    val offsetAnimation = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    val saturation = Color.Unspecified
    val startPosition = remember { mutableStateOf(Offset.Zero) }
    // RuntimeShader only exists from API 33; older devices keep Unit as a placeholder
    val shader = remember {
        if (Build.VERSION.SDK_INT >= 33) RuntimeShader(SHADER) else Unit
    }
    val navController = localNavControllerSafely.current
    val backdrop = if (navController != null &&navController.isTransitioning()){
        rememberLayerBackdrop()
    }else backdrop

    // Keyed on shape, so passing a new shape yields a new provider.
    val shape = remember(shape) {{  shape }}
    val effect: BackdropEffectScope.() -> Unit = remember {{
        vibrancy()
        blur(4.5f.dp.toPx())
        lens(15f.dp.toPx(), 25f.dp.toPx())
    }}

    val highlight = remember { { Highlight.Default.copy(0.25f.dp) } }
    // The same draw sequence as the button, with the caller's colour as tint.
    val onDrawBackdrop: DrawScope.() -> Unit = remember(color, enabled, pressProgress, shader,offsetAnimation) { // pass pressProgress/shader via keys
        {
            if(saturation != Color.Unspecified) {
                drawRect(
                    saturation,
                    blendMode = BlendMode.Hue
                )

                drawRect(
                    saturation.copy(alpha = 0.75f)
                )
            }

            if(color != Color.Unspecified) {
                drawRect(color)
            }

            if(enabled){
                val progress = pressProgress.value.fastCoerceIn(0f, 1f)
                if (progress > 0f) {
                    if (Build.VERSION.SDK_INT >= 33 && shader is RuntimeShader) {
                        drawRect(Color.White.copy(alpha = 0.1f * progress), blendMode = BlendMode.Plus)

                        val progressWithOffset = startPosition.value + offsetAnimation.value
                        shader.setFloatUniform("size", size.width, size.height)
                        shader.setColorUniform(
                            "color",
                            Color.White.copy(alpha = 0.15f * progress).toArgb()
                        )
                        shader.setFloatUniform("radius", size.maxDimension)
                        shader.setFloatUniform(
                            "offset",
                            progressWithOffset.x.fastCoerceIn(0f, size.width),
                            progressWithOffset.y.fastCoerceIn(0f, size.height)
                        )
                        drawRect(ShaderBrush(shader), blendMode = BlendMode.Plus)
                    }else {
                        drawRect(Color.White.copy(alpha = 0.25f * progress), blendMode = BlendMode.Plus)
                    }
                }
            }
        }
    }

    return drawBackdrop(
        backdrop = backdrop,
        shape = shape,
        effects = effect,
        highlight = highlight,
        onDrawBackdrop = { drawBackdrop -> drawBackdrop(); onDrawBackdrop() }
    )
}

/**
 * For a ShaderState backdrop, the glass layer with the colour as tint applies only during a nav
 * transition; otherwise the modifier only clips to the shape.
 */
@Composable
fun Modifier.containerBackDrop(
    backdrop: ShaderState,
    shape: Shape,
    color: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
): Modifier {
    val navController = localNavControllerSafely.current
    return if (navController != null &&navController.isTransitioning()){
        this.clip(shape).layerGlass(layer = backdrop, style = largeStyle.copy(tint = color))
    }else this.clip(shape)
}

/**
 * A zero minimum interactive size stops Material components inside from enlarging to the default
 * touch-target size.
 */
@Composable
fun NoPadding(
    content: @Composable () -> Unit
){
  CompositionLocalProvider(
      LocalMinimumInteractiveComponentSize provides 0.dp
  ) {
      content()
  }
}

/**
 * Shape-taking overload that delegates to LiquidButtonLambda, passing compact as isCircle. The
 * tint is fully opaque while the shared registry reports running, and 65% opaque otherwise.
 */
@Composable
fun LiquidButton(
    onClick: () -> Unit,
    backdrop: Backdrop,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    compact: Boolean = false,
    shape: Shape,
    content: @Composable () -> Unit
) {
    val sharedRegistry = localSharedRegistrySafely.current
    val color = MaterialTheme.colorScheme.surfaceVariant.copy(
        alpha = if(sharedRegistry != null && sharedRegistry.isRunning()) 1f else 0.65f
    )
    NoPadding {
        LiquidButtonLambda(
            isCircle = compact,
            color = color,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            content = content
        )
    }
}

/** The round form the floating windows use for their close button. */
@Composable
fun LiquidButton(
    onClick: () -> Unit,
    backdrop: Backdrop,
    modifier: Modifier = Modifier,
    isCircle: Boolean,
    content: @Composable () -> Unit
) = LiquidButton(onClick, backdrop, modifier, compact = isCircle, shape = CircleShape, content = content)

/**
 * Bottom bar glass: vibrancy plus a symmetric 22.5dp lens with no blur, under a 25% surfaceVariant
 * tint.
 */
@Composable
fun Modifier.bottomBarBackDrop(
    backdrop: Backdrop,
    shape: RoundedCornerShape =  CircleShape
): Modifier {
    val tint = MaterialTheme.colorScheme.surfaceVariant.copy(0.25f)
    val navController = localNavControllerSafely.current
    val backdrop = if (navController != null &&navController.isTransitioning()){
        rememberLayerBackdrop()
    }else backdrop
    val shape = remember(shape) {{  shape }}
    val effect: BackdropEffectScope.() -> Unit = remember {{
        vibrancy()
        lens(22.5f.dp.toPx(), 22.5f.dp.toPx())
    }}
    val highlight = remember { { Highlight.Default.copy(0.25f.dp) } }
    val layer: DrawScope.() -> Unit = remember(tint) {
        {
            drawRect(tint)
        }
    }
    return this.drawBackdrop(
        backdrop = backdrop,
        shape = shape,
        effects = effect,
        highlight = highlight,
        onDrawBackdrop = { drawBackdrop -> drawBackdrop(); layer() }
    )
}

/**
 * Calendar square glass whose tint alpha and blur come from stored settings. The source picks the
 * lens sizes used by the matching surface; SQUARE uses a smaller lens and passes true as the third
 * argument.
 */
@Composable
fun Modifier.calendarSquareBackDrop(
    backdrop: Backdrop,
    source: CalendarSquareBackDropSource,
    shape: Shape = CircleShape,
    color: Color = MaterialTheme.colorScheme.surface
): Modifier {
    // The stored alpha replaces the caller's alpha; 0.6 applies until the flow first emits.
    val color = color.copy(
        alpha = DataStoreManager.customCalendarSquareAlpha.collectAsState(initial = 0.6f).value
    )
    val b = DataStoreManager.customCalendarSquareBlur.collectAsState(initial = 0.2f)
    val navController = localNavControllerSafely.current
    val backdrop = if (navController != null &&navController.isTransitioning()){
        rememberLayerBackdrop()
    }else backdrop
    val shape = remember(shape) {{  shape }}
    // Rebuilt when the source changes; b.value is read when the effect runs.
    val effect: BackdropEffectScope.() -> Unit = remember(source,b) {{
        vibrancy()
        // The stored value is scaled to raw pixels, not dp: the initial 0.2 gives a 4px blur.
        blur(b.value * 20f)
        when(source){
            CalendarSquareBackDropSource.CONTAINER -> lens(15f.dp.toPx(), 25f.dp.toPx())
            CalendarSquareBackDropSource.BOTTOM -> lens(22.5f.dp.toPx(), 22.5f.dp.toPx())
            CalendarSquareBackDropSource.BUTTON -> lens(12f.dp.toPx(), 24f.dp.toPx())
            CalendarSquareBackDropSource.SQUARE -> lens(5.5f.dp.toPx(), 25f.dp.toPx(), true)
        }
    }}
    val highlight = remember { { Highlight.Default.copy(0.25f.dp) } }
    val layer: DrawScope.() -> Unit = remember(color) {
        {
            drawRect(color)
        }
    }
    return this.drawBackdrop(
        backdrop = backdrop,
        shape = shape,
        effects = effect,
        highlight = highlight,
        onDrawBackdrop = { drawBackdrop -> drawBackdrop(); layer() }
    )
}
