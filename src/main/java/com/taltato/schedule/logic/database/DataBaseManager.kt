package com.taltato.schedule.logic.database

import androidx.room.Room
import androidx.room.RoomDatabase
import com.taltato.schedule.application.MyApplication
import com.taltato.schedule.logic.database.core.AppDataBase
import com.taltato.schedule.logic.database.dao.CustomEventDao
import com.taltato.schedule.logic.database.dao.ExamRecordDao
import com.taltato.schedule.logic.database.dao.FriendDao
import com.taltato.schedule.logic.database.dao.ShowerLabelDao
import com.taltato.schedule.logic.database.dao.SpecialWorkDayDao
import com.taltato.schedule.logic.database.dao.WebURLDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * The app's one Room database and its DAOs, opened on first use.
 */
object DataBaseManager {
    const val DATABASE_NAME = "app_database"

    private var instance: AppDataBase? = null

    val database: AppDataBase
        @Synchronized get() = instance ?: open().also { instance = it }

    /**
     * AppDataBase(builder) opens it through the bundled SQLite driver. Where that driver's native
     * library is not packaged for the platform, the platform's own SQLite is used instead.
     */
    private fun open(): AppDataBase {
        val builder: RoomDatabase.Builder<AppDataBase> =
            Room.databaseBuilder(MyApplication.context, AppDataBase::class.java, DATABASE_NAME)
        return if (runCatching { System.loadLibrary("sqliteJni") }.isSuccess) {
            AppDataBase(builder)
        } else {
            builder.setQueryExecutor(Dispatchers.IO.asExecutor()).build()
        }
    }

    /**
     * Closes the open database; the next access opens it again from its file.
     */
    @Synchronized
    fun close() {
        instance?.close()
        instance = null
    }

    val customEventDao: CustomEventDao get() = database.customEventDao()
    val showerLabelDao: ShowerLabelDao get() = database.showerLabelDao()
    val specialWorkDayDao: SpecialWorkDayDao get() = database.specialWorkDayDao()
    val webUrlDao: WebURLDao get() = database.webUrlDao()
    val friendDao: FriendDao get() = database.friendDao()
    val examRecordDao: ExamRecordDao get() = database.examRecordDao()
}
