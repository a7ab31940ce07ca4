package com.taltato.schedule.ui.screen.home.search.function.community.bus

/**
 * page matches ordinal here (NOW 0, SEARCH 1), so it can serve as a zero-based page index.
 */
enum class BusBarItems(val page: Int) {
    /**
     * 校车时刻表 - 当前
     */
    NOW(0),

    /**
     * 校车时刻表 - 查询
     */
    SEARCH(1)
}
