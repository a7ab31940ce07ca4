/*
 * Logs in to the unified identity service with student number, password and, when required, a
 * captcha. The captcha need comes from the flavor session state; while it holds, one effect loads
 * an image and reloads it on refresh events. The button validates the fields locally, may ask
 * checkCaptcha first, then registers postLoginCodeObserver with setters for the loading flag and
 * result text before sending postCode. Loading disables the button, and the result text is the one
 * line of feedback.
 */
package com.taltato.schedule.ui.screen.login

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ui.util.state.GlobalEventHolder
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import kotlinx.coroutines.launch

/**
 * 登录界面：学号、密码，CAS 要求时的验证码，登录按钮与结果提示
 */
@Composable
fun LoginScreen(loginViewModel: LoginViewModel, netViewModel: NetWorkViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var username by remember { mutableStateOf("") }
    // Holds the password as typed; it is sent to postCode as it is.
    var inputAES by remember { mutableStateOf("") }
    var captchaText by remember { mutableStateOf("") }
    var hidden by remember { mutableStateOf(true) }
    // Disables the button and shows the spinner; the observer gets a setter to clear it.
    var loading by remember { mutableStateOf(false) }
    // Empty hides the result line; each new attempt clears it first.
    var result by remember { mutableStateOf("") }
    val flavor by loginViewModel.flavorSession.state.collectAsState()
    val captcha by loginViewModel.captcha.state.collectAsState()
    // True only when the flavor session succeeded with needCaptcha set; loading or error counts as
    // false.
    val needCaptcha = (flavor as? NetworkUiState.Success)?.data?.needCaptcha == true

    // While CAS asks for a captcha: load one, and a new one on every refresh event
    LaunchedEffect(needCaptcha) {
        if (needCaptcha) {
            loginViewModel.getCaptcha()
            // collect keeps the effect suspended, so each event fetches a new image until
            // needCaptcha changes and the effect is cancelled.
            GlobalEventHolder.captchaRefreshCallback.collect { loginViewModel.getCaptcha() }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("统一身份认证", style = MaterialTheme.typography.headlineSmall)
        // The number keyboard is a hint only; any text can still be entered.
        OutlinedTextField(
            value = username,
            onValueChange = { username = it },
            label = { Text("学号") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        )
        // hidden switches between masked and plain display; the stored value is the same in both.
        OutlinedTextField(
            value = inputAES,
            onValueChange = { inputAES = it },
            label = { Text("密码") },
            singleLine = true,
            visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                TextButton(onClick = { hidden = !hidden }) { Text(if (hidden) "展示密码" else "隐藏密码") }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        )
        // The captcha row shows only while needCaptcha is true.
        if (needCaptcha) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 8.dp)) {
                OutlinedTextField(
                    value = captchaText,
                    onValueChange = { captchaText = it },
                    label = { Text("验证码") },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                // Null while the captcha is loading or failed.
                val bytes = (captcha as? NetworkUiState.Success)?.data
                // Decodes only when the bytes change. decodeByteArray returns null for bytes it
                // cannot decode, which shows the refresh button instead.
                val bitmap = remember(bytes) { bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
                if (bitmap != null) {
                    // Tapping the image launches emitCaptchaRefresh in the screen's scope.
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "验证码图片，点击刷新",
                        modifier = Modifier.padding(start = 8.dp).width(100.dp).height(40.dp)
                            .clickable { scope.launch { emitCaptchaRefresh() } }
                    )
                } else {
                    // Gives a way to request an image when none could be shown.
                    TextButton(onClick = { scope.launch { emitCaptchaRefresh() } }) { Text("刷新验证码") }
                }
            }
        }
        Button(
            onClick = {
                when {
                    // The student number must not be blank, but the password is only checked for
                    // emptiness, so one of spaces passes. Example: "2021" with an empty password
                    // gives "请输入学号和密码".
                    username.isBlank() || inputAES.isEmpty() -> result = "请输入学号和密码"
                    // The captcha is required only while needCaptcha is true.
                    needCaptcha && captchaText.isBlank() -> result = "请输入验证码"
                    else -> scope.launch {
                        // Set inside the coroutine, so the button turns disabled as the attempt
                        // starts.
                        loading = true
                        result = ""
                        // CAS may ask for a captcha first; the login then waits for it
                        if (!needCaptcha && loginViewModel.checkCaptcha(username)) {
                            // The attempt ends here with the button enabled again, without posting
                            // the credentials.
                            result = "请输入验证码"
                            loading = false
                            return@launch
                        }
                        // Registered before postCode runs, with the two setters through which
                        // loading and result are later changed.
                        postLoginCodeObserver(loginViewModel, scope, { loading = it }, { result = it }, username, inputAES, context)
                        // The captcha text is sent only while needCaptcha is true; otherwise an
                        // empty string goes, e.g. postCode(username, password, "").
                        loginViewModel.postCode(username, inputAES, if (needCaptcha) captchaText else "")
                    }
                }
            },
            enabled = !loading,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) {
            // Because the button is disabled while loading, a second tap cannot start a parallel
            // attempt.
            if (loading) CircularProgressIndicator(modifier = Modifier.width(20.dp).height(20.dp), strokeWidth = 2.dp)
            else Text("登录")
        }
        if (result.isNotEmpty()) {
            Text(result, modifier = Modifier.padding(top = 12.dp))
        }
    }
}
