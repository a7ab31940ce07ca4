package com.talvevo.common.logic.state

/**
 * 数据
 */
interface IStateHolder<T> {

    /**
     * 加载中
     */
    fun setLoading()

    /**
     * 设置错误 提示
     */
    fun emitError(e: Throwable?, code: Int? = null)

    /**
     * 完成
     */
    fun emitData(data: T)

    /**
     * 去除
     */
    fun clear()
}
