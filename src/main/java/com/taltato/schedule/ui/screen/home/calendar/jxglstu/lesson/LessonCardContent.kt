/*
 * Renders the text inside a lesson card from a list of CardBean entries, picking a layout by list
 * size. One entry is split on newlines into course name, teacher and an optional location, shown
 * centered, with the teacher row taking the leftover height. Any other count, including zero,
 * shows one scrollable, top-aligned text built from the first entry and the entry count.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu.lesson

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.style.CalendarStyle

/**
 * Holds the entries to show and the calendar style that supplies every text size here.
 */
internal class LessonCardContent(
    private val texts: List<CardBean>,
    private val style: CalendarStyle
) {
    /**
     * An operator extension on ColumnScope, so an instance is invoked like a composable inside a
     * Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // 只有一节课时，使用居中显示
        if (texts.size == 1) {
            // The text needs at least two lines, since index 1 is read without a check;
            // "Math\nTeacher\nRoom 101" gives all three rows.
            val textList = texts[0].text.split("\n")
            val courseName = textList[0]
            val teacher = textList[1]
            // Lines past the third are ignored, and with exactly two lines the location row is
            // left out.
            val location = if (textList.size >= 3) textList[2] else null

            // SpaceBetween keeps the name at the top and the last row at the bottom, while the
            // weighted Box takes the height between them.
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = CARD_NORMAL_DP),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = courseName,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = style.textSize,
                    textAlign = TextAlign.Center
                )
                // 中间部分占满剩余空间，内容靠上居中
                Box(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Text(
                        text = teacher,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = style.textSize,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                if (location != null) {
                    Text(
                        text = location,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = style.textSize,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // 当有多节课时，使用可滚动的靠上显示
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val displayText = if (texts.size == 1) {
                    texts[0].text
                } else if (texts.size > 1) {
                    // Three entries whose first text starts "Math\n" show "Math", then "3节课冲突",
                    // then "点击查看".
                    texts[0].text.substringBefore("\n") + "\n${texts.size}节课冲突\n点击查看"
                } else {
                    ""
                }

                // An empty list reaches here with an empty string, so the card stays blank.
                Text(
                    text = displayText,
                    fontSize = style.textSize,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
