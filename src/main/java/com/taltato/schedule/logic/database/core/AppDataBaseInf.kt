package com.taltato.schedule.logic.database.core

import com.taltato.schedule.logic.database.dao.CustomEventDao
import com.taltato.schedule.logic.database.dao.ExamRecordDao
import com.taltato.schedule.logic.database.dao.FriendDao
import com.taltato.schedule.logic.database.dao.ShowerLabelDao
import com.taltato.schedule.logic.database.dao.SpecialWorkDayDao
import com.taltato.schedule.logic.database.dao.WebURLDao

/**
 * 应用的MDB
 */
interface AppDataBaseInf {

    /**
     * 日程
     */
    fun customEventDao(): CustomEventDao

    /**
     * 外设/自定义标签
     */
    fun showerLabelDao(): ShowerLabelDao

    /**
     * 特殊工作日
     */
    fun specialWorkDayDao(): SpecialWorkDayDao

    /**
     * 收藏的网址
     */
    fun webUrlDao(): WebURLDao

    /**
     * 加载到本地的同学
     */
    fun friendDao(): FriendDao

    /**
     * 考试记录本地账本
     */
    fun examRecordDao(): ExamRecordDao
}
