package com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson
import com.taltato.schedule.ui.component.container.CardListItem
import com.talvevo.common.ui.component.text.ScrollText

@Composable
fun TermFirstlyInfo(list: List<JxglstuLesson>) {
    // An empty list draws nothing. Otherwise the first lesson's semester stands for the whole
    // list.
    if (list.isEmpty()) return
    val info = list[0].semester
    CardListItem(
        headlineContent = { ScrollText(info.nameZh) },
        overlineContent = { Text(info.startDate + " ~ " + info.endDate) },
        supportingContent = { Text("学分 " + list.periodsSum()) },
        leadingContent = { Icon(painterResource(R.drawable.calendar), contentDescription = null) },
        color = MaterialTheme.colorScheme.secondaryContainer
    )
}

/**
 * Sums course credits and counts a null credit as 0.0, e.g. 2.0, null and 3.5 give 5.5.
 */
private fun List<JxglstuLesson>.periodsSum(): Double {
    var sum = 0.0
    forEach {
        sum += (it.course.credits ?: 0.0)
    }
    return sum
}
