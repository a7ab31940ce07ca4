/*
 * Singleton passing one fixed base URL to BaseServiceCreator's constructor.
 */
package com.taltato.schedule.logic.network.servicecreator

object AcademicServiceCreator : BaseServiceCreator("https://jwc.hfut.edu.cn/")
