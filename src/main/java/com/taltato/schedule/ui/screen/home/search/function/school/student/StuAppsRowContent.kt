/*
 * Lays out a list of community student app entries as a grid of two cards per row, each card's
 * body drawn by StuAppsCardContent. The class only holds the values those cards need and renders
 * when invoked as a composable. Each card's container is keyed by its URL through
 * WebViewDestination.getKey, and an entry whose url is null gets no card at all.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.student

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.network.api.model.response.json.community.CommunityStuAppDetail
import com.taltato.schedule.ui.component.container.SmallCard
import com.taltato.schedule.ui.component.container.cardNormalColor
import com.taltato.schedule.ui.nav.destination.WebViewDestination
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.container.component.base.sharedContainer
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor values are handed unchanged to every StuAppsCardContent call; the layout code
 * itself reads only dataCommunity.
 */
class StuAppsRowContent(
    private val dataCommunity: List<CommunityStuAppDetail>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val cookie: String?,
    private val size: Float
) {
    @Composable
    operator fun invoke() {
        // Two cards per row; an odd trailing item is balanced with a spacer
        for (index in dataCommunity.indices step 2) {
            // index steps through 0, 2, 4 and so on, so with five entries the rows hold (0,1),
            // (2,3) and (4, spacer).
            val detail = dataCommunity[index]
            // The row padding is 3.dp less than APP_HORIZONTAL_DP because each card adds 3.dp of
            // its own, so the outer card edges land at APP_HORIZONTAL_DP.
            Row(
                modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP - 3.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null url leaves this slot empty, since both the container key and the card
                // depend on it.
                detail.url?.let {
                    SmallCard(
                        modifier = Modifier
                            .sharedContainer(
                                WebViewDestination.getKey(it),
                                MaterialTheme.shapes.small,
                                cardNormalColor()
                            )
                            .padding(horizontal = 3.dp, vertical = 3.dp)
                            .weight(0.5f),
                        color = cardNormalColor()
                    ) {
                        StuAppsCardContent(
                            scope,
                            context,
                            detail,
                            cookie,
                            size
                        )
                    }
                }
                val nextIndex = index + 1
                // The bounds check only fails on the last row of an odd-length list; without it
                // dataCommunity[nextIndex] would throw.
                if (nextIndex < dataCommunity.size) {
                    val nextDetail = dataCommunity[nextIndex]
                    nextDetail.url?.let {
                        SmallCard(
                            modifier = Modifier
                                .sharedContainer(
                                    WebViewDestination.getKey(it),
                                    MaterialTheme.shapes.small,
                                    cardNormalColor()
                                )
                                .padding(horizontal = 3.dp, vertical = 3.dp)
                                .weight(0.5f),
                            color = cardNormalColor()
                        ) {
                            StuAppsCardContent(
                                scope,
                                context,
                                nextDetail,
                                cookie,
                                size
                            )
                        }
                    }
                } else {
                    // The spacer takes the other 0.5 weight, so a lone last card keeps half the
                    // row width rather than stretching across it.
                    Spacer(modifier = Modifier
                        .width(1.dp)
                        .weight(0.5f))
                }
            }
        }
    }
}
