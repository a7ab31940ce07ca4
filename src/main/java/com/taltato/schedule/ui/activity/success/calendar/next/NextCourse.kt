/*
 * Shows a list entry that, when tapped, may open a full-height bottom sheet of upcoming courses.
 * Each tap parses a JSON config from shared preferences. Only when that config's next flag is true
 * does the tap choose between opening the sheet and calling Login(); otherwise it shows a toast.
 * The sheet's top bar toggles showAll, which is passed with vmUI to NextCourseContent, so the bar
 * and the content share that one remembered flag.
 */
package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreTime
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.google.gson.Gson
import com.taltato.schedule.R
import com.taltato.schedule.ViewModel.UIViewModel
import com.taltato.schedule.logic.datamodel.MyAPIResponse
import com.taltato.schedule.logic.utils.SharePrefs
import com.taltato.schedule.ui.Activity.success.search.Search.More.Login
import com.taltato.schedule.ui.UIUtils.Round
import com.taltato.schedule.ui.UIUtils.MyToast

@Composable
fun NextCourse(ifSaved: Boolean,vmUI: UIViewModel){
    // skipPartiallyExpanded makes the sheet go straight to full expansion instead of stopping at a
    // half state.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This stays a State object rather than a delegate because both the dismiss callback and the
    // click handler write to it.
    val showBottomSheet = remember {
        mutableStateOf(false)
    }
    // The flag survives recomposition but resets when NextCourse leaves composition.
    var showAll by remember{
        mutableStateOf(false)
    }
    // The sheet is in composition only while this flag is true, so dismissing sets it false and
    // removes the sheet.
    if (showBottomSheet.value){
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet.value = false
            },
            sheetState = state,
            shape = Round(state),
        ) {
            Scaffold(modifier = Modifier.fillMaxSize(), topBar = {TopAppBar(title = {Text("最近的课程")}, colors = TopAppBarDefaults.mediumTopAppBarColors(
                containerColor = Color.Transparent,
                titleContentColor = MaterialTheme.colorScheme.primary,
            ), actions = {
                TextButton(onClick = { showAll = showAll.not() }) {
                    // The icon follows showAll, showing collapse while expanded and expand while
                    // collapsed.
                    Icon(painter = painterResource(id = if (showAll)R.drawable.collapse_content else R.drawable.expand_content), contentDescription = "")
                }
            })}, content = { NextCourseContent(vmUI,showAll) })
        }
    }
    // The whole item is clickable, and the config is read and parsed again from preferences on
    // every tap.
    ListItem(headlineContent = { Text("最近课程") }, modifier = Modifier.clickable {
        // Fallback developer config used when nothing has been stored under "my"
        if (Gson().fromJson(SharePrefs.prefs.getString("my", "{\n    \"Lessons\" : {\n        \"MyList\" : [\n        {\n            \"title\" : \"\",\n            \"time\"  : \"01-01\",\n            \"info\"  : \"\"\n        }\n    ],\n        \"Schedule\" : [\n            {\n            \"title\" : \"\",\n            \"time\" : \"01-01\",\n            \"info\"  : \"\"\n        }\n]\n},\n    \"SettingsInfo\" : {\n        \"version\" : \"正在获取\",\n        \"title\" : \"开发者接口\",\n        \"info\"  : \"本接口在不更新APP前提下可实时更新信息\"\n    },\n     \"semesterId\" : \"254\",\n    \"Notifications\" : [\n        {\n            \"title\" : \"\",\n            \"info\" : \"\",\n            \"remark\" : \"\"\n        }\n    ]\n}"), MyAPIResponse::class.java).next){
            if (ifSaved) {
                // A zero or missing FIRST value sends the user to Login() instead of the sheet.
                if(SharePrefs.prefs.getInt("FIRST",0) != 0) showBottomSheet.value = true
                else Login()
            } else showBottomSheet.value = true
        }else MyToast("入口暂未开放")
    }, leadingContent = { Icon(Icons.Filled.MoreTime, contentDescription = "") })
}
