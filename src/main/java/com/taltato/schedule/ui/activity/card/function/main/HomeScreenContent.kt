/*
 * Draws a full-size scaffold with a transparent container, a top app bar and a column of four
 * tappable StyleCardListItem rows. Each row's click handler does one thing: it sets one of the
 * four constructor-supplied MutableState flags to true. The bottom sheets and dialog that read
 * those flags live outside this class, so the flags' owner must set them back to false on
 * dismissal. If a flag is already true, setting it to true again changes no state.
 */
package com.taltato.schedule.ui.activity.card.function.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.taltato.schedule.ui.component.StyleCardListItem

/**
 * The four flags are held by reference, so the caller that created them sees every write made
 * here.
 */
internal class HomeScreenContent(
    private val showBottomSheet_ELectric: MutableState<Boolean>,
    private val showBottomSheet_Web: MutableState<Boolean>,
    private val showBottomSheet_Shower: MutableState<Boolean>,
    private val showDialog_Huixin: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke() {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBar(title = { Text("卡密") }) },
        containerColor = Color.Transparent
    ) { innerPadding ->
        Column(Modifier.padding(innerPadding).fillMaxSize()) {
            StyleCardListItem(
                headlineContent = { Text("电费") },
                leadingContent = { Icon(Icons.Filled.Home, contentDescription = null) },
                modifier = Modifier.clickable {
                    showBottomSheet_ELectric.value = true
                }
            )
            StyleCardListItem(
                headlineContent = { Text("上网信息") },
                leadingContent = { Icon(Icons.Filled.Info, contentDescription = null) },
                modifier = Modifier.clickable {
                    showBottomSheet_Web.value = true
                }
            )
            StyleCardListItem(
                headlineContent = { Text("淋浴") },
                leadingContent = { Icon(Icons.Filled.Place, contentDescription = null) },
                modifier = Modifier.clickable {
                    showBottomSheet_Shower.value = true
                }
            )
            // This is the only row with overline text, and the only one that sets a dialog flag
            // instead of a bottom-sheet flag.
            StyleCardListItem(
                headlineContent = { Text("消费记录") },
                overlineContent = { Text("拥有高级会员特权") },
                leadingContent = { Icon(Icons.Filled.ShoppingCart, contentDescription = null) },
                modifier = Modifier.clickable {
                    showDialog_Huixin.value = true
                }
            )
        }


    }
}

}
