/*
 * Classmates reply that narrows the base payload to a WXClassmatesBean.
 */
package com.taltato.schedule.logic.model.wx

data class WXClassmatesResponse(
    override val msg:String,
    override val data:WXClassmatesBean
) : WXBaseResponse()
