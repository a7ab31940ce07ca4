/*
 * Builds the about screen as a scrolling list of rows, and renders QR codes as bitmaps in the
 * theme's primary color. Each row either opens a haze-blurred bottom sheet or navigates to another
 * screen. Every sheet has its own remembered boolean. A click sets it true, dismissal sets it
 * false, and the sheet is composed only while it is true. The extra rows appear only when
 * showExtras is passed in, and the debug row also needs a preview build.
 */
package com.taltato.schedule.ui.activity.fix.about

import android.graphics.Bitmap

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.taltato.schedule.R
import com.taltato.schedule.logic.utils.ClipBoard
import com.taltato.schedule.logic.utils.ShareAPK
import com.taltato.schedule.logic.utils.VersionUtils
import com.taltato.schedule.ui.activity.home.cube.items.main.Screen
import com.taltato.schedule.ui.activity.home.cube.items.subitems.update.getUpdates
import com.taltato.schedule.ui.utils.components.TransplantListItem
import com.taltato.schedule.ui.utils.style.HazeBottomSheet
import com.taltato.schedule.viewmodel.LoginViewModel

import dev.chrisbanes.haze.HazeState

import java.util.Hashtable

/**
 * Composable entry for the about page. The opt-ins cover combinedClickable on the version row and
 * the Material3 bottom-sheet and top-bar APIs.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun AboutUI(
    innerPadding:PaddingValues,
    vm: LoginViewModel,
    showExtras: Boolean,
    navController: NavController,
    hazeState: HazeState
){
    // verticalScroll wraps padding here, so innerPadding belongs to the scrolled content and
    // scrolls along with the rows.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        var showSheet1 by remember { mutableStateOf(false) }
        val sheetState1 = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // showBottomSheet is always passed as true, so this if alone decides whether the sheet
        // exists. Unlike the other sheets, this one turns off the sheet background.
        if (showSheet1){
            HazeBottomSheet(
                showBottomSheet = true,
                onDismissRequest = { showSheet1 = false },
                hazeEffect = hazeState,
                showBottomSheetBackground = false
            ) { UpdateInfo() }
        }
        // Each remaining sheet follows the same pattern as the first: a remembered flag, a guarded
        // HazeBottomSheet, and a dismiss callback that clears the flag.
        val sheetState2 = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        var showSheet2 by remember { mutableStateOf(false) }
        if (showSheet2){
            HazeBottomSheet(
                showBottomSheet = true,
                onDismissRequest = { showSheet2 = false },
                hazeEffect = hazeState
            ) { Licenses() }
        }
        var showSheet3 by remember { mutableStateOf(false) }
        if (showSheet3){
            HazeBottomSheet(
                showBottomSheet = true,
                onDismissRequest = { showSheet3 = false },
                hazeEffect = hazeState
            ) {
                // The view model is passed through to the sheet content, which is the only sheet
                // here that gets it.
                About(vm)
            }
        }
        var showSheet4 by remember { mutableStateOf(false) }
        if (showSheet4){
            HazeBottomSheet(
                showBottomSheet = true,
                onDismissRequest = { showSheet4 = false },
                hazeEffect = hazeState
            ) { PageIntro() }
        }

        var showSheet5 by remember { mutableStateOf(false) }
        if (showSheet5){
            HazeBottomSheet(
                showBottomSheet = true,
                onDismissRequest = { showSheet5 = false },
                hazeEffect = hazeState
            ) {
                // The transparent container lets the haze blur show through the Scaffold. Its
                // innerPadding is passed to Support so the content starts below the top bar.
                Scaffold (
                    topBar = {
                        TopAppBar(
                            title = { Text("支持作者") }
                        )
                    },
                    containerColor = Color.Transparent
                ){ innerPadding -> Support(hazeState,innerPadding) }
            }
        }

        // The trailing text joins versionName and versionCode with a dot, so name "1.2" with code
        // 5 shows "1.2.5". A long press shares the APK, a double tap copies a download link with a
        // notice message, and a single tap opens the update sheet.
        TransplantListItem(
            headlineContent = {
                Text(stringResource(id = R.string.module_version))
            },
            supportingContent = {
                Text(stringResource(id = R.string.app_supportVersion))
            },
            trailingContent = {
                Text("${VersionUtils.versionName}.${VersionUtils.versionCode}")
            },
            modifier = Modifier.combinedClickable(
                onLongClick = {
                    ShareAPK.shareAPK()
                },
                onDoubleClick = {
                    ClipBoard.copy("https://gitee.com/example-dev/HFUT-Schedule/releases/tag/Android","已将下载链接复制到剪切板")
                },
                onClick = { showSheet1 = true }
            )
        )
        // getUpdates() runs only on first composition because of remember, and recompositions
        // reuse that result.
        var updates by remember { mutableStateOf(getUpdates()) }
        var showUpdateNotice by remember { mutableStateOf(false) }
        if (updates.version != VersionUtils.versionName){
            showUpdateNotice = true
        }
        TransplantListItem(
            headlineContent = {
                Text("开放源代码许可证")
            },
            supportingContent = {
                Text("使用的开源组件")
            },
            modifier = Modifier.clickable { showSheet2 = true }
        )
        TransplantListItem(
            headlineContent = {
                Text("Q 群")
            },
            supportingContent = {
                Text("享受技术交流与问题反馈")
            },
            modifier = Modifier.clickable { showSheet3 = true }
        )
        TransplantListItem(
            headlineContent = {
                Text("查看引导页")
            },
            supportingContent = {
                Text("显示引导页")
            },
            modifier = Modifier.clickable { showSheet4 = true }
        )
        TransplantListItem(
            headlineContent = {
                Text("支持作者")
            },
            trailingContent = {
                Text("爱发电")
            },
            modifier = Modifier.clickable { showSheet5 = true }
        )

        // These rows are shown only when the caller passes showExtras. Tapping them navigates
        // instead of opening a sheet.
        if (showExtras){
            TransplantListItem(
                headlineContent = {
                    Text("Fix 界面")
                },
                supportingContent = {
                    Text("解决问题与调整更多设置")
                },
                modifier = Modifier.clickable { navController.navigate(Screen.FIxScreen.route) }
            )
            // The debug row needs showExtras and also VersionUtils.isPreview() to be true.
            if(VersionUtils.isPreview()){
                TransplantListItem(
                    headlineContent = {
                        Text("Debug 界面")
                    },
                    supportingContent = {
                        Text("供开发者调试")
                    },
                    modifier = Modifier.clickable { navController.navigate(Screen.DebugScreen.route) }
                )
            }
        }
    }
}

@Composable
fun createQRCodeBitmap(
    content: String,
    width: Int,
    height: Int,
    characterSet: String = "UTF-8",
    errorCorrection: String = "H",
    margin: String = "1"
): Bitmap? {
    if (width >= 0 && height >= 0) {
        //配置参数
        val hints = Hashtable<EncodeHintType, String>()
        //设置字符编码
        if (characterSet.isNotEmpty()) {
            hints[EncodeHintType.CHARACTER_SET] = characterSet
        }
        //容错级别
        if (errorCorrection.isNotEmpty()) {
            hints[EncodeHintType.ERROR_CORRECTION] = errorCorrection
        }
        //边距
        if (margin.isNotEmpty()) {
            hints[EncodeHintType.MARGIN] = margin
        }
        //生成二维码的数字矩阵
        val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // The module color comes from the current theme's primary color, so the QR code follows
        // light and dark schemes.
        val color = MaterialTheme.colorScheme.primary.toArgb()
        //根据矩阵创建二维码
        val pixels = IntArray(width * height)

        // Pixels are stored row-major at j * width + i, where j is the row and i the column. For
        // example, with width 200 the module at column 3, row 2 lands at index 403.
        for (j in 0 until height) {
            for (i in 0 until width) {
                // bitMatrix is indexed x first, then y, which is why i comes before j. Set modules
                // get the primary color. Unset ones get 0, which is fully transparent in ARGB, so
                // the background shows through.
                if (bitMatrix[i, j]) {
                    pixels[j * width + i] = color
                } else {
                    pixels[j * width + i] = 0
                }
            }
        }
        // ARGB_8888 keeps the alpha channel that the transparent pixels need. A stride equal to
        // width matches the row-major layout of pixels.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
    return null
}
