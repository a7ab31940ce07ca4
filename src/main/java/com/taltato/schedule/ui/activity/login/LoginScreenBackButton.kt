/*
 * Shows a back-arrow button in a row that finishes the given activity when clicked.
 */
package com.taltato.schedule.ui.activity.login

import android.app.Activity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 返回按钮
 */
@Composable
fun RowScope.LoginScreenBackButton(context: Activity?) {
    // 点击后关闭当前页面
    val back = remember(context) {
        {
            // With a null activity the click does nothing.
            if (context != null)
                context.finish()
            // Ending with Unit gives the remembered lambda the () -> Unit type that onClick
            // expects.
            Unit
        }
    }
    // 按钮
    IconButton(
        onClick = back
    ) {
        // A null content description gives the icon no spoken label.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            null,
        )
    }
}
