/*
 * Checks a ZhiJian login token through OthersRepository's zhiJian service.
 */
package com.taltato.schedule.logic.network.repo

fun zhiJianCheckLoginRequest(token: String) = OthersRepository.zhiJian.checkLogin(token)
