/*
 * Wraps school groups, so schools sit two lists deep: data, then list.
 */
package com.taltato.schedule.logic.model.xwx

data class XwxSchoolListBean(
    val data: List<XwxSchoolKeyBean>
)
