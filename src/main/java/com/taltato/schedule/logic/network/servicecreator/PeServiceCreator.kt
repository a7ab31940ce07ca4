/*
 * Singleton that hands BaseServiceCreator a single fixed base URL.
 */
package com.taltato.schedule.logic.network.servicecreator

object PeServiceCreator : BaseServiceCreator("https://bdlp.hfut.edu.cn/")
