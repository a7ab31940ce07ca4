/*
 * Renders a row of icon buttons for a web page screen: back, reload, open externally, toggle full
 * screen, bookmark and share. All state lives in caller-owned state holders, so each click reads
 * and writes their current values rather than values captured at composition. The bookmark button
 * writes through the web URL DAO on the supplied scope, then flips click so the caller can notice
 * the change.
 */
package com.taltato.schedule.ui.component.webview

import android.webkit.WebView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material.icons.rounded.Fullscreen
import androidx.compose.material.icons.rounded.FullscreenExit
import androidx.compose.material.icons.rounded.OpenInBrowser
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.WebURLType
import com.taltato.schedule.logic.database.entity.WebUrlDTO
import com.taltato.schedule.logic.util.sys.ShareTo
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.logic.util.sys.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun WebViewTools(
    showChanged:()->Unit,
    url:String,
    scope: CoroutineScope,
    isExist: State<Boolean>,
    webView: MutableState<WebView?>,
    fullScreen: MutableState<Boolean>,
    visible: MutableState<Boolean>,
    currentUrl: MutableState<String>,
    currentTitle: MutableState<String>,
    click: MutableState<Boolean>
) {
    // While the page has history, back navigates inside the web view; otherwise it calls
    // showChanged, handing control to the caller.
    if (webView.value?.canGoBack() == true) {
        // No keys are needed here because the lambda reads webView.value at click time.
        IconButton(onClick = remember{{ webView.value?.goBack() }}) {
            Icon(Icons.Rounded.ArrowBackIosNew, "返回")
        }
    } else {
        IconButton(onClick = remember( showChanged ){{ showChanged()} }) {
            Icon(Icons.Rounded.ArrowBackIosNew, "")
        }
    }
    IconButton(onClick = remember{{ webView.value?.reload() }}) {
        Icon(Icons.Rounded.Refresh, "")
    }
    // Keyed on url so the lambda is rebuilt when that argument changes; note it opens url, not
    // currentUrl.
    IconButton(remember( url ){{Starter.startWebUrl(url)}}) {
        Icon(Icons.Rounded.OpenInBrowser, "")
    }
    // Both flags are set together in each branch, so after any click visible equals fullScreen.
    IconButton(onClick = remember{{
        if (!fullScreen.value) {
            fullScreen.value = true
            visible.value = true
        } else {
            fullScreen.value = false
            visible.value = false
        }
    }}) {
        Icon(if (fullScreen.value) Icons.Rounded.FullscreenExit else Icons.Rounded.Fullscreen, "")
    }
    // isExist.value is read inside the coroutine, so whether the page is removed or added depends
    // on its value when the coroutine runs.
    IconButton(onClick = remember( scope, isExist ){{
        scope.launch {
            if(isExist.value){
                DataBaseManager.webUrlDao.delFromUrl(currentUrl.value)
                showToast("已取消收藏")
            }else {
                DataBaseManager.webUrlDao.insert(
                    WebUrlDTO(
                        url = currentUrl.value,
                        title = currentTitle.value,
                        type = WebURLType.COLLECTION
                    ).toEntity()
                )
                showToast("收藏成功")
            }
            // Flipped after the add and after the remove alike, so the caller sees a change after
            // every database write.
            click.value = !click.value
        }
    }}) {
        Icon(painterResource(if(isExist.value)R.drawable.star_filled else R.drawable.star), "")
    }
    IconButton(onClick = remember{{
        ShareTo.shareString(currentUrl.value)
    }}) {
        Icon(Icons.Rounded.Share, "")
    }
}
