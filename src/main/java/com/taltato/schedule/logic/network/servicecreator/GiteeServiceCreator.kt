package com.taltato.schedule.logic.network.servicecreator

/**
 * Gitee's API, where the program's releases are published (update check).
 */
object GiteeServiceCreator : BaseServiceCreator("https://gitee.com/", useCookie = false)
