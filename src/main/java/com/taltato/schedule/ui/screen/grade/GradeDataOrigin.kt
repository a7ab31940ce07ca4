/*
 * Each constant pairs a grade data source with the Chinese label exposed as title.
 */
package com.taltato.schedule.ui.screen.grade

/**
 * 成绩数据来源
 */
enum class GradeDataOrigin(val title: String) {
    UNI_APP("合工大教务"),
    JXGLSTU("教务系统"),
    COMMUNITY("智慧社区")
}
