package com.taltato.schedule.network.api.model.response.json.huixin

/** A fee account's answer: [map].showData holds the label and value to show, [map].data the account. */
data class HuiXinFeeResponse(val success: Boolean, val msg: String?, val map: HuiXinFeeMap)

data class HuiXinFeeMap(val showData: Map<String, String>, val data: Map<String, Any?>)
