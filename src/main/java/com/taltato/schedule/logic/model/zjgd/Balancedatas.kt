package com.taltato.schedule.logic.model.zjgd

/**
 * @param card : 余额信息
 */
data class Balancedatas(
    val card: List<card>,
)
