package com.taltato.schedule.logic.network.servicecreator

/**
 * The university's main site; the rest of the setup comes from BaseServiceCreator.
 */
object HfutServiceCreator : BaseServiceCreator("https://www.hfut.edu.cn/")
