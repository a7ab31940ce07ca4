/*
 * Singleton that passes a fixed base URL with an explicit port to BaseServiceCreator.
 */
package com.taltato.schedule.logic.network.servicecreator

object ZhiJianServiceCreator : BaseServiceCreator("https://zjgd.hfut.edu.cn:8181/")
