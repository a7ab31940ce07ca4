/*
 * Draws the GuaGua card row and, under it, either a login refresh button or a spacer. Every state
 * value comes from the caller as a State or MutableState holder, so the card's title and content
 * builders and the button share the screen's values. show decides whether the balance is revealed,
 * and isInGuagua with loading picks what sits below the card.
 */
package com.taltato.schedule.ui.screen.home.search.function.shower

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.component.LoadingLargeCard
import com.taltato.schedule.ui.component.LoadingUI
import com.taltato.schedule.ui.component.appHorizontalDp
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

@Composable
private fun ShowerUIRowContent(
    isInGuagua: Boolean,
    vm: NetWorkViewModel,
    scale: State<Float>,
    show: MutableState<Boolean>,
    balance: MutableState<Int>,
    showButton: MutableState<Boolean>,
    showAdd: MutableState<Boolean>,
    payNumber: MutableState<String>,
    showBottomSheet: MutableState<Boolean>,
    showDialog2: MutableState<Boolean>,
    phoneNumber: MutableState<String>,
    loading: MutableState<Boolean>
) {
    //卡示意图
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A zero-width spacer in the Row keeps the row at least 100dp tall.
        Spacer(Modifier.height(100.dp))
        // While show is false the card shows the fixed placeholder with loadEnd true; once show is
        // true, balance.value goes through tranamt for the amount text.
        LoadingLargeCard(
            text = if (!show.value) "￥XX.XX" else "￥${tranamt(balance.value)}",
            loadEnd = !show.value,
            topTitleBlock = showerUIRowCardTitle(
                show = show,
                showButton = showButton,
                showAdd = showAdd,
                payNumber = payNumber,
                showBottomSheet = showBottomSheet,
                showDialog2 = showDialog2
            ),
            content = showerUIRowCardContent(
                show = show,
                phoneNumber = phoneNumber
            )
        )
    }
    //刷新按钮
    if (!isInGuagua) {
        // While loading is true the spinner replaces the button, so it cannot be tapped again
        // during the check.
        if (loading.value) {
            LoadingUI(text = "正在核对登录")

        } else {
            Button(
                onClick = { getInGuaGua(vm){
                    loading.value = it
                } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = appHorizontalDp(), vertical = 5.dp)
                    .scale(scale.value)
            ) {
                Text(text = "没有登录，请打开一卡通刷新")
            }
        }

    } else {
        Spacer(Modifier.height(40.dp))
    }
}
