/*
 * Wraps PayStep2Data, so the password map sits under data.passwordMap.
 */
package com.taltato.schedule.logic.model.zjgd

data class PayStep2Response(
    val data: PayStep2Data,
)
