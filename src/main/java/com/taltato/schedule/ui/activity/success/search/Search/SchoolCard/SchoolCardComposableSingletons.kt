/*
 * Builds four Material 3 ListItem cards from the shared today value: today's exam, today's course,
 * a book lending and today's activity. Each card fills its headline, overline, supporting and
 * leading slots with smaller lambdas stored as fields here, so the same instances serve every
 * composition. The text lambdas read today only when they compose, so they show whatever it holds
 * at that moment.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.SchoolCard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.Activity.success.focus.Focus.today

/**
 * Object properties initialize in declaration order, so each slot lambda is assigned before the
 * card that refers to it.
 */
object `ComposableSingletons$SchoolCardKt` {
    /**
     * Unlike the card icons, this and addIcon pass a content description, which screen readers
     * announce.
     */
    internal val creditCardIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.credit_card), "Localized description")
    }

    internal val addIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.add), "Localized description")
    }

    /**
     * If today or todayExam is null, the safe calls give null, and toString() shows the literal
     * text "null" rather than throwing.
     */
    internal val examNameText: @Composable () -> Unit = {
        Text(today?.todayExam?.courseName.toString())
    }

    /**
     * Renders as start~end, and a null link prints as "null", giving "null~null" when no exam is
     * set.
     */
    internal val examTimeText: @Composable () -> Unit = {
        Text("${today?.todayExam?.startTime}~${today?.todayExam?.endTime}")
    }

    internal val examPlaceText: @Composable () -> Unit = {
        Text(today?.todayExam?.place.toString())
    }

    internal val examIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.draw), "")
    }

    // Today's exam card
    internal val examCard: @Composable ColumnScope.() -> Unit = {
        ListItem(
            headlineContent = examNameText,
            overlineContent = examTimeText,
            supportingContent = examPlaceText,
            leadingContent = examIcon
        )
    }

    internal val courseNameText: @Composable () -> Unit = {
        Text(today?.todayCourse?.courseName.toString())
    }

    /**
     * Joins the time range and the place with two spaces, so 8:00, 9:40 and A give "8:00~9:40  A".
     */
    internal val courseTimePlaceText: @Composable () -> Unit = {
        Text("${today?.todayCourse?.startTime}~${today?.todayCourse?.endTime}  ${today?.todayCourse?.place}")
    }

    /**
     * Emits no Text when className or any earlier link is null, so the supporting slot stays blank
     * rather than showing "null".
     */
    internal val courseClassText: @Composable () -> Unit = {
        today?.todayCourse?.className?.let { Text(it) }
    }

    internal val courseIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.calendar), "")
    }

    // Today's course card
    internal val courseCard: @Composable ColumnScope.() -> Unit = {
        ListItem(
            headlineContent = courseNameText,
            overlineContent = courseTimePlaceText,
            supportingContent = courseClassText,
            leadingContent = courseIcon
        )
    }

    internal val bookNameText: @Composable () -> Unit = {
        Text(today?.bookLending?.bookName.toString())
    }

    /**
     * The newline puts the borrowed-on and due-on labels on separate lines within the overline
     * slot.
     */
    internal val bookLendingText: @Composable () -> Unit = {
        Text("借阅于 ${today?.bookLending?.outTime}\n应还于 ${today?.bookLending?.dueTime}")
    }

    /**
     * A null returnTime prints as "null" after the label.
     */
    internal val bookReturnText: @Composable () -> Unit = {
        Text("归还时间 ${today?.bookLending?.returnTime}")
    }

    internal val bookIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.book), "")
    }

    // Book lending card
    internal val bookLendingCard: @Composable ColumnScope.() -> Unit = {
        ListItem(
            headlineContent = bookNameText,
            overlineContent = bookLendingText,
            supportingContent = bookReturnText,
            leadingContent = bookIcon
        )
    }

    internal val activityNameText: @Composable () -> Unit = {
        Text(today?.todayActivity?.activityName.toString())
    }

    /**
     * Shows only the start time, and the activity card sets no supporting slot, so it has two text
     * lines.
     */
    internal val activityTimeText: @Composable () -> Unit = {
        Text(today?.todayActivity?.startTime.toString())
    }

    internal val activityIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.schedule), "")
    }

    // Today's activity card
    internal val activityCard: @Composable ColumnScope.() -> Unit = {
        ListItem(
            headlineContent = activityNameText,
            overlineContent = activityTimeText,
            leadingContent = activityIcon
        )
    }
}
