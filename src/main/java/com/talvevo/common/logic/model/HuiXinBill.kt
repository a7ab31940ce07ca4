package com.talvevo.common.logic.model

/**
 * One page of campus-card bills. Only msg may be null.
 */
data class HuiXinBill(
    val records: List<HuiXinBillRecord>,
    val pages: Int,
    val msg: String?,
)

/**
 * One bill: [jndatetimeStr] is "yyyy-MM-dd HH:mm:ss", [resume] the merchant or description
 * ("充值" for top-ups), [tranamt] the amount in hundredths of a yuan.
 */
data class HuiXinBillRecord(
    val jndatetimeStr: String,
    val resume: String,
    val tranamt: Int,
)
