/*
 * Singleton object giving BaseServiceCreator one constant base URL.
 */
package com.taltato.schedule.logic.network.servicecreator

object OfficeHallServiceCreator : BaseServiceCreator("https://ehall.hfut.edu.cn/")
