package com.taltato.schedule.logic.util.network.parse

import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.logic.database.entity.toDTO
import com.taltato.schedule.logic.db.entity.CustomEventType

object ParseJsons {
    /** Every custom event (Room table event) of both types, net courses and schedules. */
    suspend fun getCustomEvent(): List<CustomEventDTO> =
        CustomEventType.entries.flatMap { DataBaseManager.customEventDao.getAll(it.name) }.map { it.toDTO() }
}
