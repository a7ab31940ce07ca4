/*
 * Provides the top-bar navigation button and a variant for the control center. A tap on the main
 * button pops the navigation stack, or finishes the activity when nothing can be popped. A long
 * press, offered only when popping is possible, opens a dialog that shows the stack through
 * TopBarNavigationIconContent. A mostly downward drag that reaches 300 pixels pushes the control
 * center destination. The control-center variant only pops.
 */
package com.taltato.schedule.ui.component.button

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.text.DIVIDER_TEXT_VERTICAL_PADDING
import com.taltato.schedule.ui.nav.destination.ControlCenterDestination
import com.taltato.schedule.ui.nav.effect.ControlCenterTransitionEffect
import com.kyant.backdrop.Backdrop
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.navigation.model.action.LaunchMode
import com.talvevo.navigation.util.LocalNavController
import kotlin.math.abs

@Composable
fun TopBarNavigationIcon(color: Color = MaterialTheme.colorScheme.primary) {
    val activity = LocalActivity.current
    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()
    // The stack is handed to the dialog content in reverse order, and it is read again on every
    // recomposition.
    val stackList = navController.stack.reversed()
    // This flag is shared with TopBarNavigationIconContent, so the dialog content can close the
    // dialog itself.
    val displayDialog = remember {
        mutableStateOf(false)
    }
    val canPop = navController.canPop()
    val surfaceColor = MaterialTheme.colorScheme.surface
    if (displayDialog.value) {
        Dialog(onDismissRequest = { displayDialog.value = false }) {
            // The full-size box fills the dialog window, so a tap on the area around the surface
            // sets the flag to false and closes the dialog.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { displayDialog.value = false }
            ) {
                Column(
                    modifier = Modifier
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        .padding(vertical = APP_HORIZONTAL_DP)
                        .align(Alignment.TopCenter)
                ) {
                    Surface(
                        modifier = Modifier
                            .weight(1f, fill = false),
                        shape = MaterialTheme.shapes.medium
                    ) {
                        TopBarNavigationIconContent(stackList, scope, navController, displayDialog)
                    }
                }
            }
        }
    }
    // Drag totals are in pixels, because dragAmount comes in pixels, and both are reset when a
    // gesture ends or is cancelled.
    val downDrag = remember { mutableFloatStateOf(0f) }
    val rightDrag = remember { mutableFloatStateOf(0f) }
    // 下滑打开控制中心，右滑只累计位移
    val pointerInput = remember(surfaceColor, navController) {
        PointerInputEventHandler {
            detectDragGestures(
                onDragEnd = {
                    downDrag.floatValue = 0f
                    rightDrag.floatValue = 0f
                },
                onDragCancel = {
                    downDrag.floatValue = 0f
                    rightDrag.floatValue = 0f
                },
                onDrag = { _, dragAmount ->
                    val (x, y) = dragAmount
                    if (y > 0 && abs(y) > abs(x)) {
                        // A step counts only when its downward part is strictly larger than its
                        // sideways part. For example, steps of y = 120, 120 and 80 add up to 320,
                        // which reaches 300, so the counter resets and one push happens.
                        downDrag.floatValue += y
                        // Any downward step clears the rightward total, so the two totals never
                        // build up within the same run of steps.
                        rightDrag.floatValue = 0f
                        if (downDrag.floatValue >= 300) {
                            downDrag.floatValue = 0f
                            // The current surface colour is passed to the transition effect, which
                            // is why the handler is remembered with surfaceColor as a key.
                            navController.push(
                                ControlCenterDestination,
                                LaunchMode.Push(reuse = true),
                                ControlCenterTransitionEffect(surfaceColor)
                            )
                        }
                    } else if (x > 0 && abs(x) > abs(y)) {
                        // A rightward-dominant step also clears the downward total, so a sideways
                        // move in the middle of a drag restarts the 300-pixel count.
                        rightDrag.floatValue += x
                        downDrag.floatValue = 0f
                        // Reaching the threshold only resets the rightward total and triggers
                        // nothing else.
                        if (rightDrag.floatValue >= 300) {
                            rightDrag.floatValue = 0f
                        }
                    }
                })
        }
    }
    // When the stack cannot pop, this is null, so combinedClickable gets no long-press action.
    val whenLongClick = if (canPop) {
        { displayDialog.value = true }
    } else null
    val leftClick = remember(canPop, navController, activity) {
        fun (): Unit {
            // The activity can be null, and in that case a tap at the root does nothing.
            if (canPop) navController.pop() else activity?.finish()
        }
    }
    // The circular clip comes before the drag and click handlers, so the press indication is drawn
    // inside a circle.
    Box(
        modifier = Modifier
            .padding(horizontal = CARD_NORMAL_DP / 2)
            .clip(CircleShape)
            .pointerInput(Unit, pointerInput)
            .combinedClickable(
                onLongClick = whenLongClick,
                onClick = leftClick
            )
    ) {
        Box(
            modifier = Modifier.padding(DIVIDER_TEXT_VERTICAL_PADDING - 1.dp)
        ) {
            Icon(
                painter = painterResource(if (canPop) R.drawable.arrow_back else R.drawable.close),
                contentDescription = null,
                tint = color
            )
        }
    }
}

/**
 * 显示在控制中心的返回按钮
 */
@Composable
fun TopBarNavigationIconForControlCenter(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surface
) {
    val controller = LocalNavController.current
    // The click lambda is remembered per controller, so a new one is made only when the navigation
    // controller changes.
    IconButton(
        onClick = remember(controller) {
            fun (): Unit {
                controller.pop()
            }
        },
        modifier.padding(start = APP_HORIZONTAL_DP - 8.dp),
        colors = IconButtonDefaults.filledTonalIconButtonColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.75f)
        )
    ) {
        Icon(
            painter = painterResource(R.drawable.arrow_back),
            null,
            modifier = Modifier.size(25.5.dp),
            color
        )
    }
}
