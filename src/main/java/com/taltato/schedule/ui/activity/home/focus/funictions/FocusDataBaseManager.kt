/*
 * Adds, deletes and rewrites rows of the Book table through dataBase's writable database, matching
 * existing rows by id. Add and edit both set type to SCHEDULE, so editing a row of another type
 * turns it into a schedule row.
 */
package com.taltato.schedule.ui.activity.home.focus.funictions

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.taltato.schedule.logic.dao.SCHEDULE
import com.taltato.schedule.logic.dao.dataBase

object FocusDataBaseManager {
    fun addItems(title:String,info:String,remark:String){
        val db: SQLiteDatabase = dataBase.writableDatabase
        val writableDatabase = dataBase.writableDatabase
        val value = ContentValues().apply {
            put("title", title)
            put("info", info)
            put("remark", remark)
            put("type", SCHEDULE)
        }
        writableDatabase.insert("Book", null, value)
    }

    fun removeItems(id:Int){
        val writableDatabase = dataBase.writableDatabase

        // An id that matches no row deletes nothing and raises no error.
        writableDatabase.delete("Book", "id = ?", arrayOf(id.toString()))
    }

    fun EditItems(id:Int,title:String,info:String,remark:String){
        val writableDatabase = dataBase.writableDatabase
        val value = ContentValues().apply {
            put("title", title)
            put("info", info)
            put("remark", remark)
            put("type", SCHEDULE)
        }
        // An unknown id updates zero rows without failing.
        writableDatabase.update("Book", value, "id = ?", arrayOf(id.toString()));
    }
}
