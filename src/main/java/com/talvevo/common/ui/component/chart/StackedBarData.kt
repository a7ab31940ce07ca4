package com.talvevo.common.ui.component.chart

/**
 * 堆叠条形图的数据模型。
 *
 * @param label 类别的标签。
 * @param value 相应的值。
 */
data class StackedBarData(
    val label: String,
    val value: Float
)
