/*
 * Button that calls navigateAndSave with the LOGIN route. Its label asks the user to log in to
 * unlock getting a use code.
 */
package com.taltato.schedule.ui.activity.shower.home.function

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.taltato.schedule.ui.utils.navigateAndSave

@Composable
fun LoginButton(navController: NavHostController) {
    Button(
        onClick = {
            navigateAndSave(navController, "LOGIN")
        },
        content = { Text("无状态，请登录解锁获取使用码") }
    )
}
