/*
 * Groups several school entries together as one element of the school list.
 */
package com.taltato.schedule.logic.model.xwx

data class XwxSchoolKeyBean(
    val list: List<XwxSchoolBean>
)
