/*
 * Holds passwordMap as a map from string keys to string values.
 */
package com.taltato.schedule.logic.model.zjgd

data class PayStep2Data(
    val passwordMap: Map<String, String>,
)
