/*
 * Wraps the list field of XiaoWuXingSchool entries from a JSON response.
 */
package com.taltato.schedule.network.api.model.response.json.xiaowuxing

data class XiaoWuXingSchoolKey(
    val list: List<XiaoWuXingSchool>
)
