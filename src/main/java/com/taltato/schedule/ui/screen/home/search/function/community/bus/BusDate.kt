package com.taltato.schedule.ui.screen.home.search.function.community.bus

/**
 * 车次适用时间
 * @property type 类型
 * @property description 描述
 */
internal enum class BusDate(val type: String, val description: String) {
    /**
     * type is a string code, so match it as text "0", "1", "2", not as numbers.
     */
    WORK_DAY("0", "周一至周五"),
    SATURDAY("1", "周六"),
    SUNDAY("2", "周日")
}
