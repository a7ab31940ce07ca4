/*
 * Singleton object giving BaseServiceCreator a single fixed base URL.
 */
package com.taltato.schedule.logic.network.servicecreator

object AcademicXCServiceCreator : BaseServiceCreator("https://xcjwb.hfut.edu.cn/")
