package com.taltato.schedule.ui.screen.home.search.function.community.library

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.taltato.schedule.network.api.model.response.json.library.LibraryBorrowRecord
import com.taltato.schedule.network.api.model.response.json.library.LibraryStatusDto

// The headlines and subtitles of the four cards of LibraryMineCards.

/** The books lent now. */
@Composable
internal fun BorrowedTitle(response: LibraryStatusDto) = Text("${response.borrowing} 本")

/** The book returned last. */
@Composable
internal fun LatestReturnTitle(record: LibraryBorrowRecord) = Text(record.title)

@Composable
internal fun LatestReturnSubtitle(record: LibraryBorrowRecord) = Text("最近归还 ${record.returnDate}")

/** The books returned, when none of the loans listed is. */
@Composable
internal fun NoRecordTitle(response: LibraryStatusDto) = Text("${response.history} 本")

/** The reservations. */
@Composable
internal fun ResponseTitle(response: LibraryStatusDto) = Text("${response.reservation} 项")

/** The overdue loans. */
@Composable
internal fun ResponseSubtitle(response: LibraryStatusDto) = Text("${response.violation} 次")
