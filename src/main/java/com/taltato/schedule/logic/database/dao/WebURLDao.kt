/*
 * Room DAO for the web_url table: lists every entry, checks whether a URL is stored, inserts with
 * replace on conflict, and deletes by id or by URL.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltato.schedule.logic.database.entity.WebURLEntity

@Dao
interface WebURLDao {
    @Query("SELECT * FROM web_url")
    suspend fun get():List<WebURLEntity>

    /**
     * EXISTS yields 0 or 1, which Room maps to the Boolean result.
     */
    @Query("SELECT EXISTS(SELECT * from web_url WHERE url = :url)")
    suspend fun isExist(url: String):Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity:WebURLEntity)

    /**
     * Returns the number of rows deleted, which is 0 when no row has that id.
     */
    @Query("DELETE from web_url WHERE id = :id")
    suspend fun del(id:Int):Int

    @Query("DELETE from web_url WHERE url = :url")
    suspend fun delFromUrl(url:String):Int
}
