/*
 * Carries one integer in data, with no other fields or logic.
 */
package com.taltato.schedule.logic.model.one

data class BorrowBooksResponse(
    val data: Int,
) {
}
