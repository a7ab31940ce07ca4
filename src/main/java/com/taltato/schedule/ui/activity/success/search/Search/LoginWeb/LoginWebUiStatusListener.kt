/*
 * Turns status messages into login UI text, updating the three Compose states it holds and
 * fetching web info from the view model after a fresh successful login.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.LoginWeb

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.UIViewModel

/**
 * LoginWeb 界面状态监听器
 * 用于处理登录/注销后的UI状态更新
 */
class LoginWebUiStatusListener(
    private val vmUI: UIViewModel,
    private val textLogin: MutableState<String>,
    private val textLogout: MutableState<String>,
    private val textStatus: MutableState<String>
) : Function1<String?, Unit> {

    override fun invoke(msg: String?) {
        if (msg == null) return
        when {
            // Branches are checked in order, so a success message that also contains 已使用 skips
            // this branch and reaches the logout branch.
            msg.contains("登录成功") && (!msg.contains("已使用")) -> {
                vmUI.getWebInfo()
                textLogin.value = "已登录"
                textLogout.value = "注销"
            }

            // Messages matching no branch, like null, leave every state unchanged.
            msg == "Error" -> {
                textStatus.value = "网络错误"
            }

            msg.contains("已使用") -> {
                textLogout.value = "已注销"
                textLogin.value = "登录"
            }
        }
    }
}
