/*
 * Singleton that binds BaseServiceCreator to one constant base URL.
 */
package com.taltato.schedule.logic.network.servicecreator

object AdmissionServiceCreator : BaseServiceCreator("https://bkzs.hfut.edu.cn/")
