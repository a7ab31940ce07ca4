/*
 * One batch of classmate records, with a total count alongside the list.
 */
package com.taltato.schedule.logic.model.wx

data class WXClassmatesBean(

    val records:List<WXClassmate>,
    val total:Int,
)
