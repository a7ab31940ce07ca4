/*
 * Holds a msg string together with a distance value under data.
 */
package com.taltato.schedule.logic.model.lepaoyun

data class LePaoYunHomeResponse(
    val msg:String,
    val data: distance
)
