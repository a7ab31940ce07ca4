/*
 * Lists the places a course detail view can come from, each with string t.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

enum class CourseDetailOrigin(val t: String) {
    CALENDAR_JXGLSTU("教务方格"),
    FOCUS_TOMORROW("明日聚焦"),
    SEARCH("查询中心"),
    FOCUS_TODAY("今日聚焦");
}
