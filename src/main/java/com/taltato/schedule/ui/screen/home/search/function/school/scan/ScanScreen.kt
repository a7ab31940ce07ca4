/*
 * A Compose screen that reads QR codes from the live camera or from one gallery image and keeps
 * the decoded string in the `text` state. The camera callback, the photo picker and the bottom
 * ScanResultBar all write that state. A non-empty value triggers a confirm haptic, and `canBack`
 * is derived from it for the bottom bar. The bar also gets the view model, nav controller,
 * activity and context. The camera view is the backdrop source, and the top bar's liquid buttons
 * are drawn from that backdrop.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.scan

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.core.view.WindowInsetsControllerCompat
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.button.LiquidTopBarNavigateIcon
import com.taltato.schedule.ui.component.camera.ScanQrCode
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.talvevo.common.logic.util.LogUtil
import com.talvevo.common.logic.util.isEmptyOrBlank
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.navigation.util.LocalNavController
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScanScreen(
    vm: NetWorkViewModel) {
    val haptic = LocalHapticFeedback.current
    val nav = LocalNavController.current
    val surfaceColor= MaterialTheme.colorScheme.surface
    // Last writer wins among the camera, the picker and ScanResultBar's onTextChange.
    var text by remember { mutableStateOf("") }
    val context= LocalContext.current
    val activity= LocalActivity.current
    // Recomputed on every recomposition, so it always follows the latest `text`, whichever source
    // set it.
    val canBack = text.isEmptyOrBlank()
    val coroutineScope = rememberCoroutineScope()
    // PickVisualMedia returns at most one uri, and null when the user cancels, so a cancel leaves
    // `text` unchanged.
    val pickMultipleMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // Launched in the composition's scope, so the decode is cancelled if the screen
            // leaves; its result arrives through the callback.
            coroutineScope.launch { scanMedia(uri) { text = it } }
        }
    }

    val backdrop = rememberLayerBackdrop()
    // 扫描结果不为空时确认反馈
    LaunchedEffect(text) {
        // Keyed on `text`, so it runs once per distinct value. Scanning the same code twice
        // vibrates once, because the state does not change. Clearing to "" reruns the effect but
        // returns here.
        if (text.isEmpty()) return@LaunchedEffect
        haptic.performHapticFeedback(HapticFeedbackType.Confirm)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("二维码") },
                navigationIcon = { LiquidTopBarNavigateIcon(backdrop) },
                actions = {
                    LiquidButton(
                        onClick = { pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                        backdrop = backdrop
                    ) {
                        Text("导入相册")
                    }
                },
                colors = topBarTransplantColor()
            )
        },
        bottomBar = {
            ScanResultBar(
                canBack = canBack,
                color = surfaceColor,
                coroutineScope = coroutineScope,
                vm = vm,
                navController = nav,
                activity = activity,
                text = text,
                onTextChange = { text = it },
                context = context
            )
        },
        containerColor = Color.Black
    ) { _ ->
        LaunchedEffect(activity) {
            // LocalActivity can be null when the composable is not hosted in an activity, and then
            // the window is left alone.
            activity?.let {
                it.window.statusBarColor = android.graphics.Color.TRANSPARENT
                WindowInsetsControllerCompat(it.window, it.window.decorView).apply {
                    // False asks for light status-bar icons over the black container.
                    isAppearanceLightStatusBars = false
                }
            }
        }
        // Registers the camera area as the content that `backdrop` samples for the top bar's
        // liquid buttons.
        Box(
            modifier = Modifier
                .backDropSource(backdrop).fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ){
            ScanQrCode(
                modifier = Modifier.fillMaxSize(),
            ) { result ->
                val resultString = result.text
                // The condition reduces to isNotEmpty, so a whitespace-only result like "  " is
                // still stored.
                if (resultString.isNotEmpty() || resultString.isNotBlank()) {
                    try {
                        text = resultString
                    } catch (err: Exception) {
                        LogUtil.error(err)
                        showToast("解析出错")
                    }
                }
            }
        }
    }
}
