/*
 * Lays out four library summary cards as two rows of two, each card taking half its row. The
 * borrowed card, and the latest-returned card when a record exists, push
 * LibraryBorrowedDestination through navController. The no-record placeholder, the reservation
 * card and the violation card only show a "under development" toast. Every click handler checks
 * loading first, so taps while data loads do nothing. Headlines read from response, except the
 * latest-returned card, which reads latestReturnedData.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.network.api.model.response.json.library.LibraryBorrowRecord
import com.taltato.schedule.network.api.model.response.json.library.LibraryStatusDto
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.LibraryBorrowedDestination
import com.talvevo.navigation.controller.NavigationController

/**
 * All inputs are read-only and captured at construction, so showing a new loading state or new
 * data means building a new instance.
 */
internal class LibraryMineCards(
    private val loading: Boolean,
    private val navController: NavigationController,
    private val latestReturnedData: LibraryBorrowRecord?,
    private val response: LibraryStatusDto
) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.Companion, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Companion.Top) {
            TransplantListItem(
                headlineContent = { BorrowedTitle(this@LibraryMineCards.response) },
                supportingContent = { Text("借阅中") },
                leadingContent = { Icon(painterResource(R.drawable.book_2_fill), contentDescription = null) },
                modifier = Modifier.Companion.weight(0.5f).clickable{
                    // Every card repeats this guard: while loading is true the tap is swallowed
                    // and nothing happens.
                    if (!loading){
                        navController.push(LibraryBorrowedDestination)
                    }
                }
            )
            // Latest returned book if there is one, otherwise a placeholder card
            latestReturnedData?.let {
                TransplantListItem(
                    headlineContent = { LatestReturnTitle(it) },
                    supportingContent = { LatestReturnSubtitle(it) },
                    leadingContent = { Icon(painterResource(R.drawable.library_add), contentDescription = null) },
                    modifier = Modifier.Companion.weight(0.5f).clickable{
                        if (!loading){
                            navController.push(LibraryBorrowedDestination)
                        }
                    }
                )
            }?: run {
                // With no returned record, the placeholder's headline is built from response, and
                // its tap only shows a toast.
                TransplantListItem(
                    headlineContent = { NoRecordTitle(this@LibraryMineCards.response) },
                    supportingContent = { Text("最近归还") },
                    leadingContent = { Icon(painterResource(R.drawable.quill_pen_remove), contentDescription = null) },
                    modifier = Modifier.Companion.weight(0.5f).clickable{
                        if (!loading){
                            showToast("正在开发")
                        }
                    }
                )
            }
        }
        // The second row holds the reservation (预约) and violation (违约) cards. Both headlines read
        // from response, and their taps only show a toast.
        Row(modifier = Modifier.Companion, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Companion.Top) {
            TransplantListItem(
                headlineContent = { ResponseTitle(response) },
                supportingContent = { Text("预约") },
                leadingContent = { Icon(painterResource(R.drawable.galaxy), contentDescription = null) },
                modifier = Modifier.Companion.weight(0.5f).clickable{
                    if (!loading){
                        showToast("正在开发")
                    }
                }
            )
            TransplantListItem(
                headlineContent = { ResponseSubtitle(response) },
                supportingContent = { Text("违约") },
                leadingContent = { Icon(painterResource(R.drawable.library_remove), contentDescription = null) },
                modifier = Modifier.Companion.weight(0.5f).clickable{
                    if (!loading){
                        showToast("正在开发")
                    }
                }
            )
        }
    }
}
