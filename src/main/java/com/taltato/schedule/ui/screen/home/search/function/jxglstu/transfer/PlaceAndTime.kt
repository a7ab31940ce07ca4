/*
 * Where and when something takes place, both kept as plain text.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

data class PlaceAndTime (
    val place : String,
    val time : String,
)
