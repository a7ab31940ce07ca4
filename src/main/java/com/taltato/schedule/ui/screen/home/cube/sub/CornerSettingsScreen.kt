/*
 * Shows an editor for the screen corner radius stored in DataStoreManager, with a preview surface
 * rounded by that radius. The value is read as a flow, and every control (slider, minus, reset and
 * plus) writes its new value back through saveScreenCorner. The screen therefore changes only when
 * the stored flow emits the written value. A negative stored value is treated as unset: it is
 * overwritten with ScreenCornerHelper's current corner, and a blank surface is shown until a
 * non-negative value arrives.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

import com.taltato.schedule.logic.util.parse.roundOffString
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.common.ui.component.slider.CustomSlider
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

import kotlinx.coroutines.launch

@Composable
fun CornerSettingsScreen() {
    // Until the stored flow emits, the value held by ScreenCornerHelper.corner is shown. Later
    // writes from any control come back through this flow and recompose the screen.
    val corner by DataStoreManager.screenCorner.collectAsState(ScreenCornerHelper.corner.value)
    if (corner < 0.0f) {
        // A negative stored value is replaced by the default corner
        LaunchedEffect(Unit) {
            DataStoreManager.saveScreenCorner(ScreenCornerHelper.corner.value)
        }
        // Placeholder that fills the screen with the surface color while the replacement value is
        // being written.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        )
    } else {
        // The current view is captured here so the reset button can build a ScreenCornerHelper
        // from it.
        val view = LocalView.current

        // Callbacks launch their writes in this scope, which is cancelled when the composable
        // leaves composition.
        val scope = rememberCoroutineScope()
        Scaffold(
            topBar = {
                TitleText("设置小白条圆角")
            },
            bottomBar = {
                Button(
                    onClick = {
                        scope.launch {
                            // Saves the corner chosen with the slider or the buttons.
                            DataStoreManager.saveScreenCorner(corner)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(APP_HORIZONTAL_DP)
                        .navigationBarsPadding()
                ) {
                    Text("保存到本地设置")
                }
            },
            containerColor = MaterialTheme.colorScheme.inversePrimary
        ) {
            // Preview: the surface behind the controls is drawn with corners of corner dp against
            // the inversePrimary Scaffold background, so a value of 24.5 gives 24.5 dp corners.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(corner.dp))
                    .fillMaxSize()
                    .padding(it)
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The slider's position comes from the stored value rather than local state,
                    // so it moves as the flow reflects each write.
                    CustomSlider(
                        value = corner,
                        valueRange = 0f..100f,
                        onValueChange = {
                            scope.launch {
                                // Every slider movement launches its own write, so dragging saves
                                // many intermediate values.
                                DataStoreManager.saveScreenCorner(it)
                            }
                        }
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = APP_HORIZONTAL_DP)
                    ) {
                        // Disabled at 0, the bottom of the slider range. With 0.3 a press stores 0
                        // rather than -0.2, because of the coercion.
                        FilledTonalButton(
                            onClick = {
                                scope.launch {
                                    // Steps by 0.5, stopping at 0.
                                    DataStoreManager.saveScreenCorner((corner - 0.5f).coerceAtLeast(0f))
                                }
                            },
                            modifier = Modifier.align(Alignment.CenterStart),
                            enabled = corner > 0f
                        ) {
                            Icon(imageVector = Icons.Default.Remove, contentDescription = null)
                        }
                        FilledTonalButton(
                            onClick = {
                                scope.launch {
                                    // Resets to the corner measured by a new ScreenCornerHelper
                                    // built for this view.
                                    DataStoreManager.saveScreenCorner(
                                        ScreenCornerHelper(view).cornerDp.value
                                    )
                                }
                            },
                            modifier = Modifier.align(Alignment.Center)
                        ) {
                            // Displays the value through roundOffString with an argument of 2.
                            Text(corner.roundOffString(2))
                        }
                        // Enabled only while the value is below 100, the top of the slider range.
                        FilledTonalButton(
                            onClick = {
                                scope.launch {
                                    // Each press adds 0.5 to the value shown; 40 becomes 40.5.
                                    DataStoreManager.saveScreenCorner(corner + 0.5f)
                                }
                            },
                            modifier = Modifier.align(Alignment.CenterEnd),
                            enabled = corner < 100f
                        ) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
