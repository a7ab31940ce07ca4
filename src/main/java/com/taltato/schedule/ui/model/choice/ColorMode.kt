package com.taltato.schedule.ui.model.choice

/**
 * 颜色模式，与设置存储中的是同一个枚举（code: AUTO 0, LIGHT 1, DARK 2）
 */
typealias ColorMode = com.taltato.schedule.logic.util.storage.DataStoreManager.ColorMode
