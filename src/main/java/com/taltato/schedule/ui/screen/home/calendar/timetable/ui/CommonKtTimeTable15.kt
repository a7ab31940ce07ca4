/*
 * Draws one timetable cell as a centered column whose content depends on how many items share it.
 * A single item shows its start time, its name with an optional teacher, an optional place and its
 * end time. Two or more items collapse into the earliest start, a conflict count, the initials of
 * their names and the latest end. An empty list draws nothing. Time rows use the second color of
 * the pair on one clipped line, while the other rows use the default text color.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableItem

/**
 * The three size and line-height pairs go to the time rows, the place row and the middle label, in
 * that order.
 */
@Composable
fun CommonKtTimeTable15(
    list: List<TimeTableItem>,
    color: Pair<Color, Color>,
    timeTextSize: TextUnit,
    timeTextLineHeight: TextUnit,
    placeTextSize: TextUnit,
    placeTextLineHeight: TextUnit,
    textSize: TextUnit,
    lineHeight: TextUnit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Only sizes of one and above reach a branch, so an empty list leaves the column with no
        // children.
        if (list.size == 1) {
            val item = list[0]
            Text(
                text = item.startTime,
                modifier = Modifier.fillMaxWidth(),
                color = color.second,
                fontSize = timeTextSize,
                textAlign = TextAlign.Center,
                lineHeight = timeTextLineHeight,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
            // The weighted box takes all height left by the fixed rows, so the start time sits at
            // the top, the end time at the bottom, and the label is centered between them.
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ){
                // A null teacher adds nothing, so name "Math" with teacher "T" reads "Math@T", and
                // without a teacher just "Math".
                Text(
                    text = item.name + (item.teacher?.run{"@$this"} ?: ""),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = textSize,
                    textAlign = TextAlign.Center,
                    lineHeight = lineHeight,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // No place row is drawn when simplyPlace is null, and the weighted box then takes that
            // height as well.
            item.simplyPlace?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = placeTextSize,
                    textAlign = TextAlign.Center,
                    lineHeight = placeTextLineHeight
                )
            }

            Text(
                text = item.endTime,
                modifier = Modifier.fillMaxWidth(),
                color = color.second,
                fontSize = timeTextSize,
                textAlign = TextAlign.Center,
                lineHeight = timeTextLineHeight,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
        } else if (list.size>1){
            // Overlapping courses: show the combined time span and the number of conflicts
            val timePeriodString = list.minOf { it.startTime }
            // Start and end times are compared as strings, character by character, so with
            // zero-padded values such as "08:00" and "10:00" the minimum and maximum match clock
            // order.
            val endTimeString = list.maxOf { it.endTime }
            // This holds the first character of each item's name joined by commas, so "Math" and
            // "Physics" give "M,P".
            val placeString = list.joinToString(",") { it.name.substring(0,1) }

            Text(
                text = timePeriodString,
                modifier = Modifier.fillMaxWidth(),
                color = color.second,
                fontSize = timeTextSize,
                textAlign = TextAlign.Center,
                lineHeight = timeTextLineHeight,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )

            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ){
                // The label carries the item count, so three overlapping items read "冲突3项".
                Text(
                    text = "冲突${list.size}项",
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = textSize,
                    textAlign = TextAlign.Center,
                    lineHeight = lineHeight,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Unlike the single-item branch, this row is drawn every time, since the initials
            // string always has content here.
            Text(
                text = placeString,
                modifier = Modifier.fillMaxWidth(),
                fontSize = placeTextSize,
                textAlign = TextAlign.Center,
                lineHeight = placeTextLineHeight
            )

            Text(
                text = endTimeString,
                modifier = Modifier.fillMaxWidth(),
                color = color.second,
                fontSize = timeTextSize,
                textAlign = TextAlign.Center,
                lineHeight = timeTextLineHeight,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )

        }

    }
}
