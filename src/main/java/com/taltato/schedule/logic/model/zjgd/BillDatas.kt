/*
 * Holds bill records alongside a page count and a nullable msg.
 */
package com.taltato.schedule.logic.model.zjgd

import com.talvevo.common.logic.model.HuiXinBillRecord as records

data class BillDatas(
    val records:List<records>,
    val pages:Int,
    val msg:String?,
)
