/*
 * Renders a lazy-list card driven by a shared nullable string state. While the state is null,
 * nothing is drawn. Otherwise the card shows the text under an overline label, with three buttons
 * below it. The first copies the text to the clipboard. The second launches openWebPage on the
 * supplied coroutine scope. The third sets the shared state back to null, which removes the card
 * on the next recomposition.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.webvpn

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import com.taltato.schedule.logic.util.sys.ClipBoardHelper
import com.taltato.schedule.ui.component.button.BottomTextButtonGroup
import com.taltato.schedule.ui.component.button.CardBottomButton
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.container.cardNormalColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WebVpnResultItem(
    private val result: MutableState<String?>,
    private val scope: CoroutineScope,
    private val context: Context
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        val value = result.value
        // The state is read once into a local, so the null check and every use below see the same
        // string. The callbacks therefore hold a non-null value even if the state changes
        // afterwards.
        if (value != null) {
            with(item) {
                CustomCard(color = cardNormalColor()) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        TransplantListItem(
                            headlineContent = { Text(value) },
                            overlineContent = {
                                Text("加密访问链接")
                            }
                        )

                        // Keyed on value so the remembered lambda is rebuilt when the text
                        // changes, rather than copying a stale string.
                        val copy = remember(value) { { ClipBoardHelper.copy(value) } }
                        // Keyed on scope, context and value. Launching on the scope lets
                        // openWebPage run as a coroutine while the click handler itself returns
                        // immediately.
                        val open: () -> Unit = remember(scope, context, value) { {
                            scope.launch {
                                openWebPage(context, value)
                            }
                        } }
                        // Needs no keys because it writes to the state object fixed at
                        // construction rather than capturing the current value.
                        val clear = remember { { result.value = null } }
                        BottomTextButtonGroup(
                            listOf(
                                CardBottomButton("复制", onClick = copy),
                                CardBottomButton("打开", onClick = open),
                                CardBottomButton("清除", onClick = clear, color = true)
                            )
                        )
                    }
                }
            }
        }
    }
}
