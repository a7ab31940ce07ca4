/*
 * Writes single preference values, reading the stored value first and calling apply only when it
 * differs from the new one.
 */
package com.taltato.schedule.logic.utils.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.taltato.schedule.App.MyApplication
import kotlin.jvm.JvmStatic

object SharePrefs {
    /**
     * Opened from a fixed file name; the save methods below use the default shared preferences
     * instead of this field.
     */
    val prefs: SharedPreferences =
        MyApplication.context.getSharedPreferences("com.taltato.schedule_preferences", Context.MODE_PRIVATE)
    @JvmStatic
    fun saveString(title: String, info: String?){
        val preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.context)
        // A missing key reads as an empty string, so saving an empty string for an absent key
        // writes nothing.
        val string = preferences.getString(title, "")
        if (string!=info){
            preferences.edit().putString(title,info).apply()
        }
    }
    @JvmStatic
    fun saveBoolean(title: String, defaultValue:Boolean,save:Boolean){
        val preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.context)
        // Comparing against defaultValue means an absent key saved with that same value stays
        // absent.
        val bool = preferences.getBoolean(title, defaultValue)
        if (bool!=save){
            preferences.edit().putBoolean(title,save).apply()
        }
    }
    @JvmStatic
    fun saveInt(title: String,save: Int){
        val preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.context)
        // An absent key reads as 0, so saving 0 for it writes nothing; saveLong behaves the same
        // way.
        val int = preferences.getInt(title, 0)
        if (int!=save){
            preferences.edit().putInt(title,save).apply()
        }
    }
    @JvmStatic
    fun saveLong(title: String,info: Long){
        val preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.context)
        val string = preferences.getLong(title, 0)
        if (string!=info){
            preferences.edit().putLong(title,info).apply()
        }
    }
}
