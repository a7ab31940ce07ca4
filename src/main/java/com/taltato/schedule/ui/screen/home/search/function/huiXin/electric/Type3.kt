/*
 * Type with six entries: air-conditioning and lighting for the south, north and middle buildings.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

enum class Type3(override val description: String) : Type {
    SOUTH_AIR("南楼空调"), NORTH_AIR("北楼空调"), MIDDLE_AIR("中楼空调"),
    SOUTH_LIGHT("南楼照明"), NORTH_LIGHT("北楼照明"), MIDDLE_LIGHT("中楼照明")
}
