/*
 * Floor width and height as floats plus its list of RoomRect values.
 */
package com.taltato.schedule.network.api.model.response.html

data class FloorMap(
    val width: Float,
    val height: Float,
    val rooms: List<RoomRect>
)
