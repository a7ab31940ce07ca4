package com.taltato.schedule.ui.screen.login

import android.content.Context
import android.util.Base64
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.talvevo.common.logic.state.NetworkUiState
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

// Encrypts the password with the key from CAS: AES/ECB/PKCS5Padding, Base64 without line breaks
private fun encryptPassword(password: String, key: String): String {
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
    return Base64.encodeToString(cipher.doFinal(password.toByteArray()), Base64.NO_WRAP)
}

private suspend fun checkLogin(model: LoginViewModel, username: String, inputAES: String, code: String): CheckResult =
    try {
        val key = (model.key.state.value as? NetworkUiState.Success)?.data
        if (key == null) CheckResult(null, "获取登录密钥失败，请检查网络", null)
        else when (val status = model.login(username, encryptPassword(inputAES, key), code)) {
            302 -> CheckResult(true, "登录成功", status)
            401 -> CheckResult(false, "学号或密码错误", status)
            403 -> CheckResult(false, "验证码错误", status)
            else -> CheckResult(false, "登录失败($status)", status)
        }
    } catch (e: Exception) {
        CheckResult(null, "网络错误，请稍后重试", null)
    }

// Logs in with the captcha text [code] of one attempt; older observers of the code skip it
suspend fun loginWithCode(onLoad: (Boolean) -> Unit, code: String, onResult: (String) -> Unit, model: LoginViewModel, username: String, inputAES: String, context: Context) {
    if (!model.takeAttempt(username, inputAES)) return
    onLoad(true)
    val result = checkLogin(model, username, inputAES, code)
    if (result.can == true) {
        SharedPrefs.saveString("Password", inputAES)
        SharedPrefs.saveString("Username", username)
        model.loginSuccess.value = true
    } else {
        // The post used up the execution: a new session, and a new captcha if CAS now asks for one.
        refreshSession(model)
        if (model.checkCaptcha(username)) emitCaptchaRefresh()
    }
    onResult(result.text)
    onLoad(false)
}
