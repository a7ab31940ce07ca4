package com.taltato.schedule.logic.network.servicecreator

/**
 * GitHub's API, where the program's issues are tracked.
 */
object GithubServiceCreator : BaseServiceCreator("https://api.github.com/", useCookie = false)
