/*
 * Shows the department icon for a transfer entry by passing the Chinese department name to
 * DepartmentIcons.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.compose.runtime.Composable
import com.taltato.schedule.logic.beans.jxglstu.TransferData
import com.taltato.schedule.ui.utils.components.DepartmentIcons

/**
 * 院系图标
 */
@Composable
fun TransferDepartmentIcon(dataItem: TransferData) {
    DepartmentIcons(dataItem.department.nameZh)
}
