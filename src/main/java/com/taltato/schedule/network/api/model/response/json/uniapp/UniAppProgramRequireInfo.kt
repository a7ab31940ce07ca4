/*
 * Groups the three requirement figures that a program page must meet.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

data class UniAppProgramRequireInfo(
    val requiredSubModuleNum: Int, // 最下一级模块数
    val requiredCredits: Double, // 此页面需要多少学分
    val requiredCourseNum: Int // 此页面需要几门课
)
