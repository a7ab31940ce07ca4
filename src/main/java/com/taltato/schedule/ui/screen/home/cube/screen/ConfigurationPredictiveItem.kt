/*
 * Shows a list row with a switch for the predictive back setting. The switch and a tap on the row
 * both flip the stored flag by saving the inverse of the current state. AppVersion.CAN_PREDICTIVE
 * decides whether the switch is enabled and which supporting text appears.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MobileScreenShare
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.other.AppVersion
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.container.TransplantListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ConfigurationPredictiveItem(
    scope: CoroutineScope,
    enablePredictive: State<Boolean>
) {
    // The row's clickable modifier repeats the switch action, so tapping anywhere on the row
    // toggles the setting, not only the switch itself.
    TransplantListItem(
        headlineContent = { Text(text = "启用预测性返回效果") },
        leadingContent = {
            Icon(
                Icons.Filled.MobileScreenShare,
                contentDescription = "Localized description",
            )
        },
        trailingContent = {
            Switch(
                checked = enablePredictive.value,
                onCheckedChange = remember(scope, enablePredictive){
                    {
                        // The Boolean from Switch is ignored; the saved value comes from
                        // enablePredictive, so a state of true saves false.
                        scope.launch {
                            DataStoreManager.savePredict(!enablePredictive.value)
                        }
                    }
                },
                enabled = AppVersion.CAN_PREDICTIVE
            )
        },
        supportingContent = { Text(text = if(AppVersion.CAN_PREDICTIVE) "高版本安卓系统(Android 14及以上)提供" else "当前系统版本暂不支持")},
        modifier = Modifier.clickable(
            onClick = remember(scope, enablePredictive){
                {
                    // The row stays clickable even when the switch is disabled, so this check
                    // keeps taps from changing the flag on unsupported versions.
                    if(AppVersion.CAN_PREDICTIVE) {
                        scope.launch {
                            DataStoreManager.savePredict(!enablePredictive.value)
                        }
                    }
                }
            }
        )
    )
}
