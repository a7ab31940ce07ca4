package com.taltato.schedule.logic.database.core

import androidx.room.RoomDatabaseConstructor

/**
 * Builds the concrete database named by @ConstructedBy without reflection.
 */
object AppDataBaseStructure : RoomDatabaseConstructor<AppDataBase> {
    override fun initialize(): AppDataBase = AppDataBase_Impl()
}
