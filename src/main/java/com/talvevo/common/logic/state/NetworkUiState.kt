/*
 * Request lifecycle states. Prepare and Loading are typed Nothing, so with covariant T they fit a
 * NetworkUiState of any type; Success carries data, and Error an optional throwable and code.
 */
package com.talvevo.common.logic.state

sealed class NetworkUiState<out T> {

    /**
     * 初始默认状态
     */
    data object Prepare : NetworkUiState<Nothing>()

    /**
     * 加载中/请求中状态
     */
    data object Loading : NetworkUiState<Nothing>()

    /**
     * 成功状态
     */
    data class Success<out T>(val data: T) : NetworkUiState<T>()

    /**
     * 错误状态
     */
    data class Error<out T>(
        val exception: Throwable?,
        val code: Int? = null,
    ) : NetworkUiState<T>()
}
