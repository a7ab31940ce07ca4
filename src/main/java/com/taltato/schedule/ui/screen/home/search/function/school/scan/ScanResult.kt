package com.taltato.schedule.ui.screen.home.search.function.school.scan

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.parse.isWifiContent
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.screen.home.search.function.my.webLab.isValidWebUrl
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.navigation.controller.NavigationController
import kotlinx.coroutines.CoroutineScope

/** A code of the university's central login (CAS) page, which it asks to be scanned with a signed-in phone. */
private const val CAS_URL = "https://cas.hfut.edu.cn/"

/** Scans the image at [uri] (ParseQrCodeFromImage); [onResult] gets the code's text when one is found. */
suspend fun scanMedia(uri: Uri, onResult: (String) -> Unit) {
    val result = mutableStateOf("")
    ParseQrCodeFromImage(uri, result)
    if (result.value.isNotEmpty()) onResult(result.value)
}

/** The scanner's bottom bar: the tip while nothing is scanned ([canBack]), the result (ScanScreenRoot) after. */
@Composable
fun ScanResultBar(
    canBack: Boolean,
    color: Color,
    coroutineScope: CoroutineScope,
    vm: NetWorkViewModel,
    navController: NavigationController,
    activity: Activity?,
    text: String,
    onTextChange: (String) -> Unit,
    context: Context
) {
    val resultText = remember { mutableStateOf(text) }
    LaunchedEffect(text) { resultText.value = text }
    LaunchedEffect(resultText.value) { if (resultText.value != text) onTextChange(resultText.value) }
    ScanScreenRoot(canBack, color.toArgb().toLong(), coroutineScope, vm, navController, activity, resultText, context)
}

@Composable
fun ScanScreenBackground(color: Long) = Text(
    "对准二维码，或从相册导入",
    Modifier.fillMaxWidth().background(Color(color)).padding(APP_HORIZONTAL_DP)
)

/** The result card; a code of the CAS login page ([CAS_URL]) shows as such. */
@Composable
fun ScanScreenContent(
    auth: String?,
    scope: CoroutineScope,
    vm: NetWorkViewModel,
    navController: NavigationController,
    activity: Activity?,
    resultText: MutableState<String>,
    context: Context
) = Surface(Modifier.padding(horizontal = APP_HORIZONTAL_DP), MaterialTheme.shapes.large) {
    ScanScreenColumnContent(resultText.value.startsWith(CAS_URL), scope, context, resultText)
}

@Composable
fun ScanResultHeadline() = Text("扫描结果")

@Composable
fun ScanResultTitle(isCas: Boolean, resultText: MutableState<String>) =
    Text(if (isCas) "统一身份认证登录码" else resultText.value)

@Composable
fun ScanResultTopContent(resultText: MutableState<String>) = Text(resultText.value)

@Composable
fun ScanResultSubtitle(isCas: Boolean, resultText: MutableState<String>) = Icon(
    painterResource(
        when {
            isCas -> R.drawable.lock_reset
            isWifiContent(resultText.value) -> R.drawable.net
            isValidWebUrl(resultText.value) -> R.drawable.web
            else -> R.drawable.qr_code_scanner
        }
    ), null
)

/** Opens the scanned link in the program's browser; one without a scheme is taken as http. */
suspend fun ScanResultOpenLink(context: Context, resultText: MutableState<String>) {
    val url = resultText.value.let { if (it.startsWith("http://") || it.startsWith("https://")) it else "http://$it" }
    Starter.startWebUrlInner(context, url)
}
