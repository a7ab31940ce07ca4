/*
 * Draws a header row of day labels for the week that contains the given date, as a lazy grid with
 * one fixed column per cell. Both overloads find that week's Monday, step forward one day per
 * cell, show each date without its year, and underline the cell whose ISO string equals
 * DateTimeManager.date_yyyy_MM_dd. CalendarStyle(showAll) supplies the column count and spacing.
 * The backdrop overload puts each label on a circular surface drawn through
 * calendarSquareBackDrop. The other draws plain primary-colored text and makes today's label grow
 * briefly and shrink back.
 */
package com.taltato.schedule.ui.screen.home.calendar.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.component.button.CalendarSquareBackDropSource
import com.taltato.schedule.ui.component.button.calendarSquareBackDrop
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.style.CalendarStyle
import com.kyant.backdrop.Backdrop
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import java.time.LocalDate

@Composable
fun ScheduleTopDate(
    showAll: Boolean,
    today: LocalDate,
    backdrop: Backdrop
) {
    // ISO weekday values run from Monday = 1 to Sunday = 7, so a Thursday (4) goes back 3 days, a
    // Monday goes back 0 and a Sunday goes back 6.
    val mondayOfCurrentWeek = today.minusDays((today.dayOfWeek.value - 1).toLong())
    // This local shadows the parameter, so the week comes from the passed LocalDate while the
    // underline test below compares against DateTimeManager's string.
    val today = DateTimeManager.date_yyyy_MM_dd
    // Keyed on showAll, so the style is rebuilt only when that flag changes.
    val style = remember(showAll) { CalendarStyle(showAll) }
    val rowCount = style.rowCount

    Column(
        modifier = Modifier
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(CARD_NORMAL_DP * 0))
        // The horizontal padding is APP_HORIZONTAL_DP minus 1.75dp when showAll is set, and minus
        // 2.5dp otherwise.
        LazyVerticalGrid(
            columns = GridCells.Fixed(rowCount),
            modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP - if (showAll) 1.75f.dp else 2.5f.dp)
        ) {
            // Index 0 is Monday and index 6 is Sunday. Any count above seven carries on into the
            // following week.
            items(rowCount) { index ->
                val date = mondayOfCurrentWeek.plusDays(index.toLong()).toString()
                // LocalDate.toString gives yyyy-MM-dd, so this is true only when DateTimeManager's
                // string has exactly that form and value.
                val isToday = date == today
                Surface(
                    modifier = Modifier
                        .padding(end = if(index == rowCount - 1) 0.dp else style.everyPadding)
                        .clip(CircleShape)
                        .calendarSquareBackDrop(
                            backdrop = backdrop,
                            source = CalendarSquareBackDropSource.BUTTON
                        ),
                    shape = CircleShape,
                    color = Color.Transparent
                ) {
                    // substringAfter drops the year and its dash, so yyyy-MM-dd is shown as MM-dd.
                    Text(
                        text = date.substringAfter("-"),
                        modifier = Modifier.padding(horizontal = CARD_NORMAL_DP),
                        fontSize = if (showAll) 12.sp else 14.sp,
                        textDecoration = if (isToday) TextDecoration.Underline else TextDecoration.None,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Leaves twice CARD_NORMAL_DP of space below the grid.
        Spacer(modifier = Modifier.height(CARD_NORMAL_DP * 2))
    }
}

/**
 * Same grid without a backdrop: labels are drawn directly and today's label pulses once.
 */
@Composable
fun ScheduleTopDate(
    showAll: Boolean,
    today: LocalDate
) {
    val mondayOfCurrentWeek = today.minusDays((today.dayOfWeek.value - 1).toLong())
    val style = remember(showAll) { CalendarStyle(showAll) }
    val rowCount = style.rowCount
    Column(
        modifier = Modifier
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(CARD_NORMAL_DP * 0))
        LazyVerticalGrid(
            columns = GridCells.Fixed(rowCount),
            modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP - if (showAll) 1.75f.dp else 2.5f.dp)
        ) {
            items(rowCount) { index ->
                val date = mondayOfCurrentWeek.plusDays(index.toLong()).toString()
                val isToday = date == DateTimeManager.date_yyyy_MM_dd
                // Each cell remembers its own pulse flag for as long as it stays in the
                // composition.
                val animatedScale = remember { mutableStateOf(false) }
                val textSize = if (showAll) 12.sp else 14.sp
                // Keyed on isToday, so the flag turns on when the cell first composes as today or
                // later becomes today. This starts the pulse.
                LaunchedEffect(isToday) {
                    if (isToday) {
                        animatedScale.value = true
                    }
                }
                // While the flag is on, the target is 1.25; otherwise it is 1. The finished
                // listener clears the flag after the 400 ms grow, so the scale animates back to 1.
                // That gives one grow-and-shrink per trigger.
                val scale = animateFloatAsState(
                    targetValue = if (if (isToday) animatedScale.value else false) 1.25f else 1f,
                    animationSpec = tween(400),
                    label = "scaleAnimation",
                    finishedListener = {
                        if (isToday) animatedScale.value = false
                    }
                ).value
                Box(
                    modifier = Modifier.scale(scale),
                    contentAlignment = Alignment.Center
                ) {
                    // A shadow in the surface color with zero offset and a 10px blur draws a halo
                    // around the text, which helps it stand out from whatever lies behind.
                    Text(
                        text = date.substringAfter("-"),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = textSize,
                        textDecoration = if (isToday) TextDecoration.Underline else TextDecoration.None,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            shadow = Shadow(
                                color = MaterialTheme.colorScheme.surface.copy(alpha = 1f),
                                offset = Offset.Zero,
                                blurRadius = 10f
                            )
                        )
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(CARD_NORMAL_DP * 2))
    }
}
