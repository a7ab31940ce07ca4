package com.taltato.schedule.ui.component.icon

import com.taltato.schedule.R

/** A department's name without the university's name before it and the spaces around it. */
fun String.filterDepartmentName(): String = trim().removePrefix("合肥工业大学").trim()

/** The icon of a department, by the kind its name says; others get the group icon. */
fun String.departmentIcon(): Int = when {
    "计算机" in this || "信息" in this -> R.drawable.language
    "数学" in this -> R.drawable.target
    "管理" in this || "经济" in this -> R.drawable.monetization_on
    "外国语" in this || "文" in this -> R.drawable.book
    else -> R.drawable.group
}
