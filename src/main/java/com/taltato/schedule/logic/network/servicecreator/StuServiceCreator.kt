package com.taltato.schedule.logic.network.servicecreator

/**
 * The student site; the rest of the setup comes from BaseServiceCreator.
 */
object StuServiceCreator : BaseServiceCreator("https://stu.hfut.edu.cn/")
