/*
 * Singleton passing one constant base URL to BaseServiceCreator's constructor.
 */
package com.taltato.schedule.logic.network.servicecreator

object UniAppServiceCreator : BaseServiceCreator("https://jwglapp.hfut.edu.cn/")
