/*
 * Wraps a Material slider in a padded row with an optional value label, and turns a step size into
 * the discrete step count that Slider expects.
 */
package com.talvevo.common.ui.component.slider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import kotlin.math.roundToInt

/**
 * A full-width slider. With [stepSize] above 0 it snaps to multiples of it from the start of
 * [valueRange] (0.5..2 in steps of 0.1 gives 16 positions); [valueDisplay], when given, is shown
 * beside it.
 */
@Composable
fun CustomSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    stepSize: Float = 0f,
    valueDisplay: String? = null,
    enabled: Boolean = true,
) {
    // Slider counts steps as the positions strictly between the ends, so this is the number of
    // intervals minus one. For 0.5..2 with step 0.1 there are 15 intervals, which gives 14 steps
    // and 16 positions counting both ends. A step larger than the range rounds to 0 intervals and
    // gives -1.
    val steps = if (stepSize > 0f) ((valueRange.endInclusive - valueRange.start) / stepSize).roundToInt() - 1 else 0
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = APP_HORIZONTAL_DP),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The negative count from an oversized step is clamped to 0 here, which leaves the slider
        // continuous.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            valueRange = valueRange,
            steps = steps.coerceAtLeast(0),
        )
        if (valueDisplay != null) {
            Text(text = valueDisplay, style = MaterialTheme.typography.labelLarge)
        }
    }
}
