/*
 * Searches for teachers by name and direction through OthersRepository's teacher service.
 */
package com.taltato.schedule.logic.network.repo

fun teacherSearchRequest(name: String, direction: String) =
    OthersRepository.teacher.searchTeacher(name = name, direction = direction)
