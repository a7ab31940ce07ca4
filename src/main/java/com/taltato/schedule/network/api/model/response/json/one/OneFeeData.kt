package com.taltato.schedule.network.api.model.response.json.one

/**
 * The student's fees (yuan, two decimals): [total] owed in all terms; this term's [sum] charged,
 * [charges] owed and [count] paid; [items] the number of this term's fee items.
 */
data class OneFeeData(
    val total: String,
    val sum: String,
    val charges: String,
    val count: String,
    val items: String,
)
