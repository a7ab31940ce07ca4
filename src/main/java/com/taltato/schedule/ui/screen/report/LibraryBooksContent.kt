/*
 * Renders a borrowed-books section in Compose: a header row with a book icon, then one
 * title-and-detail row per record for at most five records, then an extra row only when records
 * were left out. The list is fixed at construction, and Content emits these rows in that order.
 */
package com.taltato.schedule.ui.screen.report

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.taltato.schedule.network.api.model.response.json.library.LibraryBorrowRecord
import com.taltato.schedule.ui.component.container.TransplantListItem

class LibraryBooksContent(
    private val books: List<LibraryBorrowRecord>
) {
    @Composable
    fun Content() {
        TransplantListItem(
            headlineContent = {
                booksHeaderContent(books)
            },
            leadingContent = {
                Icon(Icons.Default.Book, null)
            }
        )

        // Only the first five records are listed; the rest are summarized below
        books.take(5).forEach { book ->
            TransplantListItem(
                headlineContent = {
                    bookItemTitle(book)
                },
                supportingContent = {
                    bookItemDetail(book)
                }
            )
        }

        // With eight records, five are listed and this row is added; with exactly five it is
        // skipped.
        if (books.size > 5) {
            TransplantListItem(
                headlineContent = {
                    booksMoreContent(books)
                }
            )
        }
    }
}
