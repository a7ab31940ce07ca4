/*
 * Suspends while UniAppRepository updates courses with the given JWT.
 */
package com.taltato.schedule.ui.screen.home

import com.taltato.schedule.logic.network.repo.UniAppRepository

suspend fun refreshCourses(uniAppJwt: String) {
    UniAppRepository.updateCourses(uniAppJwt)
}
