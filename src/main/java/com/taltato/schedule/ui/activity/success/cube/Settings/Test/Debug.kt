/*
 * Four standalone Compose screens try out Material 3 list, text and bottom sheet components. In
 * debug, a remembered boolean decides whether a modal sheet is composed, and tapping a list row
 * sets it. TestUI stacks padded text lines under a top app bar. BottomSheetExample opens and
 * closes a standard sheet from buttons through suspend calls launched in a remembered scope. In
 * ss, a sheet scaffold has empty main content. The functions share no state.
 */
package com.taltato.schedule.ui.Activity.success.cube.Settings.Test

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
fun debug(){
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    // The sheet state is remembered so that the sheet's drag and animation position survive
    // recomposition while the sheet is shown.
    val sheetState = rememberModalBottomSheetState()
    // Delegating with by lets the lambdas below assign the flag directly, and each assignment
    // triggers recomposition.
    var showBottomSheet by remember { mutableStateOf(false)}
    // The sheet is in composition only while the flag is true. A dismiss request from a swipe or a
    // scrim tap clears the flag, so the next recomposition removes the sheet.
    if (showBottomSheet){
        // A transparent container draws no sheet surface, so only the app bar is drawn over the
        // scrim.
        ModalBottomSheet(onDismissRequest = { showBottomSheet = false }, sheetState = sheetState, containerColor = Color.Transparent) {
            TopAppBar(title = { Text(text = "标题") })
        }
    }
    // Tapping anywhere on the row opens the sheet. A null contentDescription makes accessibility
    // services treat the icon as decorative.
    ListItem(headlineContent = { Text(text = "title", modifier = Modifier
        .fillMaxWidth() )},
        modifier = Modifier.clickable { showBottomSheet = true }, leadingContent = { Icon(
        imageVector = Icons.Filled.Send, contentDescription = null
    ) })
}
@ExperimentalMaterial3Api
@Composable
fun TestUI() {
    // padding(it) applies the Scaffold's inner padding, so the column starts below the top bar.
    Scaffold(topBar = { TopAppBar(title = { Text(text = "HighLight Text") }) }) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Top,
        ) {
            Text("空结尾文本示例", modifier = Modifier.padding(16.dp))
            Text("非空结尾文本示例", modifier = Modifier.padding(16.dp))
            Text("空结尾粗文本示例!!", modifier = Modifier.padding(16.dp))
            Text("非空结尾粗文本示例!!", modifier = Modifier.padding(16.dp))
            Text(
                "奇怪的高級文本操作示例11...",
                modifier = Modifier.padding(16.dp)
            )
            Text("空结尾文本示例无感", modifier = Modifier.padding(16.dp))
            Text("非空结尾文本示例无感", modifier = Modifier.padding(16.dp))
            // The last two lines get only top and start padding, so unlike the lines above they
            // have no end or bottom spacing.
            Text(
                "走吧",
                modifier = Modifier.padding(top = 16.dp, start = 16.dp,)
            )
            Text(
                "关于",
                modifier = Modifier.padding(top = 16.dp, start = 16.dp,)
            )

        }
    }
}
@ExperimentalMaterial3Api
@Composable
fun BottomSheetExample() {
    val scaffoldState = rememberBottomSheetScaffoldState()
    val bottomSheetState = scaffoldState.bottomSheetState
    // expand and partialExpand are suspend functions, so the buttons launch them in this scope,
    // which is cancelled when the composable leaves composition.
    val scope = rememberCoroutineScope()

    // A peek height of zero hides the collapsed sheet entirely, so it can only be reached through
    // the button. The sheet column has a fixed height of 3000 dp, which is taller than a typical
    // screen.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .height(3000.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "This is a bottom sheet")
                // partialExpand settles at the peek height, which is zero here, so this acts as
                // closing the sheet.
                Button(onClick = { scope.launch { bottomSheetState.partialExpand() } }, modifier = Modifier.padding(top = 16.dp)) {
                    Text(text = "Close Sheet")
                }
                // The lazy list emits ten identical rows inside the fixed-height column.
                LazyColumn(){
                    items(10){
                        Text(text = "IMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM")
                    }
                }
            }
        },
        content = {

            Button(
                onClick = {
                    scope.launch { bottomSheetState.expand() }
                },
                modifier = Modifier.padding(16.dp)
            ) {
                Text(text = "Show Bottom Sheet")
            }
        }
    )
}
@ExperimentalMaterial3Api
@Composable
fun ss(){
    // ss keeps the default peek height, so part of the sheet shows from the start over the empty
    // content.
    val scaffoldState = rememberBottomSheetScaffoldState()
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetContent = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // With maxLines set to 1 and Ellipsis overflow, any text past one line is cut off
                // and ends with an ellipsis.
                Text("This is the sheet content", modifier = Modifier.padding(16.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
                Button(onClick = { }) {
                    Text("Click Me")
                }
            }
        },
        content = {}

    )
}
