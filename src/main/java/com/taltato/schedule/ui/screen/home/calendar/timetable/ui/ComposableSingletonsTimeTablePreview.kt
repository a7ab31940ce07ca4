/*
 * Holds two reusable composable lambdas for timetable preview screens: an icon for row-based slots
 * and a spacer item for lazy grids.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/**
 * A null contentDescription makes accessibility services treat the close icon as decorative, and
 * the RowScope receiver lets it fill row-based slots such as button content.
 */
internal val closeIcon: @Composable RowScope.() -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null
        )
    }

/**
 * The height is APP_HORIZONTAL_DP plus padding, so this grid spacer's height differs from the list
 * spacer's by padding.
 */
internal val gridSpacerItem: @Composable LazyGridItemScope.() -> Unit =
    { Spacer(Modifier.height(APP_HORIZONTAL_DP + padding)) }
