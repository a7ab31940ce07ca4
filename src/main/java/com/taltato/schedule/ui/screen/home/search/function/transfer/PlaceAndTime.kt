/*
 * Pairs a place string with a time string as one immutable value.
 */
package com.taltato.schedule.ui.screen.home.search.function.transfer

data class PlaceAndTime(val place:String, val time:String)
