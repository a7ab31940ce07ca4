package com.taltato.schedule.logic.network.servicecreator

/**
 * The second classroom's site; the rest of the setup comes from BaseServiceCreator.
 */
object SecondClassServiceCreator : BaseServiceCreator("https://dekt.hfut.edu.cn/")
