/*
 * One program search hit: an id, a nameZh, a grade string, and department and major as
 * MultiLanguageBaseData values.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

import com.taltato.schedule.network.api.model.response.json.shared.MultiLanguageBaseData

internal data class UniAppProgramSearchData(
    val id: Int, //对这个id发起请求以获取模块列表
    val nameZh: String,
    val grade: String, // （对信工来说）比如2023，就是23级
    val department: MultiLanguageBaseData,
    val major: MultiLanguageBaseData
)
