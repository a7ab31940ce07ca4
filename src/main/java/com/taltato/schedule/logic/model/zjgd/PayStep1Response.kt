/*
 * Wraps PayStep1Data, so the order id is read from data.orderid.
 */
package com.taltato.schedule.logic.model.zjgd

data class PayStep1Response(
    val data: PayStep1Data,
)
