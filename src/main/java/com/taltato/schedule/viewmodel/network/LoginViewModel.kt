package com.taltato.schedule.viewmodel.network

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.taltato.schedule.logic.network.interceptor.CasCookies
import com.taltato.schedule.logic.network.repo.CasLoginRepository
import com.taltato.schedule.logic.network.servicecreator.Login.GetAESKeyServiceCreator
import com.taltato.schedule.logic.network.servicecreator.Login.GetCookieServiceCreator
import com.taltato.schedule.logic.network.servicecreator.Login.LoginServiceCreator
import com.taltato.schedule.logic.network.servicecreator.Login.LoginWebVpnServiceCreator
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.CasKeyService
import com.taltato.schedule.network.api.CasLoginService
import com.taltato.schedule.network.api.CasPageService
import com.taltato.schedule.network.api.WebVpnService
import com.taltato.schedule.network.api.model.response.json.cas.CasGetFlavorSessionDto
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.logic.state.UiStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * The view model of the login: the CAS page, its key and ticket, and the WebVPN session.
 */
class LoginViewModel : ViewModel() {
    /** The login page's execution value and its SESSION cookie ("SESSION=..."). */
    val executionAndSession = UiStateHolder<Pair<String, String>>()

    /** Whether the account must type a captcha, with the session the captcha belongs to. */
    val flavorSession = UiStateHolder<CasGetFlavorSessionDto>()

    /** The captcha image bytes. */
    val captcha = UiStateHolder<ByteArray>()

    /** The captcha text of one login attempt ("" when none is asked); each value starts a login. */
    val code = MutableLiveData<String?>()

    /** The key the password is encrypted with. */
    val key = UiStateHolder<String>()

    /** The WebVPN ticket, and whether its session has passed the login. */
    val webVpnTicket = UiStateHolder<String>()
    val status = UiStateHolder<Boolean>()

    /** True once a login succeeded: the home shows the main screen instead of the login. */
    val loginSuccess = mutableStateOf(false)

    /** The account and password of the attempt the current [code] belongs to. */
    @Volatile
    var attempt: Pair<String, String>? = null

    private suspend fun <T> call(call: Call<T>): Response<T> = withContext(Dispatchers.IO) { call.execute() }

    suspend fun getCookie() {
        executionAndSession.setLoading()
        try {
            val response = call(GetCookieServiceCreator.create<CasPageService>().getLoginPage(CasLoginRepository.service()))
            val execution = response.body()?.let { CasLoginRepository.parseExecution(it) }
            val session = CasLoginRepository.cookieOf(response.headers(), "SESSION")
            if (execution == null || session == null) {
                executionAndSession.emitError(IOException("login page without execution"), response.code())
                return
            }
            CasCookies.put("SESSION", session)
            executionAndSession.emitData(execution to "SESSION=$session")
        } catch (e: Exception) {
            executionAndSession.emitError(e)
        }
    }

    suspend fun getKey() = fetchKey { GetAESKeyServiceCreator.create<CasKeyService>().getKey() }

    private suspend fun fetchKey(request: () -> Call<JsonObject>) {
        key.setLoading()
        try {
            val response = call(request())
            val value = response.body()?.get("key")?.asString
            // The key cookie names the key for the login post, whichever route handed it out.
            CasLoginRepository.cookieOf(response.headers(), "KEY_ID")?.let { CasCookies.put("KEY_ID", it) }
            if (value == null) key.emitError(IOException("no key"), response.code()) else key.emitData(value)
        } catch (e: Exception) {
            key.emitError(e)
        }
    }

    /** Asks CAS whether [username] must type a captcha on the current session. */
    suspend fun checkCaptcha(username: String): Boolean {
        val session = currentSession() ?: return false
        return try {
            val response = call(GetCookieServiceCreator.create<CasPageService>().getFlavorSession(username, session))
            val needCaptcha = response.body()?.needCaptcha ?: false
            flavorSession.emitData(CasGetFlavorSessionDto(needCaptcha, session))
            needCaptcha
        } catch (e: Exception) {
            flavorSession.emitError(e)
            false
        }
    }

    suspend fun getCaptcha() {
        val session = currentSession() ?: return
        captcha.setLoading()
        try {
            val response = call(GetCookieServiceCreator.create<CasPageService>().getCaptcha(session))
            val bytes = response.body()?.bytes()
            if (bytes == null) captcha.emitError(IOException("no captcha"), response.code()) else captcha.emitData(bytes)
        } catch (e: Exception) {
            captcha.emitError(e)
        }
    }

    private suspend fun currentSession(): String? {
        if (executionAndSession.state.value !is NetworkUiState.Success) getCookie()
        return (executionAndSession.state.value as? NetworkUiState.Success)?.data?.second
    }

    /**
     * Posts the login; [password] is already encrypted with [key]. Returns the HTTP code; on a 302
     * with a ticket the redirect and the ticket-granting cookie are stored.
     */
    suspend fun login(username: String, password: String, captchaText: String): Int {
        currentSession()
        val execution = (executionAndSession.state.value as? NetworkUiState.Success)?.data?.first
            ?: throw IOException("no execution")
        val response = call(
            LoginServiceCreator.create<CasLoginService>()
                .login(CasLoginRepository.service(), username, password, captchaText, execution)
        )
        // The execution is used up by the post, whatever its result.
        executionAndSession.clear()
        val location = response.headers()["Location"]
        if (response.code() == 302 && location != null && location.contains("ticket=")) {
            SharedPrefs.saveString("redirect", location)
            CasCookies.get("TGC")?.let { SharedPrefs.saveString("TGC", it) }
        }
        return response.code()
    }

    suspend fun getTicket() {
        webVpnTicket.setLoading()
        try {
            val response = call(LoginWebVpnServiceCreator.create<WebVpnService>().getTicket())
            val ticket = CasLoginRepository.cookieOf(response.headers(), "webvpn_ticket")
                ?: SharedPrefs.prefs.getString("webvpn_ticket", null)
            if (ticket.isNullOrEmpty()) webVpnTicket.emitError(IOException("no ticket"), response.code())
            else webVpnTicket.emitData(ticket)
        } catch (e: Exception) {
            webVpnTicket.emitError(e)
        }
    }

    /** Keeps the WebVPN ticket and reads whether its session is logged in into [status]. */
    suspend fun putKey(ticket: String) {
        SharedPrefs.saveString("webvpn_ticket", ticket)
        status.setLoading()
        try {
            val response = call(LoginWebVpnServiceCreator.create<WebVpnService>().getStatus("webvpn_ticket=$ticket"))
            status.emitData(response.body()?.get("logined")?.asBoolean == true)
        } catch (e: Exception) {
            status.emitError(e)
        }
    }

    /** The login key through the logged-in WebVPN session, for logins over WebVPN. */
    suspend fun getKeyWebVpn() {
        val ticket = (webVpnTicket.state.value as? NetworkUiState.Success)?.data ?: return
        fetchKey { LoginWebVpnServiceCreator.create<WebVpnService>().getKey("webvpn_ticket=$ticket") }
    }

    /** Waits for the key, then hands the captcha text of this attempt to the [code] observers. */
    suspend fun postCode(username: String, password: String, captchaText: String) {
        attempt = username to password
        if (key.state.value !is NetworkUiState.Success) getKey()
        key.state.first { it !is NetworkUiState.Loading && it !is NetworkUiState.Prepare }
        withContext(Dispatchers.Main) { code.value = captchaText }
    }

    /** True only for the first observer of the current attempt; later (stale) ones skip it. */
    fun takeAttempt(username: String, password: String): Boolean = synchronized(this) {
        if (attempt != (username to password)) return false
        attempt = null
        true
    }

    suspend fun getMyApi() {
        try {
            withContext(Dispatchers.IO) { CasLoginRepository.fetchMyApi() }
        } catch (_: Exception) {
            // the stored "my" JSON stays as it was
        }
    }
}
