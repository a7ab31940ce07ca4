/*
 * Type with two entries, south and north building, each described in Chinese.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

enum class Type1(override val description: String) : Type { SOUTH("南楼"), NORTH("北楼") }
