/*
 * Singleton giving BaseServiceCreator a fixed base URL on a non-default port.
 */
package com.taltato.schedule.logic.network.servicecreator

object XwxServiceCreator : BaseServiceCreator("https://xwx.gzzmedu.com:9080/")
