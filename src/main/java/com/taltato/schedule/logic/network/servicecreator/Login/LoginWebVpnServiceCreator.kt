/*
 * Service creator for the webvpn host, keeping BaseServiceCreator's default useCookie.
 */
package com.taltato.schedule.logic.network.servicecreator.Login

import com.taltato.schedule.logic.network.servicecreator.BaseServiceCreator

object LoginWebVpnServiceCreator : BaseServiceCreator("https://webvpn.hfut.edu.cn/")
