/*
 * Singleton that passes one fixed base URL to BaseServiceCreator.
 */
package com.taltato.schedule.logic.network.servicecreator

object LibraryServiceCreator : BaseServiceCreator("https://lib.hfut.edu.cn/")
