/*
 * Type with two entries, air-conditioning and lighting, with no building split.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

enum class Type4(override val description: String) : Type {
    AIR("空调"), LIGHT("照明")
}
