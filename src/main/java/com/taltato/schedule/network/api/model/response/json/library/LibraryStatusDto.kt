package com.taltato.schedule.network.api.model.response.json.library

/** The student's counts at the library: books lent now, reservations, overdue loans, books returned. */
data class LibraryStatusDto(
    val borrowing: Int,
    val reservation: Int,
    val violation: Int,
    val history: Int
)
