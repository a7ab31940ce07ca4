/*
 * Posts to the main thread an observer on the Xuancheng news data that clears both caller flags
 * once a value containing "html" arrives, then removes itself.
 */
package com.taltato.schedule.ui.activity.news.xuancheng

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.taltato.schedule.viewmodel.NetWorkViewModel

suspend fun refreshXuanquNews(
    currentNetWorkViewModel: NetWorkViewModel,
    refreshing: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
):Boolean{
    val mainHandler = Handler(Looper.getMainLooper())
    // observeForever must run on the main thread, so the handler is needed; the result only says
    // the post was queued, not that news arrived.
    return mainHandler.post {
    // 监听校区新闻数据变化，对应取消刷新状态和加载状态
                  currentNetWorkViewModel.newsXuanChengData.observeForever(object : Observer<String?> {
                  override fun onChanged(it: String?) {
                    if (it != null) {
                        // Null or non-html values leave both flags set and the observer attached.
                        if(it.contains("html")) {
                            refreshing.setValue(false)
                            isLoading.setValue(false)
                            currentNetWorkViewModel.newsXuanChengData.removeObserver(this)
                        }
                    }
                  }
                })
              }
}
