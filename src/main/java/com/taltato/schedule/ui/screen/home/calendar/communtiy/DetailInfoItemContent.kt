/*
 * Renders one lazy-list entry that shows a community course detail inside a card. When isFriend is
 * false, it also shows a clickable row that pushes a course detail destination built from the
 * course name and place. The inputs are fixed at construction and read by an invoke operator on
 * LazyItemScope, so the content is drawn from inside a lazy list item.
 */
package com.taltato.schedule.ui.screen.home.calendar.communtiy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.cardNormalColor
import com.taltato.schedule.ui.nav.destination.CourseDetailApiDestination
import com.talvevo.navigation.controller.NavigationController

class DetailInfoItemContent(
    private val isFriend : Boolean,
    private val navController : NavigationController,
    private val detail: CommunityCourseDetail
) {
    /**
     * As an extension operator on LazyItemScope, this content can only be invoked inside a lazy
     * list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() =
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomCard(
                    color = cardNormalColor()
                ) {
                    DetailInfoCardContent(detail)
                }
                if (!isFriend) {
                    // Keying remember on navController and detail keeps the same click lambda
                    // across recompositions and rebuilds it only when either input changes, so a
                    // new detail navigates with its own name and place.
                    val onClick = remember(navController, detail) {
                        {
                            navController.push(
                                CourseDetailApiDestination(
                                    courseName = detail.name,
                                    type = "COMMUNITY",
                                    place = detail.place
                                )
                            )
                        }
                    }
                    CardListItem(
                        headlineContent = { CourseDetailEntryHeadline() },
                        leadingContent = { CourseDetailEntryIcon() },
                        modifier = Modifier.clickable(onClick = onClick)
                    )
                }
                // The 10 dp spacer follows the card whether or not the entry row is shown,
                // separating this entry from the next.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
}
