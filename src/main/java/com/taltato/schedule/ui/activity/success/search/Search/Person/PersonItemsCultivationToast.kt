/*
 * Wraps a fixed toast pointing to the query center's training-program page as a callable.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Person

import com.taltato.schedule.logic.util.sys.showToast as MyToast

private object PersonItemsCultivationToast : () -> Unit by { MyToast("前往 查询中心-培养方案查看详情") }
