/*
 * Wraps a single datas value under the data field.
 */
package com.taltato.schedule.logic.model.one

data class EmptyRoomResponse(
    val data: datas
)
