/*
 * Renders one teacher as a clickable card in a lazy list, picking the entry by index from the list
 * the class holds. The department text is cleaned once, then shared by the overline text and the
 * bottom icon slot, while the role line is built from three teacher fields. A click launches
 * teacherClickAction in the stored scope with the teacher and the department's icon.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.teacherSearch

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.taltato.schedule.network.api.model.response.json.teacher.TeacherData
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.icon.departmentIcon
import com.taltato.schedule.ui.component.icon.filterDepartmentName
import com.talvevo.common.logic.util.remove
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TeacherListItem(
    private val dataList: List<TeacherData>,
    private val scope: CoroutineScope,
    private val context: Context
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope, index: Int
    ) {
        // The index must lie within dataList, or this throws IndexOutOfBoundsException.
        val item = dataList[index]
        // Strips literal "&nbsp;" markup before filtering, so the filter sees plain text.
        val department = item.department.remove("&nbsp;").filterDepartmentName()
        // Resolved here so the click handler gets the same icon the card shows.
        val departmentIcon = department.departmentIcon()
        // Keeps only filled-in fields: for job "Lecturer", tutor "" and doctorTutor " ", role is
        // ["Lecturer"].
        val role = listOf(item.job, item.tutor, item.doctorTutor).filter {
            it.isNotEmpty() && it.isNotBlank()
        }
        CardListItem(
            headline = { TeacherListCardSlot2(item) },
            overline = { TeacherListCardSlot3(department) },
            supportingText = { TeacherListCardSlot4(role) },
            trailingContent = {
                TeacherListCardSlot5(item)
            },
            bottomBar = {
                TeacherListCardSlot6(department)
            },
            actions = Modifier.clickable(
                onClick = {
                    scope.launch { context.teacherClickAction(item, departmentIcon) }
                }
            ),
        )
    }

}


@Composable
internal fun TeacherListCardSlot2(item: TeacherData) {
    Text(
        text = item.teacherDataName,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Medium
    )
}

@Composable
internal fun TeacherListCardSlot3(department: String) {
    Text(text = department)
}

@Composable
internal fun TeacherListCardSlot4(role: List<String>) {
    // Shows the list's toString, such as "[Lecturer, Tutor]", or "[]" when no role is filled.
    Text(text = "$role")
}

@Composable
internal fun TeacherListCardSlot5(item: TeacherData) {
    Text(text = item.job)
}


@Composable
internal fun TeacherListCardSlot6(department: String) {
    // Looks up the icon again from the cleaned department name passed in.
    Icon(
        painter = painterResource(department.departmentIcon()),
        contentDescription = null
    )
}
