/*
 * Wraps a HuiXinFeeMap under the field name map, not data.
 */
package com.taltato.schedule.logic.model.zjgd

import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeMap as FeeMap

data class FeeResponse(
    val map: FeeMap
)
