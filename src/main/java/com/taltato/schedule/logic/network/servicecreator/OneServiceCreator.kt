package com.taltato.schedule.logic.network.servicecreator

/**
 * The one-stop portal ("one"); only the host is set here, the client comes from BaseServiceCreator.
 */
object OneServiceCreator : BaseServiceCreator("https://one.hfut.edu.cn/")
