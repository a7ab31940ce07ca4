/*
 * Shows a settings page for the focus widget as a scrollable column with three titled sections: an
 * animated preview image, configuration content and status content. FocusWidgetSettingsScreen
 * passes its padding straight to FocusWidgetSettingsUI. That function gathers its inputs at the
 * top: the context, a coroutine scope, the stored text size and the result of hasFocusWidget. It
 * then hands them to configContent and statusContent. WidgetPreview needs none of these and drives
 * a continuous 3D wobble of the picture from two infinite animations.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.receiver.widget.focus.hasFocusWidget
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.padding.InnerPaddingHeight

@Composable
fun FocusWidgetSettingsScreen(
    innerPadding: PaddingValues
) {
    FocusWidgetSettingsUI(
        innerPadding = innerPadding
    )
}

@Composable
fun FocusWidgetSettingsUI(innerPadding: PaddingValues, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Holds 0 until the producer runs, then holds whatever hasFocusWidget returns. With no keys,
    // the producer does not re-run on recomposition, only when this composable enters composition
    // again.
    val focusWidgetCount by produceState(initialValue = 0) {
        value = hasFocusWidget(context)
    }
    // Passed down so the sections can launch work that is cancelled when this screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Shows 1.0f until the DataStoreManager flow emits, then follows each emitted value.
    val textSize by DataStoreManager.focusWidgetTextSize.collectAsState(1.0f)
    Surface(
        modifier = modifier
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.surfaceContainer
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // The call with true comes first and the one with false comes last, spacing the top
            // and bottom of the scrolled content from the inner padding.
            InnerPaddingHeight(innerPadding = innerPadding, true)
            DividerTextExpandedWith("预览") {
                // Picks the dark preview image whenever the system is in dark theme.
                WidgetPreview(if (!isSystemInDarkTheme()) R.mipmap.focus_widget_preview else R.mipmap.focus_widget_preview_dark)
            }
            DividerTextExpandedWith("配置") {
                configContent(scope, context, textSize)
            }
            DividerTextExpandedWith("状态") {
                statusContent(scope, context, focusWidgetCount)
            }
            InnerPaddingHeight(innerPadding = innerPadding, false)
        }
    }
}

@Composable
fun WidgetPreview(
    imageRes: Int,
) {
    val shape = RoundedCornerShape(16.dp)
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    // A full turn every 15000 ms, restarting at 0 so the sweep always moves the same way.
    val rotationZ by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(15000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotationZ"
    )
    // Tilt size in degrees going 5 to 10 and back to 5 over 20000 ms. Because this cycle differs
    // from the 15000 ms turn, the two drift against each other.
    val tiltRotation by infiniteTransition.animateFloat(
        initialValue = 5f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(
            animation = tween(10000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "tilt"
    )
    // The tilt axis sweeps around as rotationZ advances
    val rotationX = (tiltRotation * sin(Math.toRadians(rotationZ.toDouble()))).toFloat()
    // Together with rotationX, this keeps a total tilt equal to tiltRotation while its direction
    // circles. At rotationZ 0 with tilt 5, rotationX is 0 and rotationY is -5. At rotationZ 90,
    // rotationX is 5 and rotationY is about 0.
    val rotationY = (-tiltRotation * cos(Math.toRadians(rotationZ.toDouble()))).toFloat()
    val density = LocalDensity.current
    // graphicsLayer takes cameraDistance in pixels, so the dp value is converted with the current
    // density.
    val cameraDistancePx = with(density) { 10.dp.toPx() }
    // Read here because MaterialTheme is only readable in composable code, not inside the
    // graphicsLayer block.
    val shadowColor = MaterialTheme.colorScheme.onSurface
    val shadowElevationPx = with(density) { APP_HORIZONTAL_DP.toPx() }
    Image(
        painter = painterResource(imageRes),
        contentDescription = null,
        Modifier
            .graphicsLayer {
                // Clipping trims the image to the 16 dp rounded shape, which is also used as the
                // outline for the shadow.
                this.clip = true
                this.shape = shape
                this.rotationX = rotationX
                this.rotationY = rotationY
                cameraDistance = cameraDistancePx
                shadowElevation = shadowElevationPx
                ambientShadowColor = shadowColor
                spotShadowColor = shadowColor
            },
    )
}
