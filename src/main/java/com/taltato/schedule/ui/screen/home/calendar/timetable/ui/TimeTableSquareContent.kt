/*
 * Draws one timetable grid square as a clickable Material Surface. Its colors, shared-container
 * transition key and fill strategy depend on how many items the square holds and on their type.
 * The constructor fixes the styling options once, and invoke is then called for each square with
 * that square's items. A click goes to onSquareClick when one is given; otherwise, like every long
 * click, it pushes a TimeTableSquareWindow onto floatingController. CommonKtTimeTable15 draws the
 * text inside.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.ui

import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

import com.taltato.schedule.ui.component.button.CalendarSquareBackDropSource
import com.taltato.schedule.ui.component.button.calendarSquareBackDrop
import com.taltato.schedule.ui.nav.destination.AddEventDestination
import com.taltato.schedule.ui.nav.destination.CourseDetailApiDestination
import com.taltato.schedule.ui.nav.destination.ExamDestination
import com.taltato.schedule.ui.nav.window.TimeTableSquareWindow
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.CourseDetailOrigin
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableItem
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableType
import com.kyant.backdrop.Backdrop
import com.zaldevan.common.helper.getNoneRoundShape
import com.talvevo.container.component.base.sharedContainer
import com.talvevo.container.model.ContainerFilledStrategy
import com.talvevo.floating.controller.FloatingController

/**
 * hasBackground switches between two modes: a transparent square drawn over a backdrop, or a solid
 * square colored by item type. shaderState is dereferenced with !! when hasBackground is true, so
 * it must be non-null in that mode.
 */
class TimeTableSquareContent(
    private val hasBackground: Boolean,
    private val squareModifier: Modifier,
    private val floatingController: FloatingController,
    private val onSquareClick: ((times: List<TimeTableItem>) -> Unit)?,
    private val noAlpha: Boolean,
    private val shaderState: Backdrop?,
    private val timeTextSize: TextUnit,
    private val timeTextLineHeight: TextUnit,
    private val placeTextSize: TextUnit,
    private val placeTextLineHeight: TextUnit,
    private val textSize: TextUnit,
    private val lineHeight: TextUnit,
) {
    /**
     * Works in three steps, each feeding the next: it picks the background and content colors,
     * builds a modifier from them, then wraps the content in a Surface.
     */
    @Composable
    operator fun invoke(times: List<TimeTableItem>) {
        // More than one item in a square gets the error colors
        val (background, content) = if (!hasBackground) {
            when {
                // A single item is colored by its type, and every content color is the matching
                // "on" color at 0.6 alpha.
                times.size == 1 -> {
                    when (times[0].type) {
                        TimeTableType.FOCUS -> Pair(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary.copy(0.6f))
                        TimeTableType.COURSE -> Pair(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer.copy(0.6f))
                        TimeTableType.EXAM -> Pair(MaterialTheme.colorScheme.errorContainer, MaterialTheme.colorScheme.onErrorContainer.copy(0.6f))
                    }
                }
                times.size > 1 -> Pair(MaterialTheme.colorScheme.error, MaterialTheme.colorScheme.onError.copy(0.6f))
                else -> Pair(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.colorScheme.onSurface.copy(0.6f))
            }
        }else {
            // In backdrop mode every square gets the neutral pair whatever it holds; background
            // still tints the backdrop and the text, but it is not the Surface color.
            Pair(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.colorScheme.onSurface.copy(0.6f))
        }

        // Transparent in backdrop mode so that the effect applied by calendarSquareBackDrop shows
        // through the Surface.
        val containerColor = if (!hasBackground) background else Color.Transparent

        val shape = getNoneRoundShape()


        // Only a square holding exactly one item gets a destination's shared-container key. Empty
        // and multi-item squares share their window's key.
        val modifier = if (times.size == 1) {
            val time = times[0]
            // The id joins the origin tag with the item's hashCode, so equal items give equal ids,
            // and changing any field that feeds hashCode changes the id.
            val id = CourseDetailOrigin.CALENDAR_JXGLSTU.t + time.hashCode()
            val destination = when (time.type) {
                // Focus items open the event editor by their own eventId, not by the computed id.
                TimeTableType.FOCUS -> AddEventDestination(
                    id = time.detail.eventId ,
                    origin = CourseDetailOrigin.CALENDAR_JXGLSTU.t
                )

                // Courses pass the computed id together with name, code and place.
                TimeTableType.COURSE -> CourseDetailApiDestination(
                    courseName = time.name,
                    courseDetailId = id,
                    courseCode = time.detail.code,
                    place = time.place
                )

                TimeTableType.EXAM -> ExamDestination(id)
            }
            // The shared-container key must equal the key of the destination that will open, so
            // the square can animate into that screen.
            squareModifier
                .sharedContainer(
                    key = destination.key ,
                    shape = MaterialTheme.shapes.extraSmall,
                    containerFilledStrategy = if (hasBackground) {
                        // In backdrop mode, noAlpha fills the transition with the opaque surface
                        // color; otherwise the content is clipped to the shape, which keeps the
                        // transparency.
                        if (noAlpha) ContainerFilledStrategy.Pixel(
                            ContainerFilledStrategy.Color(
                                color = MaterialTheme.colorScheme.surface
                            )
                        ) else ContainerFilledStrategy.Clip
                    }else {
                        // Without a backdrop the transition is filled with the square's own type
                        // color, so it starts from what is on screen.
                        ContainerFilledStrategy.Pixel(
                            ContainerFilledStrategy.Color(
                                color = background
                            )
                        )
                    }
                )
        }else {
            // The key is built from a new TimeTableSquareWindow over the same list, the same
            // window that clicks push, so the two keys line up.
            squareModifier
                .sharedContainer(
                    key = TimeTableSquareWindow(times).key,
                    shape = MaterialTheme.shapes.extraSmall,
                    containerFilledStrategy = if (hasBackground) {
                        if (noAlpha) ContainerFilledStrategy.Pixel(
                            ContainerFilledStrategy.Color(
                                color = MaterialTheme.colorScheme.surface
                            )
                        ) else ContainerFilledStrategy.Clip
                    }else {
                        ContainerFilledStrategy.Pixel(
                            ContainerFilledStrategy.Color(
                                color = background
                            )
                        )
                    }
                )
        }.let {
            // The backdrop goes on after sharedContainer and uses the same extraSmall shape and
            // the background tint picked above.
            if (hasBackground) it.calendarSquareBackDrop(
                backdrop = shaderState!!,
                source = CalendarSquareBackDropSource.SQUARE,
                shape = MaterialTheme.shapes.extraSmall ,
                color = background
            ) else it
        }

        Surface(
            modifier = modifier.combinedClickable(
                onLongClick = {
                    floatingController.push(TimeTableSquareWindow(times))
                },
                onClick = {
                    if (onSquareClick!=null) {
                        // The callback receives the whole list, including an empty one or one with
                        // several items.
                        onSquareClick.invoke(times)
                    } else {
                        floatingController.push(TimeTableSquareWindow(times))
                    }
                }
            ),
            shape = shape,
            color = containerColor,
        ) {
            // Both colors are passed on, so the content can draw in the type color even when the
            // Surface itself is transparent.
            CommonKtTimeTable15(
                list = times,
                color = Pair(background, content),
                timeTextSize = timeTextSize,
                timeTextLineHeight = timeTextLineHeight,
                placeTextSize = placeTextSize,
                placeTextLineHeight = placeTextLineHeight,
                textSize = textSize,
                lineHeight = lineHeight,
            )
        }
    }
}
