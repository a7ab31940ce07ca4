package com.taltato.schedule.logic.network.servicecreator

/** The teachers' directory of the university. */
object TeacherServiceCreator : BaseServiceCreator("https://faculty.hfut.edu.cn/")
