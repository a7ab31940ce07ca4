/*
 * Renders a login or registration form as a composable lambda over padding values: a read-only
 * username field, a password field, and, when isReg is true, a second password field, followed by
 * either a loading indicator or a submit button. The caller owns all input as MutableState
 * holders, so each keystroke is written straight into that shared state. One hidden flag drives
 * the masking of both password fields. Clicking the button launches a coroutine in the supplied
 * scope that passes vm, navController, password and loading to isReg.onSubmit.
 */
package com.taltato.schedule.ui.screen.supabase.login

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.style.color.textFiledTransplant
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.component.status.LoadingUI
import com.talvevo.navigation.controller.NavigationController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the composable function type itself, so an instance can be passed anywhere a content
 * lambda taking PaddingValues is expected. The constructor arguments are the state holders the
 * form reads and writes.
 */
private class SupabaseLoginContent(
    private val scale: State<Float>,
    private val scope: CoroutineScope,
    private val vm: NetWorkViewModel,
    private val loading: MutableState<Boolean>,
    private val navController: NavigationController,
    private val interactionSource: MutableInteractionSource,
    private val username: MutableState<String>,
    private val page: Int,
    private val password: MutableState<String>,
    private val hidden: MutableState<Boolean>,
    private val showTip: MutableState<String>,
    private val isReg: MutableState<Boolean>,
    private val password2: MutableState<String>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The scroll state is remembered, so the scroll position survives recomposition. Scrolling
        // also lets the three-field registration layout fit on short screens.
        val modifier = Modifier.verticalScroll(state = rememberScrollState())
        Column(
            modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                val colors = textFiledTransplant()
                // With enabled set to false and an onValueChange that does nothing, this field
                // only displays username.value and cannot be edited by the user.
                TextField(
                    value = username.value,
                    onValueChange = {},
                    leadingIcon = usernameIcon,
                    label = usernameLabel,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 25.dp),
                    shape = MaterialTheme.shapes.medium,
                    enabled = false,
                    singleLine = true,
                    colors = colors
                )
            }
            Spacer(Modifier.height(20.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                val colors = textFiledTransplant()
                // Every edit is stored in password, and masking follows hidden.value. The second
                // password field reads the same flag, so toggling either icon masks or unmasks
                // both fields at once.
                TextField(
                    leadingIcon = passwordIcon,
                    trailingIcon = {
                        passwordToggleIcon(hidden)
                    },
                    value = password.value,
                    onValueChange = {
                        password.value = it
                    },
                    label = passwordLabel,
                    singleLine = true,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 25.dp),
                    supportingText = if (page == 0) {
                        {
                            // The tip driven by showTip is shown only when page is 0. Any other
                            // page passes null, so no supporting text appears under the field.
                            passwordSupportingText(showTip = showTip)
                        }
                    } else null,
                    shape = MaterialTheme.shapes.medium,
                    colors = colors,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    visualTransformation = if (hidden.value) PasswordVisualTransformation() else VisualTransformation.None
                )
            }
            // The confirmation field is composed only while isReg is true. Switching isReg off
            // removes the field from the screen, but password2 keeps its value because the caller
            // owns that holder.
            if (isReg.value) {
                Spacer(Modifier.height(20.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    val colors = textFiledTransplant()
                    TextField(
                        leadingIcon = password2Icon,
                        trailingIcon = {
                            password2ToggleIcon(hidden)
                        },
                        value = password2.value,
                        onValueChange = {
                            password2.value = it
                        },
                        label = password2Label,
                        singleLine = true,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 25.dp),
                        supportingText = {
                            password2SupportingText(showTip = showTip)
                        },
                        shape = MaterialTheme.shapes.medium,
                        colors = colors,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        visualTransformation = if (hidden.value) PasswordVisualTransformation() else VisualTransformation.None
                    )
                }
            }
            Spacer(Modifier.height(25.dp))
            // While loading is true, the button is replaced by the loading indicator, so no second
            // submit can start until loading is set back to false.
            if (loading.value) {
                LoadingUI("网络节点稍慢 请稍后")
            } else {
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp)
                    .scale(scale.value)
                // In registration mode the button stays disabled until both entries are equal. For
                // example, "abc" and "abd" disable it, while "abc" and "abc" enable it. Two empty
                // fields also count as matching. In login mode the button is always enabled.
                Button(
                    modifier = modifier,
                    shape = MaterialTheme.shapes.medium,
                    interactionSource = interactionSource,
                    // When registering, both password entries must match
                    enabled = if (isReg.value) password2.value == password.value else true,
                    onClick = remember(scope, vm, loading, navController) {
                        {
                            // The remembered click lambda keeps one instance across recompositions
                            // until scope, vm, loading or navController changes. It still sees
                            // later edits to isReg and password because it captures their holders,
                            // not their current values.
                            scope.launch {
                                isReg.onSubmit(
                                    model = vm,
                                    controller = navController,
                                    password = password,
                                    loading = loading,
                                )
                            }
                        }
                    }
                ) {
                    // The button label is chosen by the isReg extension, so it can differ between
                    // login and registration modes.
                    isReg.buttonContent()
                }
            }
        }
    }
}
