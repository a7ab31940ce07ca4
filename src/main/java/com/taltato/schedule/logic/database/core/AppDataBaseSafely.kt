/*
 * Offers the same six DAO accessors as the Room-backed AppDataBase, but each one returns a
 * *ImplSafely object created here without any database builder. Every DAO is created lazily on the
 * first call of its accessor and then reused. Kotlin's default lazy is synchronized, so concurrent
 * first calls still yield one instance. Two AppDataBaseSafely objects share nothing with each
 * other.
 */
package com.taltato.schedule.logic.database.core

import com.taltato.schedule.logic.database.dao.CustomEventDao
import com.taltato.schedule.logic.database.dao.ExamRecordDao
import com.taltato.schedule.logic.database.dao.FriendDao
import com.taltato.schedule.logic.database.dao.ShowerLabelDao
import com.taltato.schedule.logic.database.dao.SpecialWorkDayDao
import com.taltato.schedule.logic.database.dao.WebURLDao
import com.taltato.schedule.logic.database.impl.CustomEventDaoImplSafely
import com.taltato.schedule.logic.database.impl.ExamRecordDaoImplSafely
import com.taltato.schedule.logic.database.impl.FriendDaoImplSafely
import com.taltato.schedule.logic.database.impl.ShowerLabelDaoImplSafely
import com.taltato.schedule.logic.database.impl.SpecialWorkDayDaoImplSafely
import com.taltato.schedule.logic.database.impl.WebURLDaoImplSafely

/**
 * app的MDB
 */
class AppDataBaseSafely : AppDataBaseInf {
    /**
     * 日程
     */
    private val customEventDaoImpl by lazy { CustomEventDaoImplSafely() }

    /**
     * 外设/自定义标签
     */
    private val showerLabelDaoImpl by lazy { ShowerLabelDaoImplSafely() }

    /**
     * 特殊工作日
     */
    private val specialWorkDayDaoImpl by lazy { SpecialWorkDayDaoImplSafely() }

    /**
     * 收藏的网址
     */
    private val webUrlDaoImpl by lazy { WebURLDaoImplSafely() }

    /**
     * 加载到本地的同学
     */
    private val friendDaoImpl by lazy { FriendDaoImplSafely() }

    /**
     * 考试记录本地账本
     */
    private val examRecordDaoImpl by lazy { ExamRecordDaoImplSafely() }

    /**
     * Every accessor follows this shape: the first call runs the lazy initializer, and later calls
     * return that same object for the lifetime of this instance.
     */
    override fun customEventDao(): CustomEventDao {
        return customEventDaoImpl
    }

    override fun showerLabelDao(): ShowerLabelDao {
        return showerLabelDaoImpl
    }

    override fun specialWorkDayDao(): SpecialWorkDayDao {
        return specialWorkDayDaoImpl
    }

    override fun webUrlDao(): WebURLDao {
        return webUrlDaoImpl
    }

    override fun friendDao(): FriendDao {
        return friendDaoImpl
    }

    override fun examRecordDao(): ExamRecordDao {
        return examRecordDaoImpl
    }
}
