/*
 * Type with four entries: air-conditioning and lighting for the south and north buildings.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

enum class Type2(override val description: String) : Type {
    SOUTH_AIR("南楼空调"), NORTH_AIR("北楼空调"),
    SOUTH_LIGHT("南楼照明"), NORTH_LIGHT("北楼照明")
}
