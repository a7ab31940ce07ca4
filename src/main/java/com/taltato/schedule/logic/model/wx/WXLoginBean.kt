/*
 * Login payload that carries only the TGT string.
 */
package com.taltato.schedule.logic.model.wx

data class WXLoginBean(
    val TGT:String
)
