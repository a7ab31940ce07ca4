/*
 * Shows two chips in a row and gives each one its own modal bottom sheet, one for current
 * borrowing and one for history. Each sheet has a sheet state and a boolean flag, both remembered.
 * A chip click sets the flag to true and dismissing the sheet sets it back to false. Each sheet
 * gets its data from LibraryInfo and passes a non-empty result to BorrowItems, which draws one
 * card per entry that getBorrow returns. A null or empty result shows a single placeholder row
 * instead.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Library

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.UIUtils.Round

/**
 * The suppressed lint checks and the experimental opt-in are needed because ModalBottomSheet and
 * rememberModalBottomSheetState are experimental Material 3 APIs.
 */
@SuppressLint("UseOfNonLambdaOffsetOverload", "UnrememberedMutableState")
@ExperimentalMaterial3Api
@Composable
fun LibraryChips() {
    // Each sheet has its own state object, so the two sheets open, close and take their shape from
    // Round independently of each other.
    val historySheetState = rememberModalBottomSheetState()
    var showBottomSheetHistory by remember { mutableStateOf(false) }
    val borrowSheetState = rememberModalBottomSheetState()
    var showBottomSheetBorrow by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start, //这是横向
        verticalAlignment = Alignment.Top, //这是纵向
    ) {
        // This chip opens the borrowing sheet. The chip after the spacer opens the history sheet.
        AssistChip(
            onClick = { showBottomSheetBorrow = true },
            label = {
                Text(
                    "借阅信息"
                )
            }
        )
        Spacer(Modifier.width(10.dp))
        AssistChip(
            onClick = { showBottomSheetHistory = true },
            label = {
                Text(
                    "历史记录"
                )
            }
        )
    }
    // The sheet is only composed while the flag is true. Closing it removes the sheet, so its
    // collected data is dropped and reopening it starts again.
    if (showBottomSheetHistory) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheetHistory = false },
            sheetState = historySheetState,
            shape = Round(historySheetState),
        ) {
            // The history source is collected with null as its first value, so the sheet shows the
            // placeholder until the first value arrives.
            val PerfsJson by LibraryInfo.getLibraryHistory().collectAsState(null)
            if (PerfsJson != null) {
                // A non-null but empty string also shows the placeholder instead of an empty list.
                if (PerfsJson!!.isEmpty()) {
                    LazyColumn {
                        items(1) {
                            ListItem(
                                headlineContent = { Text("记录空空如也") },
                                leadingContent = {
                                    Icon(
                                        imageVector = Icons.Filled.Info,
                                        contentDescription = null
                                    )
                                },
                            )
                        }
                    }
                } else BorrowItems(PerfsJson = PerfsJson!!)
            } else {
                // The same placeholder row as the empty case, shown here while no history value
                // has arrived.
                LazyColumn {
                    items(1) {
                        ListItem(
                            headlineContent = { Text("记录空空如也") },
                            leadingContent = {
                                Icon(
                                    imageVector = Icons.Filled.Info,
                                    contentDescription = null
                                )
                            },
                        )
                    }
                }
            }
        }
    }
    // Unlike the history sheet, this one loads its data once through a coroutine rather than by
    // observing a stream.
    if (showBottomSheetBorrow) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheetBorrow = false },
            sheetState = borrowSheetState,
            shape = Round(borrowSheetState),
        ) {
            // This starts as an empty string, so the placeholder shows until getBorrowInfo
            // returns.
            var PerfsJson by remember { mutableStateOf("") }
            // The constant key means the block runs once each time the sheet enters composition.
            // Reopening the sheet fetches the data again.
            LaunchedEffect(key1 = true, block = {
                PerfsJson = LibraryInfo.getBorrowInfo()
            }
            )
            // Any result that equals the empty string, including the initial value, shows the
            // placeholder.
            if (PerfsJson == "") {
                LazyColumn {
                    items(1) {
                        ListItem(
                            headlineContent = { Text("记录空空如也") },
                            leadingContent = {
                                Icon(
                                    imageVector = Icons.Filled.Info,
                                    contentDescription = null
                                )
                            },
                        )
                    }
                }
            } else BorrowItems(PerfsJson)
        }
    }
}

/**
 * Lists the entries that getBorrow extracts from the given string. Both sheets share this
 * function.
 */
@Composable
fun BorrowItems(PerfsJson: String) {
    LazyColumn {
        // The number of items comes from the size of getBorrow's result. Every field below is read
        // from that result again at the same index, it.
        items(getBorrow(PerfsJson).size) {
            // The borrow time is always shown. The return time decides which overline layout is
            // used.
            val outTime = getBorrow(PerfsJson)[it].outTime
            val returnTime = getBorrow(PerfsJson)[it].returnTime
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,  //这是横向
                verticalAlignment = Alignment.Top //这是纵向
            ) {
                Card(
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 3.dp
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 5.dp),
                    shape = MaterialTheme.shapes.medium,                ) {
                    ListItem(
                        headlineContent = { Text(text = getBorrow(PerfsJson)[it].bookName, fontWeight = FontWeight.Bold) },
                        overlineContent = {
                            if (returnTime == null) {
                                // With no return time, only the borrow date line is shown.
                                Text(text = "借于 $outTime")
                            } else {
                                // When a return time exists, it goes on a second line under the
                                // borrow date.
                                Text(text = "借于 $outTime\n还于 $returnTime")
                            }
                        },
                        supportingContent = { Text(text = getBorrow(PerfsJson)[it].author) },
                        leadingContent = {
                            Icon(
                                Icons.Filled.AccountBox,
                                contentDescription = "Localized description",
                            )
                        },
                    )
                }
            }
        }
    }
}
