/*
 * Draws the login section of the campus network page in Compose. The class holds a loading flag, a
 * coroutine scope, a context, the view model and two text states, and its invoke composable uses
 * them for a given campus. While loadingLogin is true a loading indicator replaces the buttons.
 * Otherwise a row of two equal-width buttons launches the login and logout calls in the shared
 * scope. The login label also serves as status: when it reads "已登录", an outlined button for the
 * login page appears and the bottom gap shrinks.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.loginWeb

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.button.LargeButton
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.model.CampusRegion
import com.talvevo.common.ui.component.status.LoadingUI
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * loadingLogin is a plain Boolean copied at construction, so a new value shows only when a new
 * instance is invoked. The two MutableState texts are read inside invoke, so updating them
 * recomposes it; this code only reads them, so other code must write them.
 */
class LoginWebUILoginUi(
    private val loadingLogin: Boolean,
    private val scope: CoroutineScope,
    private val context: Context,
    private val vm: NetWorkViewModel,
    private val textLoginState: MutableState<String>,
    private val textLogoutState: MutableState<String>
) {

    /**
     * As an operator, invoke lets callers write loginUi(campus) as if the instance were a
     * composable function.
     */
    @Composable
    operator fun invoke(campus: CampusRegion) {
        DividerTextExpandedWith(
            "登录"
        ) {
            // The loading indicator and the button row exclude each other, but the "已登录" block
            // below sits outside this if/else, so its button can still appear while loading.
            if (loadingLogin) {
                LoadingUI()
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = APP_HORIZONTAL_DP),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons use weight(0.5f), so the row's width left after the spacer is
                    // split evenly between them.
                    LargeButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        onClick = {
                            scope.launch {
                                // onClick is not a suspend lambda, so the call runs in a coroutine
                                // launched in the passed scope and lives as long as that scope,
                                // not this composable.
                                loginWithCampus(vm, campus)
                            }
                        },
                        text = textLoginState.value,
                        icon = R.drawable.login
                    )
                    Spacer(modifier = Modifier.width(APP_HORIZONTAL_DP / 2))

                    LargeButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        onClick = {
                            scope.launch {
                                logoutWithCampus(vm, campus)
                            }
                        },
                        text = textLogoutState.value,
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                        icon = R.drawable.logout
                    )
                }

            }
            // Status is found by an exact match on the login label's text; any other value hides
            // this button.
            if (textLoginState.value == "已登录") {
                // This gap exists only when the outlined button does, which is why the final
                // spacer subtracts CARD_NORMAL_DP once more in that case.
                Spacer(modifier = Modifier.height(APP_HORIZONTAL_DP / 2 - CARD_NORMAL_DP))
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = APP_HORIZONTAL_DP
                        ),
                    onClick = {
                        scope.launch {
                            openLoginPage(context)
                        }
                    },
                    shape = MaterialTheme.shapes.medium,
                    content = outlinedButtonContent,
                )

            }
            Spacer(
                modifier = Modifier.height(
                    APP_HORIZONTAL_DP / 2 - CARD_NORMAL_DP * if (textLoginState.value == "已登录") {
                        2
                    } else {
                        1
                    }
                )
            )
        }
    }
}
