package com.taltato.schedule.logic.network.servicecreator

/** The university's employment site. */
object WorkSearchServiceCreator : BaseServiceCreator("https://employment.hfut.edu.cn/")
