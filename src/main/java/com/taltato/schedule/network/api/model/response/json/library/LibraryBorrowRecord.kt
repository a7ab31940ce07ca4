package com.taltato.schedule.network.api.model.response.json.library

/** One loan of the student's: the book, its call number, when it was lent and is due (yyyy-MM-dd), and returned (null: not yet). */
data class LibraryBorrowRecord(
    val title: String,
    val author: String,
    val callNo: String,
    val borrowDate: String,
    val dueDate: String,
    val returnDate: String?
)
