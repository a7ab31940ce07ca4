package com.taltato.schedule.logic.model.zjgd

import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinCard as card

/**
 * @param card : 余额信息
 */
data class Balancedatas(
    val card: List<card>,
)
