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
 * Each lambda is built once as a field of this object and reused on every call. All of them read
 * the shared today value each time they compose.
 */
object `ComposableSingletons$SchoolCardKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.credit_card), "Localized description")
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.add), "Localized description")
    }

    /**
     * toString() on a null chain gives the literal text "null", so with no exam today this shows
     * "null" rather than nothing.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Text(today?.todayExam?.courseName.toString())
    }

    /**
     * The template turns each missing part into "null", e.g. a missing endTime shows as
     * "<start>~null".
     */
    internal val lambda_4: @Composable () -> Unit = {
        Text("${today?.todayExam?.startTime}~${today?.todayExam?.endTime}")
    }

    internal val lambda_5: @Composable () -> Unit = {
        Text(today?.todayExam?.place.toString())
    }

    internal val lambda_6: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.draw), "")
    }

    // Today's exam card
    internal val lambda_7: @Composable ColumnScope.() -> Unit = {
        ListItem(
            headlineContent = lambda_3,
            overlineContent = lambda_4,
            supportingContent = lambda_5,
            leadingContent = lambda_6
        )
    }

    internal val lambda_8: @Composable () -> Unit = {
        Text(today?.todayCourse?.courseName.toString())
    }

    internal val lambda_9: @Composable () -> Unit = {
        Text("${today?.todayCourse?.startTime}~${today?.todayCourse?.endTime}  ${today?.todayCourse?.place}")
    }

    /**
     * Unlike the other lines, a null className emits no Text at all, which leaves the supporting
     * slot empty.
     */
    internal val lambda_10: @Composable () -> Unit = {
        today?.todayCourse?.className?.let { Text(it) }
    }

    internal val lambda_11: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.calendar), "")
    }

    // Today's course card
    internal val lambda_12: @Composable ColumnScope.() -> Unit = {
        ListItem(
            headlineContent = lambda_8,
            overlineContent = lambda_9,
            supportingContent = lambda_10,
            leadingContent = lambda_11
        )
    }

    internal val lambda_13: @Composable () -> Unit = {
        Text(today?.bookLending?.bookName.toString())
    }

    internal val lambda_14: @Composable () -> Unit = {
        Text("借阅于 ${today?.bookLending?.outTime}\n应还于 ${today?.bookLending?.dueTime}")
    }

    /**
     * returnTime goes through the template even when null, giving "归还时间 null".
     */
    internal val lambda_15: @Composable () -> Unit = {
        Text("归还时间 ${today?.bookLending?.returnTime}")
    }

    internal val lambda_16: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.book), "")
    }

    // Book lending card
    internal val lambda_17: @Composable ColumnScope.() -> Unit = {
        ListItem(
            headlineContent = lambda_13,
            overlineContent = lambda_14,
            supportingContent = lambda_15,
            leadingContent = lambda_16
        )
    }

    internal val lambda_18: @Composable () -> Unit = {
        Text(today?.todayActivity?.activityName.toString())
    }

    /**
     * Only the start time is shown. The activity card has no supporting line, so this is its only
     * timing detail.
     */
    internal val lambda_19: @Composable () -> Unit = {
        Text(today?.todayActivity?.startTime.toString())
    }

    internal val lambda_20: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.schedule), "")
    }

    // Today's activity card
    internal val lambda_21: @Composable ColumnScope.() -> Unit = {
        ListItem(
            headlineContent = lambda_18,
            overlineContent = lambda_19,
            leadingContent = lambda_20
        )
    }
}
