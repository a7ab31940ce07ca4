/*
 * Shows a settings screen for entering a token. Its saved value is read from shared preferences
 * under the key Yuntoken when the screen is first composed. It is written back only when the top
 * bar's save button is tapped. The text field edits an in-memory copy of the token, so typed
 * changes are lost unless saved.
 */
package com.taltato.schedule.ui.activity.home.search.functions.lepaoYun

import android.widget.Toast
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pin
import androidx.compose.material.icons.rounded.Pin
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.taltato.schedule.App.MyApplication
import com.taltato.schedule.logic.utils.data.SharePrefs
import com.taltato.schedule.ui.component.text.BottomSheetTopBar
import com.taltato.schedule.ui.component.StyleCardListItem
import com.taltato.schedule.ui.component.appHorizontalDp
import com.taltato.schedule.ui.style.color.textFiledTransplant

@Composable
fun InfoSet(
){
    // Passed to the save button so its presses can be observed here; isPressed is true only while
    // a press is held down.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Read once, since remember has no keys. A null from getString becomes an empty string, so the
    // field never holds null. Later edits stay in this state and are not stored on their own.
    var inputToken by remember { mutableStateOf(SharePrefs.prefs.getString("Yuntoken","")?:"") }
    // Targets 0.9 while the button is pressed and 1 otherwise, using a medium-bouncy spring so the
    // value overshoots slightly before settling.
    val scale = animateFloatAsState(
        targetValue = if (isPressed) 0.9f else 1f, // 按下时缩小，松开时恢复
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy), label = ""
    )
    // The transparent container lets the surface behind show through, and the top bar carries the
    // only save action.
    Scaffold(
        Modifier.fillMaxSize(),
        topBar = {
            BottomSheetTopBar("信息配置",false){
                // Writes whatever the field holds at tap time, including an empty string, and
                // replaces any earlier token. It then confirms with a short toast through the
                // application context.
                FilledTonalIconButton(onClick = { SharePrefs.saveString("Yuntoken",inputToken)
                    Toast.makeText(MyApplication.context,"已保存",Toast.LENGTH_SHORT).show()
                }, interactionSource = interactionSource) {
                    Icon(Icons.Rounded.Verified, contentDescription = "Save")
                }
            }
        },
        containerColor = Color.Transparent
    ) { padding ->
        Column (Modifier.padding(padding).fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            StyleCardListItem(
                headlineContent = {
                    Text("输入token")
                },
                leadingContent = {
                    Icon(Icons.Rounded.Pin, contentDescription = "Localized description")
                }
            )
            Spacer(Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top){
                // weight(1f) makes the field take the row's full width minus its horizontal
                // padding. onValueChange stores each edit so the next recomposition shows it, and
                // singleLine keeps the token on one line.
                TextField(modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = appHorizontalDp(),vertical = 0.dp), colors = textFiledTransplant(), value = inputToken, onValueChange = {inputToken = it},
                    leadingIcon = {
                        Icon(Icons.Filled.Pin, contentDescription = "Localized description")
                    },
                    label = {
                        Text("token")
                    },
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
            }
            Spacer(Modifier.height(20.dp))
        }

    }
}
