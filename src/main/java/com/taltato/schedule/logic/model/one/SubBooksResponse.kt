/*
 * Carries one integer in data, the same shape as BorrowBooksResponse.
 */
package com.taltato.schedule.logic.model.one

data class SubBooksResponse(
    val data: Int,
)
