/*
 * Wraps BillRangeDatas, so income and expenses sit under data.
 */
package com.taltato.schedule.logic.model.zjgd

data class BillRangeResponse(
    val data: BillRangeDatas
) {
}
