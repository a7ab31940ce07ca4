/*
 * Declares the Room database over six entity tables at schema version VERSION, with schema export
 * on and no automatic migrations. The companion's invoke turns a caller-supplied builder into a
 * ready instance, so callers write AppDataBase(builder) and choose the file or in-memory location
 * themselves. The six abstract DAO accessors fulfil AppDataBaseInf, and AppDataBase_Impl supplies
 * their bodies and the table setup.
 */
package com.taltato.schedule.logic.database.core

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.taltato.schedule.logic.database.dao.CustomEventDao
import com.taltato.schedule.logic.database.dao.ExamRecordDao
import com.taltato.schedule.logic.database.dao.FriendDao
import com.taltato.schedule.logic.database.dao.ShowerLabelDao
import com.taltato.schedule.logic.database.dao.SpecialWorkDayDao
import com.taltato.schedule.logic.database.dao.WebURLDao
import com.taltato.schedule.logic.database.entity.CustomEventEntity
import com.taltato.schedule.logic.database.entity.ExamRecordEntity
import com.taltato.schedule.logic.database.entity.FriendEntity
import com.taltato.schedule.logic.database.entity.ShowerLabelEntity
import com.taltato.schedule.logic.database.entity.SpecialWorkDayEntity
import com.taltato.schedule.logic.database.entity.WebURLEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

private const val VERSION = 7

@Database(
    entities = [
        CustomEventEntity::class,
        ShowerLabelEntity::class,
        SpecialWorkDayEntity::class,
        WebURLEntity::class,
        FriendEntity::class,
        ExamRecordEntity::class],
    version = VERSION,
    exportSchema = true,
    autoMigrations = []
)
@ConstructedBy(AppDataBaseStructure::class)
abstract class AppDataBase : RoomDatabase(), AppDataBaseInf {
    companion object {
        /**
         * 当前数据库版本
         */
        const val stable = VERSION

        /**
         * Queries run on Dispatchers.IO wrapped as an Executor. The bundled SQLite driver is used
         * instead of the platform's own SQLite. Each call builds a new database instance from the
         * given builder.
         */
        operator fun invoke(builder: RoomDatabase.Builder<AppDataBase>): AppDataBase =
            builder
                .setQueryExecutor(Dispatchers.IO.asExecutor())
                .setDriver(BundledSQLiteDriver())
                .build()
    }

    /**
     * 日程
     */
    abstract override fun customEventDao(): CustomEventDao

    /**
     * 外设/自定义标签
     */
    abstract override fun showerLabelDao(): ShowerLabelDao

    /**
     * 特殊工作日
     */
    abstract override fun specialWorkDayDao(): SpecialWorkDayDao

    /**
     * 收藏的网址
     */
    abstract override fun webUrlDao(): WebURLDao

    /**
     * 加载到本地的同学
     */
    abstract override fun friendDao(): FriendDao

    /**
     * 考试记录本地账本
     */
    abstract override fun examRecordDao(): ExamRecordDao
}
