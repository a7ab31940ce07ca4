/*
 * Each fee kind has its own code, and ELECTRIC and SHOWER share payTypeId 101.
 */
package com.taltato.schedule.logic.model.zjgd

enum class FeeType(val code: Int, val payTypeId: Int) {
    WEB(281, 1),      // 网费
    ELECTRIC(261, 101), // 电费
    SHOWER(223, 101),   // 热水
}
