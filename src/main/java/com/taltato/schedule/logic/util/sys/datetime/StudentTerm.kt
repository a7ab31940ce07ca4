package com.taltato.schedule.logic.util.sys.datetime

import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs

/** The student's grade: the year the student number begins with (2023217001 → 2023), null before a login. */
private fun enrollmentYear(): Int? = SharedPrefs.prefs.getString("Username", null)?.take(4)?.toIntOrNull()

/** Whether this is the student's first term: the autumn term of the grade's year. */
fun isInLanding(): Boolean =
    enrollmentYear()?.let { SemesterParser.getSemester() == SemesterParser.reverseGetSemester("$it-09") } == true

/** Whether this is the student's last term: the spring term four school years on. */
fun isInGraduation(): Boolean =
    enrollmentYear()?.let { SemesterParser.getSemester() == SemesterParser.reverseGetSemester("${it + 4}-03") } == true
