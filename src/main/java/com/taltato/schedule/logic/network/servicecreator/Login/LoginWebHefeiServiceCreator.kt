/*
 * Singleton binding BaseServiceCreator to a fixed plain-HTTP base address.
 */
package com.taltato.schedule.logic.network.servicecreator.login

import com.taltato.schedule.logic.network.servicecreator.BaseServiceCreator

object LoginWebHefeiServiceCreator : BaseServiceCreator("http://172.16.200.11/")
