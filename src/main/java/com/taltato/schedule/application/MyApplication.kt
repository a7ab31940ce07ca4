package com.taltato.schedule.application

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.work.Configuration

/**
 * The Application: hands the app context to the objects that read it (SharedPrefs, DataStoreManager,
 * showToast) before any activity starts, and WorkManager its setup on first use (the focus widget's
 * refresh), as the library's startup provider would.
 */
class MyApplication : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /**
         * The teaching system's address through the campus WebVPN, the base URL the Jxglstu creators
         * use for WebVPN sessions.
         */
        const val JXGLSTU_WEBVPN_URL =
            "https://webvpn.hfut.edu.cn/http/77726476706e69737468656265737421faef469034247d1e760e9cb8d6502720ede479/eams5-student/"
    }
}
