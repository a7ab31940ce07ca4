package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

/**
 * 转专业申请结果
 * @param result 是否成功
 * @param errors 错误信息列表
 */
data class TransferPostResponse(
    val result: Boolean,
    val errors: List<ErrorText>
)
