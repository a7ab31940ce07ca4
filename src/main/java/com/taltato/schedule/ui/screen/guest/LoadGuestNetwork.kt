/*
 * Hands guest network setup to initGuestNetwork with the same two view models and returns its Job,
 * so callers can wait on or cancel it.
 */
package com.taltato.schedule.ui.screen.guest

import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.Job

/**
 * 初始化游客网络
 *
 * @param netWorkViewModel 网络管理
 * @param loginViewModel 登录管理
 */
internal suspend fun loadGuestNetwork(
    netWorkViewModel: NetWorkViewModel,
    loginViewModel: LoginViewModel
): Job {
    return initGuestNetwork(
        netWorkViewModel,
        loginViewModel
    )
}
