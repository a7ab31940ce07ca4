/*
 * Renders the body of a focus widget in Glance: a tappable header box that runs a refresh
 * callback, followed by a lazy grid of course cards for today or tomorrow. The caller passes a
 * size class, a data source code, theme and text settings, and MutableState holders for the
 * current time, the today/tomorrow switch and four course lists, which the grid content reads when
 * it runs. The source code selects community or Jxglstu lists, the switch selects the day, and a
 * holiday check for that day suppresses every item. Today's Jxglstu cards are built inline here,
 * while the other three cases use item builder functions.
 */
package com.taltato.schedule.receiver.widget.focus

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.lazy.GridCells
import androidx.glance.appwidget.lazy.LazyVerticalGrid
import androidx.glance.appwidget.lazy.LazyVerticalGridScope
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.TextDecoration
import com.taltato.schedule.logic.util.sys.JxglstuCourseSchedule
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.logic.util.sys.datetime.isHoliday
import com.taltato.schedule.logic.util.sys.datetime.isHolidayTomorrow
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.receiver.widget.util.WidgetCardListItem
import com.taltato.schedule.ui.screen.home.calendar.multi.CourseType
import com.taltato.schedule.ui.screen.home.focus.funiction.parseTimeItem

/**
 * size acts as a layout class: 0 draws an empty box, 1 or 2 give a single grid column, and larger
 * values give two columns.
 */
@Composable
private fun FocusWidgetMyContent2(
    size: MutableIntState,
    courseDataSource: Int,
    textSize: Float,
    isDarkTheme: Boolean,
    timeNow: State<String>,
    context: Context,
    showTomorrow: MutableState<Boolean>,
    tomorrowCourseList: MutableState<List<CommunityCourseDetail>>,
    todayCourseList: MutableState<List<CommunityCourseDetail>>,
    tomorrowJxglstuList: MutableState<List<JxglstuCourseSchedule>>,
    todayJxglstuList: MutableState<List<JxglstuCourseSchedule>>
) {
    // For size 0 the box fills the widget but has no children, so no header or list is drawn.
    if (size.intValue == 0) {
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
        }
    } else {
        // Narrow widgets show a single column
        val showSingle = size.intValue <= 2
        Column {
            // The header's top padding is 1.5 times widgetPadding, so 10.dp would give 15.dp;
            // tapping anywhere in it runs RefreshWidgetAction with no parameters.
            Box(
                modifier = GlanceModifier.padding(
                    start = widgetPadding * 2,
                    top = (widgetPadding.value * 1.5).dp,
                    end = widgetPadding * 2,
                    bottom = widgetPadding
                )
                    .clickable(
                        onClick = actionRunCallback<RefreshWidgetAction>(
                            actionParametersOf()
                        )
                    ),
                content = FocusWidgetBoxContent(context, size)
            )

            // Follows showSingle, so size 2 gives one column and size 3 gives two.
            val gridCells = GridCells.Fixed(if (showSingle) 1 else 2)


            // The lambda is rebuilt only when one of these keys differs; timeNow is keyed as the
            // State object itself, and the lists and showTomorrow are read through .value each
            // time the lambda runs.
            val listContent: LazyVerticalGridScope.() -> Unit = remember(
                courseDataSource,
                showSingle,
                textSize,
                isDarkTheme,
                timeNow
            ) {
                {
                    // Any code other than COMMUNITY falls through to the Jxglstu lists.
                    if (courseDataSource == CourseType.COMMUNITY.code) {
                        if (showTomorrow.value) {
                            // When tomorrow is a holiday no items are added, so the grid stays
                            // empty even if tomorrow's list has entries.
                            if (!isHolidayTomorrow()) {
                                items(
                                    count = tomorrowCourseList.value.size,
                                    itemContent = FocusWidgetCommunityTomorrowItem(
                                        showSingle,
                                        textSize,
                                        tomorrowCourseList,
                                        isDarkTheme
                                    )
                                )
                            }
                        } else {
                            // Same rule for today: a holiday suppresses the whole list.
                            if (!isHoliday()) items(
                                count = todayCourseList.value.size,
                                itemContent = FocusWidgetCommunityTodayItem(
                                    showSingle,
                                    textSize,
                                    todayCourseList,
                                    timeNow,
                                    isDarkTheme
                                )
                            )
                        }
                    } else {
                        // Same tomorrow/today and holiday split as the community branch.
                        if (showTomorrow.value) {
                            if (!isHolidayTomorrow()) {
                                items(
                                    tomorrowJxglstuList.value.size,
                                    itemContent = FocusWidgetJxglstuTomorrowItem(
                                        showSingle,
                                        textSize,
                                        tomorrowJxglstuList,
                                        isDarkTheme
                                    )
                                )
                            }
                        } else {
                            if (!isHoliday()) {
                                // it is the item index into the current todayJxglstuList value.
                                items(todayJxglstuList.value.size) {
                                    val item = todayJxglstuList.value[it]
                                    // Start and end are rebuilt as hour:minute strings from
                                    // parseTimeItem so getTimeState can compare them with
                                    // timeNow.value.
                                    val fixedStart =
                                        parseTimeItem(item.time.start.hour) + ":" + parseTimeItem(
                                            item.time.start.minute
                                        )
                                    val fixedEnd =
                                        parseTimeItem(item.time.end.hour) + ":" + parseTimeItem(
                                            item.time.end.minute
                                        )
                                    // Only the first element of the returned pair is used; an
                                    // ENDED state strikes the title through, and the state also
                                    // drives FocusWidgetItemContent's leading content.
                                    val state =
                                        DateTimeManager.getTimeState(fixedStart, fixedEnd, timeNow.value).first
                                    // With two columns, even indices sit on the left and get the
                                    // end gap: indices 0 and 2 are padded, 1 and 3 are not, and a
                                    // single column never pads the end.
                                    WidgetCardListItem(
                                        textSize = textSize,
                                        modifier = GlanceModifier.padding(
                                            start = 0.dp,
                                            top = 0.dp,
                                            // Gap between the two grid columns
                                            end = if (it % 2 == 0 && !showSingle) widgetPadding else 0.dp,
                                            bottom = widgetPadding
                                        ).clickable(onClick = actionRunCallback<OpenMainWithFlagsAction>(
                                            actionParametersOf(

                                            )
                                        )),
                                        leadingContent = FocusWidgetItemContent(state,isDarkTheme),
                                        title = "$fixedStart-$fixedEnd",
                                        titleTextDecoration = if (state == DateTimeManager.TimeState.ENDED) TextDecoration.LineThrough else TextDecoration.None,
                                        subtitle = item.courseName,
                                        description = item.place
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The horizontal padding equals the header's start and end padding so the cards line
            // up under it; top is 0 because the header already has bottom padding.
            LazyVerticalGrid (
                gridCells = gridCells,
                modifier = GlanceModifier.fillMaxSize().padding(
                    start = widgetPadding * 2,
                    top = 0.dp,
                    end = widgetPadding * 2,
                    bottom = 0.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = listContent
            )
        }
    }
}
