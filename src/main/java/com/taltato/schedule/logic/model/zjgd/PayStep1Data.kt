/*
 * Holds one orderid string, the only field of this step-one data.
 */
package com.taltato.schedule.logic.model.zjgd

data class PayStep1Data(
    val orderid: String,
)
