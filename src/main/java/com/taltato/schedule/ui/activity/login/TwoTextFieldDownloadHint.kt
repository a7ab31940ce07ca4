/*
 * Shows a clickable hint that opens the model download bottom sheet by setting the shared flag to
 * true.
 */
package com.taltato.schedule.ui.activity.login

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 模型下载提示
 */
@Composable
fun TwoTextFieldDownloadHint(
    showBottomSheet: MutableState<Boolean>
) {
    // The click lambda is remembered without a key, so it keeps writing to the state object passed
    // on first composition.
    Text(
        text = "点击下载模型文件以启用自动填充",
        modifier = Modifier
            .clickable(
                onClick = remember {
                    {
                        // 打开模型下载的底部弹窗
                        showBottomSheet.value = true
                    }
                }
            )
    )
}
