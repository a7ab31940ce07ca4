/*
 * Holds income and expenses as two Float values, with no logic.
 */
package com.taltato.schedule.logic.model.zjgd

data class BillRangeDatas(
    val income: Float,
    val expenses: Float,
) {
}
