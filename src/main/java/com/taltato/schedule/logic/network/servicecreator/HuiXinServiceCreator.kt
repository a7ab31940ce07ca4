/*
 * Singleton giving BaseServiceCreator a fixed plain-HTTP base address.
 */
package com.taltato.schedule.logic.network.servicecreator

object HuiXinServiceCreator : BaseServiceCreator("http://121.251.19.62/")
