/*
 * Service creator for another fixed local-network host, with useCookie set false.
 */
package com.taltato.schedule.logic.network.servicecreator.Login

import com.taltato.schedule.logic.network.servicecreator.BaseServiceCreator

object LoginWebServiceCreator : BaseServiceCreator("http://172.18.3.3/", useCookie = false)
