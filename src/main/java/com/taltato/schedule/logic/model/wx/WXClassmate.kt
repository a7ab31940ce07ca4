/*
 * One classmate entry: id and name are required, and photo, phone and email may be null.
 */
package com.taltato.schedule.logic.model.wx

data class WXClassmate(

    val id:String,
    val name:String,
    val photoUrl:String?,
    val phone:String?,
    val email:String?
)
