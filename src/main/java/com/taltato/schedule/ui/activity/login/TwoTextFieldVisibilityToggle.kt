/*
 * Shows an icon button that flips the password-hidden flag; its icon and description follow the
 * current flag.
 */
package com.taltato.schedule.ui.activity.login

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

/**
 * 明文/暗文按钮
 */
@Composable
fun TwoTextFieldVisibilityToggle(
    hidden: MutableState<Boolean> // 密码是否隐藏
) {
    // 按钮
    IconButton(
        onClick = remember(hidden) {
            {
                // Keyed on hidden, the lambda is rebuilt if a different state object is passed.
                hidden.value = !hidden.value
            }
        }
    ) {
        // When hidden, the icon is visibility_off and the description names the action of showing
        // the password; when visible, the reverse.
        var pic = if (hidden.value)
            painterResource(id = R.drawable.visibility_off)
        else
            painterResource(id = R.drawable.visibility)
        // 内容绘制
        Icon(
            painter = pic,
            contentDescription = if (hidden.value)
                "展示密码"
            else
                "隐藏密码"
        )
    }

}
