/*
 * Renders the body of one timetable cell from a list of course entries that share the same slot.
 * With exactly one entry it shows the period range, the course name and, if present, the place.
 * With more than one it shows the first entry's period range, a count of the clashing courses and
 * the first character of each name. An empty list draws nothing. Text sizes and line heights come
 * in through the constructor, so the caller sets the typography while the layout stays fixed here.
 */
package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.taltato.schedule.network.api.model.response.json.zhijian.ZhiJianCourseTableDto
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP

/**
 * Holds the entries and text metrics for one cell; the two place values style the top period line
 * and the footer line, and the other two style the centred middle line.
 */
internal class ZhiJianCourseTableItemContent(
    private val itemList: List<ZhiJianCourseTableDto>,
    private val placeTextSize: TextUnit,
    private val placeTextLineHeight: TextUnit,
    private val textSize: TextUnit,
    private val lineHeight: TextUnit,
) {
    @Composable
    fun ColumnScope.Content() {
        // The branch depends only on the list size: 1 gives the detail layout, 2 or more gives the
        // clash summary, and 0 matches neither.
        if (itemList.size == 1){
            val item = itemList[0]
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = CARD_NORMAL_DP, vertical = 0.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Period label: startPeriod 3 and endPeriod 4 give "3-4节". It is kept to one
                // clipped line so it never pushes the name down.
                Text(
                    text = "${item.startPeriod}-${item.endPeriod}节",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = CARD_NORMAL_DP),
                    fontSize = placeTextSize,
                    textAlign = TextAlign.Center,
                    lineHeight = placeTextLineHeight,
                    overflow = TextOverflow.Clip,
                    maxLines = 1
                )
                // The weighted Box takes all the height left after the top and bottom texts. With
                // SpaceBetween, this pins the period label to the top edge and the place to the
                // bottom, with the name centred between them.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item.courseName,
                        modifier = Modifier
                            .fillMaxWidth(),
                        fontSize = textSize,
                        textAlign = TextAlign.Center,
                        lineHeight = lineHeight,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // A null place leaves out the footer text, so the weighted Box stretches to the
                // bottom edge.
                item.place?.let{
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = CARD_NORMAL_DP),
                        fontSize = placeTextSize,
                        textAlign = TextAlign.Center,
                        lineHeight = placeTextLineHeight
                    )
                }

            }
        }else if(itemList.size>1) {
            // Several courses share this slot: show the conflict count and the first character of each name
            val shortNameList = itemList.map { it.courseName[0] }
            // Courses named "数学" and "物理" give "数,物"; the characters follow the list order.
            val shortName = shortNameList.joinToString(",")
            // Only the first entry's periods are shown, even if the clashing entries cover
            // different ranges.
            val item = itemList[0]
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = CARD_NORMAL_DP, vertical = 0.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "${item.startPeriod}-${item.endPeriod}节",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = CARD_NORMAL_DP),
                    fontSize = placeTextSize,
                    textAlign = TextAlign.Center,
                    lineHeight = placeTextLineHeight,
                    overflow = TextOverflow.Clip,
                    maxLines = 1
                )

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // With three entries this reads "3节课冲突".
                    Text(
                        text = "${itemList.size}节课冲突",
                        modifier = Modifier
                            .fillMaxWidth(),
                        fontSize = textSize,
                        textAlign = TextAlign.Center,
                        lineHeight = lineHeight,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // This footer always appears, unlike the optional place line in the single-entry
                // layout.
                Text(
                    text = shortName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = CARD_NORMAL_DP),
                    fontSize = placeTextSize,
                    textAlign = TextAlign.Center,
                    lineHeight = placeTextLineHeight
                )
            }

        }


    }

}
