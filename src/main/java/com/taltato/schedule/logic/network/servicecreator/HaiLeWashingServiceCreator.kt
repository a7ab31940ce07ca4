/*
 * Singleton object that supplies BaseServiceCreator with one constant base URL.
 */
package com.taltato.schedule.logic.network.servicecreator

object HaiLeWashingServiceCreator : BaseServiceCreator("https://yshz-user.haier-ioc.com/")
