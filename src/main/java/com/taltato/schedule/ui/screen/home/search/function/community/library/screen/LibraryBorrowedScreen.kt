/*
 * Lists the loans still out, taken from the view model's borrow-record state. The Success data is
 * narrowed to records without a return date and sorted by due date. CommonNetworkScreen chooses
 * the loading, error or empty view. Each row shows how many days are left on the loan, or how many
 * it is overdue. Reload asks the view model again, using the LibraryToken stored in prefs, or an
 * empty string when none is stored.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.library.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The books lent now (the loans the library screen loaded), soonest due first, with the days left or overdue. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryBorrowedScreen(viewmodel: NetWorkViewModel) {
    val borrow by viewmodel.libraryBorrowResp.state.collectAsState()
    val books = (borrow as? NetworkUiState.Success)?.data.orEmpty().filter { it.returnDate == null }.sortedBy { it.dueDate }
    Scaffold(topBar = { TopAppBar(title = { Text("借阅") }) }) { innerPadding ->
        CommonNetworkScreen(
            uiState = borrow,
            onReload = { viewmodel.getLibraryBorrowRecords(SharedPrefs.prefs.getString("LibraryToken", "") ?: "") },
            onEmpty = { Text("暂无借阅", Modifier.padding(innerPadding)) }
        ) {
            val today = LocalDate.now()
            // The data can be non-empty yet hold only returned loans, so the empty text is needed
            // here as well as in onEmpty.
            if (books.isEmpty()) Text("暂无借阅", Modifier.padding(innerPadding))
            else LazyColumn(contentPadding = innerPadding) {
                items(books) {
                    // LocalDate.parse takes only ISO dates and throws on any other form. A loan
                    // due three days after today gives 3, shown as 剩 3 天. One due two days ago
                    // gives -2, shown as 超期 2 天. One due today gives 剩 0 天.
                    val days = ChronoUnit.DAYS.between(today, LocalDate.parse(it.dueDate))
                    TransplantListItem(
                        headlineContent = { Text(it.title) },
                        overlineContent = { Text("${it.callNo} ${it.author}") },
                        supportingContent = { Text("借于 ${it.borrowDate} 应还 ${it.dueDate}") },
                        trailingContent = { Text(if (days >= 0) "剩 $days 天" else "超期 ${-days} 天") }
                    )
                }
            }
        }
    }
}
