package com.taltato.schedule.logic.util.sys

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.taltato.schedule.R
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.activity.util.WebViewActivity
import com.taltato.schedule.application.MyApplication

/**
 * Starts what lies outside the current screen: the program's own browser (WebViewActivity, with
 * the extras url, title, cookies and icon it reads) and other apps or the system browser by URL.
 */
object Starter {
    /** Opens [url] in WebViewActivity; without a [title] it shows the url's host. */
    fun startWebView(context: Context, url: String, title: String? = null, cookies: String? = null, icon: Int = R.drawable.net) {
        val intent = Intent(context, WebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", title)
            .putExtra("cookies", cookies)
            .putExtra("icon", icon)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens [url] inside the program, in its own browser. */
    fun startWebUrlInner(context: Context, url: String, title: String? = null, cookies: String? = null, icon: Int = R.drawable.net) =
        startWebView(context, url, title, cookies, icon)

    /** Hands [url] to whatever app handles its scheme: another app (alipays://…) or the browser. */
    fun startAppUrl(url: String) {
        try {
            MyApplication.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            showToast("未安装该应用")
        }
    }

    /** Opens the app of [packageName] at its start page; says so when it isn't installed. */
    fun startLaunchAPK(packageName: String, name: String) {
        val context = MyApplication.context
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: return Toast.makeText(context, "未安装$name", Toast.LENGTH_SHORT).show()
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Pinduoduo, where its parcels' pick-up codes are shown (ExpressWindow). */
    fun startPddExpress(context: Context) = startLaunchAPK("com.xunmeng.pinduoduo", "拼多多")

    /** Taobao, where its parcels' pick-up codes are shown (ExpressWindow). */
    fun startTaoBaoExpress(context: Context) = startLaunchAPK("com.taobao.taobao", "淘宝")

    /** The system's Wi-Fi settings, where a scanned network is joined. */
    fun startWlanSettings(context: Context) {
        val intent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens [url] in the system browser. */
    fun startWebUrl(url: String) = startAppUrl(url)

    /** Opens [url] in the system browser, from [context]. */
    fun startWebUrlOuter(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The outside apps the program starts: each app's package and icon. */
    enum class AppPackages(val packageName: String, val icon: Int) {
        TODAY_CAMPUS("com.wisedu.cpdaily", R.drawable.handshake),
    }

    /** Starts [app]; where it isn't installed, says so. */
    fun startAppLaunch(app: AppPackages, context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: return showToast("未安装该应用")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Logs in again with the saved login: the launcher starts anew in a fresh task, and its start
     * logs in to the teaching system on the saved CAS session, which gives a new session.
     */
    fun refreshLogin(context: Context) {
        context.startActivity(
            Intent(context, SuccessActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
