/*
 * Draws one row of a course search result as a card and passes its clicks to states owned by the
 * caller. When the row enters composition, and again whenever its course id changes, it loads that
 * course's select info through the cookie. Tapping the row body fills the name, index and id
 * states and opens the info sheet. Tapping the trailing button sets only the id and opens the
 * other sheet.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.SelectCourse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.taltato.schedule.R
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.datamodel.Jxglstu.SelectCourseInfo

@Composable
internal fun LazyItemScope.SelectCourseItem(
    searchList: List<SelectCourseInfo>,
    index: Int,
    cookie: String,
    vm: LoginSuccessViewModel,
    showBottomSheetInfo: MutableState<Boolean>,
    courseName: MutableState<String>,
    stuNum: MutableState<Int>,
    id: MutableState<Int>,
    showBottomSheet: MutableState<Boolean>
) {
    // This reads the list directly, so index must lie within searchList's bounds or the row
    // throws.
    val item = searchList[index]
    val selectCount = remember { mutableStateOf("0") }
    
    // The effect is keyed on item.id, so a reused row reloads when it shows a different course but
    // not on every recomposition.
    LaunchedEffect(key1 = item.id) {
        selectCourseInfoLoad(cookie = cookie, vm = vm, courseId = item.id)
    }
    
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 5.dp),
        shape = MaterialTheme.shapes.medium,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp,
        )
    ) {
        // The supporting text adds the remark on its own line only when the remark is non-null.
        ListItem(
            headlineContent = { Text(item.course.nameZh) },
            overlineContent = {
                Text("代码 ${item.code}" + "\n已选 ${selectCount.value} / ${item.limitCount}")
            },
            supportingContent = {
                Text(item.nameZh + if (item.remark != null) "\n" + item.remark else "")
            },
            trailingContent = {
                FilledTonalIconButton(
                    onClick = {
                        id.value = item.id
                        showBottomSheet.value=true
                    }
                ) {
                    Icon(painterResource(R.drawable.subscriptions), null)
                }
            },
            modifier = Modifier.clickable {
                // Stores the row's list position in stuNum, along with the course name and id, for
                // the info sheet to use.
                showBottomSheetInfo.value = true
                courseName.value = item.course.nameZh
                stuNum.value = index
                id.value = item.id
            }
        )
    }
}
