/*
 * Pairs a date string with a Double balance, with no logic.
 */
package com.taltato.schedule.logic.model.zjgd

data class BillMonth(
    val date: String,
    val balance: Double
) {
}
