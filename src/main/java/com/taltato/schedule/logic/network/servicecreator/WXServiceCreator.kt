/*
 * Singleton object binding BaseServiceCreator to a fixed base URL.
 */
package com.taltato.schedule.logic.network.servicecreator

object WXServiceCreator : BaseServiceCreator("https://wx.hfut.edu.cn/")
