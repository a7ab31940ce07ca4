/*
 * Holds two SharedPreferences handles: prefs is exposed for direct reads, while every save
 * function writes only to the default preferences and skips the write when the stored value
 * already matches.
 */
package com.taltato.schedule.logic.util.storage.kv

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.taltato.schedule.application.MyApplication

object SharedPrefs {
    val prefs: SharedPreferences = MyApplication.context.getSharedPreferences("com.taltato.schedule_preferences", Context.MODE_PRIVATE)
    private val saved = PreferenceManager.getDefaultSharedPreferences(MyApplication.context)
    fun saveString(title: String,info:String?) {
        if(saved.getString(title,"")!=info){
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so callers never block here.
            saved.edit().putString(title,info).apply()
        }
    }
    fun saveBoolean(title: String,defaultValue: Boolean,save:Boolean) {
        if(saved.getBoolean(title,defaultValue)!=save){
            saved.edit().putBoolean(title,save).apply()
        }
    }
    fun saveInt(title: String,save:Int) {
        // An absent key reads as 0, so saveInt(key, 0) on a fresh store writes nothing and the key
        // stays absent.
        if(saved.getInt(title,0)!=save){
            saved.edit().putInt(title,save).apply()
        }
    }
    fun saveLong(title: String,info:Long) {
        if(saved.getLong(title,0)!=info){
            saved.edit().putLong(title,info).apply()
        }
    }
}
