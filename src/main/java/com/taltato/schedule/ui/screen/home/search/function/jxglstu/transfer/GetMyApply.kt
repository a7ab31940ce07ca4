/*
 * Tells whether the stored person info records a completed major transfer.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

import com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.personInfo

/**
 * 检查一个人是否转专业成功
 */
fun isSuccessTransfer() : Boolean{
    return personInfo.status == "转专业"
}
