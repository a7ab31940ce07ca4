/*
 * Compose screen where the user picks a dormitory building, a side (S or N) and a room number,
 * then asks the view model for the dormitory score and sees either a loading view or the result
 * list. Starting values are read from SharePrefs into remembered state. A row of chips opens the
 * building menu, flips the side, and shows or hides the room field. The query button sends the
 * four values to vm.queryDormitoryScore and passes the shared loading state to postObserveXuanqu,
 * which is what moves the screen from LoadingContent to ResultList. Until the first query, a tall
 * spacer fills the area under the chips.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.utils.SharePrefs

/**
 * Placeholder that takes up 700dp of height when space is true and adds nothing when it is false;
 * the screen passes true only until the first query is made.
 */
@Composable
fun space(
    space: Boolean,
) {
    if (space){
        Spacer(Modifier.height(700.dp))
    }
}

// 宿舍成绩页面
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DormitoryScoreUI(
    vm: LoginSuccessViewModel,
) {

    // Read from the "Room" key when the state is first remembered, or an empty string if the key
    // is missing; no control on this screen changes it, so the stored value goes unchanged as the
    // third query argument.
    var code by remember { mutableStateOf(SharePrefs.prefs.getString("Room","") ?: "") }
    var clicked by remember { mutableStateOf(false) }
    // The MutableState holder is kept as well as being delegated into loading, because
    // postObserveXuanqu needs the holder itself to write false into it; a plain Boolean would hand
    // it only a copy.
    val loadingState = remember { mutableStateOf(true) }
    var loading by loadingState
    var space by remember { mutableStateOf(true) }
    // Falls back to "0" when no building is stored, and that "0" is sent with the query until the
    // user picks a number from 1 to 10 in the menu.
    var buildingsNumber by remember { mutableStateOf(SharePrefs.prefs.getString("BuildNumber", "0") ?: "0") }
    // The initial "S" is overwritten on every composition by the line that derives NS from
    // NSBoolean.
    var NS by remember { mutableStateOf("S") }
    var NSBoolean by remember { mutableStateOf(SharePrefs.prefs.getBoolean("NS",true)) }
    var roomNumber by remember { mutableStateOf(SharePrefs.prefs.getString("RoomNumber","") ?: "") }
    var showitem by remember { mutableStateOf(false) }
    var showitem4 by remember { mutableStateOf(false) }

    // Worked out again on every recomposition, so flipping the side chip changes both its label
    // and the next query; true, which is also the default when nothing is stored, gives "S", and
    // false gives "N".
    NS = if (NSBoolean) "S" else "N"

    // Only closes the menu; because it is keyed on showitem, a new lambda is built each time the
    // menu opens or closes.
    val onDismiss = remember(showitem) { { showitem = false  } }

    // 楼栋选择菜单
    DropdownMenu(
        expanded = showitem,
        onDismissRequest = onDismiss,
        offset = DpOffset(15.dp,0.dp)
    ) {
        // Each of the ten items stores its own number as a string and closes the menu, so adding a
        // building means adding another item here.
        DropdownMenuItem(text = { Text(text = "1") }, onClick = {
            buildingsNumber = "1"
            showitem = false
        })
        DropdownMenuItem(text = { Text(text = "2") }, onClick = {
            buildingsNumber = "2"
            showitem = false
        })
        DropdownMenuItem(text = { Text(text = "3") }, onClick = {
            buildingsNumber = "3"
            showitem = false
        })
        DropdownMenuItem(text = { Text(text = "4") }, onClick = {
            buildingsNumber = "4"
            showitem = false
        })
        DropdownMenuItem(text = { Text(text = "5") }, onClick = {
            buildingsNumber = "5"
            showitem = false
        })
        DropdownMenuItem(text = { Text(text = "6") }, onClick = {
            buildingsNumber = "6"
            showitem = false
        })
        DropdownMenuItem(text = { Text(text = "7") }, onClick = {
            buildingsNumber = "7"
            showitem = false
        })
        DropdownMenuItem(text = { Text(text = "8") }, onClick = {
            buildingsNumber = "8"
            showitem = false
        })
        DropdownMenuItem(text = { Text(text = "9") }, onClick = {
            buildingsNumber = "9"
            showitem = false
        })
        DropdownMenuItem(text = { Text(text = "10") }, onClick = {
            buildingsNumber = "10"
            showitem = false
        })
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            val colors = TopAppBarDefaults.mediumTopAppBarColors(
                containerColor = Color.Transparent,
                titleContentColor = MaterialTheme.colorScheme.primary
            )
            TopAppBar(
                title = { DormitoryScoreTitle() },
                colors = colors,
                actions = {
                    FilledTonalButton(onClick = {
                        showitem4 = false
                        clicked = true
                        loading = true
                        vm.queryDormitoryScore(
                            buildingsNumber,
                            roomNumber,
                            code,
                            NS
                        )
                        // The result observer ends the loading view once the result has come.
                        postObserveXuanqu(vm, loadingState)
                    }) {
                        Text(text = "查询")
                    }
                }
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            Column {
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // Toggles the building menu declared above; since the menu's expanded flag is
                    // showitem, a second tap closes it again.
                    AssistChip(
                        onClick = {
                            showitem = !showitem
                        },
                        label = {
                            ChipLabel1(buildingsNumber)
                        },

                        )
                    Spacer(Modifier.width(10.dp))
                    // Flips the side; the chip label follows through NS on the next recomposition.
                    AssistChip(
                        onClick = {
                            NSBoolean = !NSBoolean
                        },
                        label = {
                            ChipLabel2(NS)
                        },

                        )
                    Spacer(Modifier.width(10.dp))
                    // Shows or hides the room-number field below; pressing the query button also
                    // hides it.
                    AssistChip(
                        onClick = {
                            showitem4 = !showitem4
                        },
                        label = {
                            ChipLabel3(roomNumber)
                        },

                        )
                }               // 顶部
                Spacer(modifier = Modifier.height(7.dp))

                // Enter combines a slide down from above, a vertical expansion, a scale-up from
                // the top centre and a fade from 0.3 alpha; exit slides, shrinks, fades out fully
                // and grows to 1.2 scale while it disappears.
                AnimatedVisibility(
                    visible = showitem4,
                    enter = slideInVertically(initialOffsetY = { fullHeight -> -fullHeight }) + // 从顶部滑入
                            expandVertically(expandFrom = Alignment.Top) + // 从顶部展开
                            scaleIn(transformOrigin = TransformOrigin(0.5f, 0f)) + // 从顶部中间放大
                            fadeIn(initialAlpha = 0.3f), // 从半透明开始变清晰
                    exit = slideOutVertically() + // 滑出
                            shrinkVertically() + // 收缩
                            fadeOut(targetAlpha = 0f) + // 变透明
                            scaleOut(targetScale = 1.2f) // 放大后消失
                ) {
                    // 寝室号输入
                    TextField(
                        value = roomNumber,
                        onValueChange = { roomNumber = it },
                        label = { Text(text = "寝室号") },
                        singleLine = true
                    )
                }

                // The placeholder row holds the 700dp spacer only while space is true.
                Row (
                    modifier =Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    space(space)
                }      // 占位组件，具体见space函数

                // clicked is never set back to false, so once a first query has been made this
                // block stays in the layout for the rest of the screen's life.
                if (clicked) {
                    // Setting the state here, during composition, causes one more recomposition,
                    // in which space(false) adds nothing and the placeholder is gone.
                    space = false
                    // 加载逻辑
                    AnimatedVisibility(
                        visible = loading,
                        enter = fadeIn(initialAlpha = 0f), // 淡入
                        exit = fadeOut(targetAlpha = 0f)   // 淡出
                    ) {
                        // The two AnimatedVisibility blocks use opposite conditions, so only one
                        // is the target at a time: tapping the button sets loading to true and
                        // this view fades in, and when the observer writes false the result list
                        // fades in instead.
                        LoadingContent()
                    }
                    AnimatedVisibility(
                        visible = !loading,
                        enter = fadeIn(initialAlpha = 0f), // 淡入
                        exit = fadeOut(targetAlpha = 0f)   // 淡出
                    ){
                        // ResultList gets the same vm the query ran on, so it reads the results of
                        // the last queryDormitoryScore call.
                        ResultList(vm)
                    }
                }
            }
        }
    }
}
