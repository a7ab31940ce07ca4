/*
 * Wraps BillDatas, so records, pages and msg sit under data.
 */
package com.taltato.schedule.logic.model.zjgd

data class BillResponse(
    val data: BillDatas,
)
