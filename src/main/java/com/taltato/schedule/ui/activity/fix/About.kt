/*
 * Builds a scrollable Compose about screen from list items that open links, start an email, share
 * the app, compare the local version with update info and, when cubeShow is set, navigate to
 * repair and debug screens. Boolean states remembered in AboutUI decide whether each of two modal
 * bottom sheets is shown. List item clicks set those states, and dismissing a sheet clears them.
 * The share sheet holds two QR dialogs whose images come from createQRCodeBitmap. That function is
 * composable because it reads the theme's primary color, so it can only be called during
 * composition.
 */
package com.taltato.schedule.ui.Activity.Fix

import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.net.toUri
import androidx.navigation.NavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.taltato.schedule.App.MyApplication
import com.taltato.schedule.ViewModel.LoginViewModel
import com.taltato.schedule.logic.datamodel.Update
import com.taltato.schedule.logic.utils.APPVersion
import com.taltato.schedule.logic.utils.ClipBoard
import com.taltato.schedule.logic.utils.ShareAPK
import com.taltato.schedule.logic.utils.StartApp
import com.taltato.schedule.ui.Activity.success.cube.Settings.Items.Screen
import com.taltato.schedule.ui.Activity.success.cube.Settings.Update.VersionInfoCard
import com.taltato.schedule.ui.Activity.success.cube.Settings.Update.getUpdates
import com.taltato.schedule.ui.UIUtils.MyToast
import com.taltato.schedule.ui.UIUtils.Round
import java.util.Hashtable

/**
 * Lays out the about column. cubeShow picks where version details go: false puts VersionInfoCard
 * at the top, and true adds the repair entry, plus the debug entry on preview builds, at the
 * bottom. navController is used only by those two entries.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun AboutUI(innerPadding : PaddingValues, vm : LoginViewModel, cubeShow : Boolean, navController: NavController) {
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(innerPadding)
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            // Survives recomposition. The share item's single click sets it true, and the sheet's
            // dismiss callback sets it back to false.
            var showBottomSheet by remember { mutableStateOf(false) }
            // Passing true skips the partially expanded state, so the share sheet opens fully
            // expanded. The version sheet below uses the default state and can rest half open.
            val sheetState = rememberModalBottomSheetState(true)
            if (showBottomSheet) {
                ModalBottomSheet(
                    onDismissRequest = {
                        showBottomSheet = false
                    }
                    , sheetState = sheetState
                ) {
                    // Remembered inside the sheet content, so this state is dropped when the sheet
                    // closes, and every reopening starts with the QR dialog hidden.
                    var showDialog by remember { mutableStateOf(false) }
                    if (showDialog) {
                        // usePlatformDefaultWidth = false lets the dialog size itself to the
                        // padded Surface instead of the platform's fixed dialog width.
                        Dialog (
                            onDismissRequest = { showDialog = false },
                            properties = DialogProperties(     //可定制化Dialog配置
                                dismissOnBackPress = true,      //按返回键关闭Dialog
                                dismissOnClickOutside = true,   //点击外部关闭Dialog
                                usePlatformDefaultWidth = false, //不使用当前平台的默认Width
                            )
                        ) {
                            Surface(
                                modifier = Modifier.padding(35.dp),
                                shape =  RoundedCornerShape(18.dp),
                            ) {
                                // The QR bitmap is rebuilt on every recomposition of the dialog.
                                // It is 512 by 512 pixels, with dark modules in the theme's
                                // primary color on a transparent background, so the Surface color
                                // shows through.
                                Image(bitmap =
                                    createQRCodeBitmap(
                                        content = "https://gitee.com/example-dev/HFUT-Schedule",
                                        width = 512,
                                        height = 512
                                    )!!.asImageBitmap(),
                                    contentDescription = "仓库地址",
                                    modifier = Modifier.padding(18.dp)
                                )
                            }
                        }
                    }
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .padding(18.dp)) {
                        // A single tap opens the QR dialog above. A long press copies a
                        // subscription API link to the clipboard and confirms with a toast.
                        Image(Icons.Default.QrCode, contentDescription = "二维码", modifier = Modifier
                            .clip(RoundedCornerShape(15.dp))
                            .combinedClickable(
                                onClick = {
                                    showDialog = true
                                },
                                onLongClick = {
                                    ClipBoard.copy("https://gitee.com/api/v5/repos/example-dev/HFUT-Schedule/subscription")
                                    MyToast("已将Watch链接复制到剪切板")
                                }
                            )
                            .size(90.dp))
                        Spacer(modifier = Modifier.width(18.dp))
                        Text("项目地址\nWatch链接长按·二维码点击复制", modifier = Modifier.align(Alignment.CenterVertically), fontSize = 18.sp, color = MaterialTheme.colorScheme.primary)
                    }
                    // One value feeds both the second QR dialog and the long-press copy, so the
                    // code shown and the text copied are always the same link.
                    val usl = "https://gitee.com/api/v5/repos/example-dev/HFUT-Schedule/forks"
                    // Independent of showDialog, so each QR dialog opens only from its own row.
                    var showDialog1 by remember { mutableStateOf(false) }
                    if (showDialog1) {
                        Dialog (
                            onDismissRequest = { showDialog1 = false },
                            properties = DialogProperties(     //可定制化Dialog配置
                                dismissOnBackPress = true,      //按返回键关闭Dialog
                                dismissOnClickOutside = true,   //点击外部关闭Dialog
                                usePlatformDefaultWidth = false, //不使用当前平台的默认Width
                            )
                        ) {
                            Surface(
                                modifier = Modifier.padding(35.dp),
                                shape =  RoundedCornerShape(18.dp),
                            ) {
                                Image(bitmap =
                                    createQRCodeBitmap(
                                        content = usl,
                                        width = 512,
                                        height = 512
                                    )!!.asImageBitmap(),
                                    contentDescription = "仓库地址",
                                    modifier = Modifier.padding(18.dp)
                                )
                            }
                        }
                    }
                    // Same layout as the first row, but both actions use usl and a separate dialog
                    // flag.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .padding(18.dp)) {
                        Image(Icons.Default.QrCode, contentDescription = "二维码", modifier = Modifier
                            .clip(RoundedCornerShape(15.dp))
                            .combinedClickable(
                                onClick = {
                                    showDialog1 = true
                                },
                                onLongClick = {
                                    ClipBoard.copy(usl)
                                    MyToast("已将Fork链接复制到剪切板")
                                }
                            )
                            .size(90.dp))
                        Spacer(modifier = Modifier.width(18.dp))
                        Text("Fork链接长按·二维码点击复制", modifier = Modifier.align(Alignment.CenterVertically), fontSize = 18.sp, color = MaterialTheme.colorScheme.primary)
                    }
                }

            }
            var showBottomSheetVersion by remember { mutableStateOf(false) }
            val sheetStateVersion = rememberModalBottomSheetState()
            // The version sheet is shown only while the update log item has set
            // showBottomSheetVersion. Its shape comes from Round applied to the sheet's own state.
            if (showBottomSheetVersion) {
                ModalBottomSheet(
                    onDismissRequest = {
                        showBottomSheetVersion = false
                    },
                    sheetState = sheetStateVersion,
                    shape = Round(sheetStateVersion)
                ) {
                    // Renders the markdown update log from the repository's raw file.
                    ShowMarkdown("https://gitee.com/example-dev/HFUT-Schedule/raw/main/UPDATE.md")
                }
            }
            // With cubeShow false, the version card sits at the top with spacing on both sides.
            // With cubeShow true, it is left out.
            if(!cubeShow){
                Spacer(modifier = Modifier.height(5.dp))
                VersionInfoCard()
                Spacer(modifier = Modifier.height(18.dp))
            }
            ListItem(
                modifier = Modifier
                    .clickable {
                        // Opens the reference project page through StartApp.startUri.
                        StartApp.startUri("https://github.com/example-dev/HFUT-Schedule")
                    },
                headlineContent = { Text("参考来源") },
                supportingContent = { Text("感谢开源项目") },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.Stars,
                        contentDescription = "参考来源"
                    )
                },
            )
            ListItem(
                modifier = Modifier
                    .clickable {
                        // ACTION_SENDTO with a mailto URI restricts the chooser to apps that
                        // handle email addresses.
                        val intent = Intent(
                            Intent.ACTION_SENDTO,
                            "mailto:feedback@mail.example".toUri()
                        )
                        // Required because the activity is started from the application context
                        // rather than an Activity. Without the new-task flag, Android refuses the
                        // launch.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        MyApplication.context.startActivity(intent)
                    },
                headlineContent = { Text("反馈") },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.Feedback,
                        contentDescription = "反馈邮箱"
                    )
                },
            )

            // Three gestures share one item: a tap opens the share sheet, a long press calls
            // ShareAPK.ShareAPK(), and a double tap copies the download link. Because a double tap
            // is handled, Compose waits out the double-tap timeout before reporting a single tap.
            ListItem(
                modifier = Modifier
                    .combinedClickable(
                        onClick = {
                            showBottomSheet = true
                        },
                        onLongClick = {
                            ShareAPK.ShareAPK()
                        },
                        onDoubleClick = {
                            ClipBoard.copy("https://gitee.com/example-dev/HFUT-Schedule/releases/tag/Android")
                            MyToast("已将下载链接复制到剪切板")
                        }
                    ),
                headlineContent = { Text("分享", color = Color.Unspecified) },
                supportingContent = { Text("长按复制下载链接", color = Color.Unspecified) },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.IosShare,
                        contentDescription = "分享"
                    )
                },
            )
            // getUpdates() runs only on the first composition. Later recompositions reuse the
            // stored Update, so the version comparisons below all see the same value.
            val updateState = remember { mutableStateOf<Update>(getUpdates()) }
            val showBadge = remember { mutableStateOf(false) }
            // 云端版本与当前版本不同时显示角标
            if(updateState.value.version!= APPVersion.versionName){
                showBadge.value = true
            }

            ListItem(
                modifier = Modifier.clickable{
                    // The download link ends with the remote version name. For example, version
                    // "1.5" opens a link ending in "/Android/1.5.apk". When the names match, only
                    // a short toast is shown.
                    if(updateState.value.version!= APPVersion.versionName){
                        StartApp.startUri("https://gitee.com/example-dev/HFUT-Schedule/releases/download/Android/${updateState.value.version}.apk")
                    }
                    else{
                        Toast.makeText(MyApplication.context, "与云端版本一致", Toast.LENGTH_SHORT).show()
                    }
                },
                headlineContent = { Text("版本", color = Color.Unspecified) },
                supportingContent = {
                    Text(
                        if(updateState.value.version== APPVersion.versionName) "当前为最新版本 ${APPVersion.versionName}"
                        else "当前版本  ${APPVersion.versionName}\n最新版本  ${updateState.value.version}"
                    )
                },
                leadingContent = {
                    BadgedBox(
                        badge = {
                            if (showBadge.value) {
                                // Has no content, so it draws as a 7 dp dot on the globe icon.
                                Badge(
                                    modifier = Modifier
                                        .size(7.dp))
                            }
                        },
                    )
                    {
                        Icon(
                            imageVector = Icons.Filled.Public,
                            contentDescription = "版本"
                        )
                    }
                },
            )
            ListItem(
                modifier = Modifier
                    .clickable {
                        // Opens the version sheet, which loads the markdown update log.
                        showBottomSheetVersion = true
                    },
                headlineContent = { Text("更新日志", color = Color.Unspecified) },
                supportingContent = { Text("Xiaomi HyperOS精简版:1.0.4", color = Color.Unspecified) },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.History,
                        contentDescription = "更新日志"
                    )
                },
            )
            ListItem(
                modifier = Modifier
                    .clickable {
                        // Opens the update log page in an external app through StartApp.startUri.
                        StartApp.startUri("https://github.com/example-dev/HFUT-Schedule/blob/main/UPDATE.md")
                    },
                headlineContent = { Text("通知架设") },
                supportingContent = { Text("查看/订阅") },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.Notifications,
                        contentDescription = "通知架设"
                    )
                },
            )
            // These entries appear only when cubeShow is true, the same case in which the top
            // version card is hidden.
            if(cubeShow){
                ListItem(
                    modifier = Modifier
                        .clickable {
                            // Goes to the repair screen through its route in the Screen
                            // definitions.
                            navController.navigate(Screen.FIxScreen.route)
                        },
                    headlineContent = { Text("软件内部修复") },
                    supportingContent = { Text("谨慎操作") },
                    leadingContent = {
                        Icon(
                            imageVector = Icons.Filled.Build,
                            contentDescription = "软件内部修复"
                        )
                    },
                )
                // A case-sensitive substring test on the version name. "3.1 Preview" shows the
                // Debug entry, while "3.1" or "3.1 preview" does not.
                if (APPVersion.versionName.contains("Preview")) {
                    ListItem(
                        modifier = Modifier
                            .clickable {
                                navController.navigate(Screen.DebugScreen.route)
                            },
                        headlineContent = { Text("Debug") },
                        supportingContent = { Text("开发阶段调试用") },
                        leadingContent = {
                            Icon(
                                imageVector = Icons.Filled.BugReport,
                                contentDescription = "Debug"
                            )
                        },
                    )
                }
            }
        }
}


/**
 * Encodes content as a QR code and paints it into an ARGB bitmap of the requested size. Negative
 * sizes return null before any encoding. Each of charset, errorCorrection and margin is passed to
 * the encoder only when non-empty. Otherwise the encoder's own default applies.
 */
@Composable
fun createQRCodeBitmap(
    content: String,
    width: Int,
    height: Int,
    charset: String = "UTF-8",
    errorCorrection: String = "H",
    margin: String = "1"): Bitmap?{
    if (width < 0 || height  < 0) return null
    /* 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
    val hst = Hashtable<EncodeHintType, Any>()
    // Sets how the text is turned into bytes. UTF-8 lets non-ASCII text such as Chinese round-trip
    // through a scanner.
    if(charset.isNotEmpty()) hst[EncodeHintType.CHARACTER_SET] = charset            // 字符转码格式设置
    // "H" is the highest QR error-correction level, which can recover roughly 30 percent damaged
    // modules at the cost of a denser code.
    if(errorCorrection.isNotEmpty()) hst[EncodeHintType.ERROR_CORRECTION] = errorCorrection                // 容错级别设置
    // The quiet-zone width in modules. "1" keeps a thinner border than the encoder's usual
    // four-module quiet zone.
    if(margin.isNotEmpty()) hst[EncodeHintType.MARGIN] = margin                             // 空白边距设置
    // The encoder scales the code up to fill the requested size and centers it, so the matrix is
    // at least width by height and the loops below read only that area.
    val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst)
    /* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */

    val color = MaterialTheme.colorScheme.primary
    // Bitmap pixels are packed ARGB ints, so the Compose Color is converted once rather than
    // inside the loop.
    val colorInt = color.toArgb()
    // The array is filled row by row. For width 512, pixel (x=3, y=2) sits at index 2*512+3 =
    // 1027.
    val pixels = IntArray(width * height) //创建像素数组
    for (y in 0 until height) {
        for (x in 0 until width) {
            // A set bit marks a dark module and gets the primary color. Clear bits become fully
            // transparent.
            if (bitMatrix[x, y]) pixels[y * width + x] = colorInt   // 将有效内容着色
            else pixels[y * width + x] = android.graphics.Color.TRANSPARENT
        }
    }
    /* 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        // Offset 0 and stride equal to width match the row-by-row layout of pixels, so each array
        // row fills exactly one bitmap row.
        setPixels(pixels, 0, width, 0, 0, width, height)
    }
}
