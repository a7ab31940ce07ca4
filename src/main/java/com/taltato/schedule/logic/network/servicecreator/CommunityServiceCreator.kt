/*
 * Singleton passing a fixed base URL to the BaseServiceCreator constructor.
 */
package com.taltato.schedule.logic.network.servicecreator

object CommunityServiceCreator : BaseServiceCreator("https://community.hfut.edu.cn/")
