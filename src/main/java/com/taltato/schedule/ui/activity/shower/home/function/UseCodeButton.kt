/*
 * Button that fetches the use code by calling refreshUseCode with the same states as
 * RefreshIconButton. It is blurred by an animated radius that follows showButtonState.
 */
package com.taltato.schedule.ui.activity.shower.home.function

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import com.taltato.schedule.viewmodel.GuaGuaViewModel

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside an AnimatedVisibility
 * content block. When showButtonState turns false, the blur radius eases from 0.dp to 4.dp over
 * 200 ms with LinearOutSlowInEasing, and it eases back when the state turns true.
 */
@Composable
fun AnimatedVisibilityScope.UseCodeButton(
    vm: GuaGuaViewModel,
    showButtonState: (MutableState<Boolean>),
    loadingState: (MutableState<Boolean>),
    useCodeState: (MutableState<String>),
    refreshState: (MutableState<Boolean>)
) {
    // Blur the button while it is hidden
    val blur = animateDpAsState(
        targetValue = if (showButtonState.value) 0.dp else 4.dp,
        animationSpec = tween(
            200,
            easing = LinearOutSlowInEasing
        ), label = ""
    )
    // Blur changes only drawing, so the button still takes taps while blurred.
    Button(
        onClick = {
            refreshUseCode(showButtonState, loadingState, vm, useCodeState, refreshState)
        },
        elevation = ButtonDefaults.elevatedButtonElevation(),
        modifier = Modifier
            .blur(
                radius = blur.value
            ),
        content = { Text("获取使用码") }
    )
}
