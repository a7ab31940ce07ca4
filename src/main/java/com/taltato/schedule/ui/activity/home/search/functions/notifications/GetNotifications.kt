/*
 * Returns the notifications from ParseJsons.getMy(), or an empty list if that result is null or
 * anything throws.
 */
package com.taltato.schedule.ui.activity.home.search.functions.notifications

import com.taltato.schedule.logic.beans.Notifications
import com.taltato.schedule.logic.utils.parse.ParseJsons

fun getNotifications() : List<Notifications> {
    return try {
        val notifications = ParseJsons.getMy()!!
        notifications.notifications
    } catch (e : Exception){
        listOf()
    }
}
