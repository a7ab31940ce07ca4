/*
 * Wraps a Balancedatas value, which holds a list of card entries.
 */
package com.taltato.schedule.logic.model.zjgd

data class BalanceResponse(
    val data: Balancedatas,
)
