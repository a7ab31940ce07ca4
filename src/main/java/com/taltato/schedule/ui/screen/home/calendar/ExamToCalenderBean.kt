/*
 * Bundles an exam's day, start time, place and course, each nullable.
 */
package com.taltato.schedule.ui.screen.home.calendar

data class ExamToCalenderBean(val day : String?,val startTime : String?,val place : String?,val course : String?)
