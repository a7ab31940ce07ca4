/*
 * Service creator for a fixed local-network host, with useCookie set false.
 */
package com.taltato.schedule.logic.network.servicecreator.Login

import com.taltato.schedule.logic.network.servicecreator.BaseServiceCreator

object LoginWeb2ServiceCreator : BaseServiceCreator("http://172.18.2.2/", useCookie = false)
