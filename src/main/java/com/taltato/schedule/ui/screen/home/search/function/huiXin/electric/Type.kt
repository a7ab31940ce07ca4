/*
 * Type1 to Type4 implement it, each supplying a Chinese description.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

/**
 * 楼栋/用电类型的统一抽象
 * - description: 中文名
 */
sealed interface Type {
    val description: String
}
