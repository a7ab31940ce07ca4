package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

/** What the teaching system's info page told of the student (NetWorkViewModel.getInfo); null before it loads. */
object personInfo {
    @Volatile
    var nameFinally: String? = null

    /** The page's 校区 (getCampusRegion, getCampus read it). */
    @Volatile
    var campus: String? = null

    /** The page's 学籍状态 (isSuccessTransfer reads it). */
    @Volatile
    var status: String? = null
}
