/*
 * One axis of the chart: its label and a value expected in 0 to 1.
 */
package com.talvevo.common.ui.component.chart

data class RadarData(
    val label: String,
    val value: Float  // 0-1f
)
