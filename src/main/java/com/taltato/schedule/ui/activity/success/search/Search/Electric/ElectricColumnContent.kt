/*
 * Shows the electric-fee payment screen for the room the user entered. The room label and amount
 * are read from the shared building, room, region and pay-number states. When the amount is
 * positive, it passes them with the stored JSON to PayFor; otherwise it shows a toast asking for a
 * value.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.ui.UIUtils.MyToast

internal class ElectricColumnContent(
    private val model: LoginSuccessViewModel,
    private val buildingsNumber: MutableState<String>,
    private val roomNumber: MutableState<String>,
    private val region: MutableState<String>,
    private val payNumber: MutableState<String>,
    private val json: MutableState<String>,
) {
        @Composable
        operator fun invoke(innerPadding: PaddingValues) {
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                ) {
                    // The label is built once, when this Column first enters composition, because
                    // remember has no keys. Later edits to the building, room or region states do
                    // not change it until the Column leaves composition and comes back.
                    val textContainer = remember {
                        mutableStateOf(
                            "${buildingsNumber.value}号楼${roomNumber.value}寝室${region.value}"
                        )
                    }
                    val countContainer = remember {
                        // payNumber should hold decimal digits. Empty or other text counts as
                        // zero.
                        mutableStateOf(payNumber.value.toIntOrNull() ?: 0)
                    }
                    // Examples: a pay number of "20" gives 20 and opens PayFor, while "0", "-5" or
                    // "abc" give zero or less and show the toast.
                    if (countContainer .value > 0) {

                        PayFor(
                            model,
                            countContainer.value,
                            textContainer.value,
                            json.value
                        )
                    }else{
                        MyToast("输入数值")
                    }

                }
        }
    }
