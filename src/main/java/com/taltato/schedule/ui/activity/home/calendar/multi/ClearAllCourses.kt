/*
 * Suspends while the custom course table DAO's clearAll call runs.
 */
package com.taltato.schedule.ui.activity.home.calendar.multi

import com.taltato.schedule.logic.db.RoomDataBaseManager

suspend fun clearAllCourses() {
    RoomDataBaseManager.customCourseTableDao.clearAll()
}
