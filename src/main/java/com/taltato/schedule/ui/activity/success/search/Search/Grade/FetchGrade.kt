/*
 * Suspends and returns the score list from getGrade; loadGradesWithDelay calls it after the pause.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import com.taltato.schedule.logic.datamodel.Community.scoreInfoDTOList

suspend fun fetchGrade(): List<scoreInfoDTOList> = getGrade()
