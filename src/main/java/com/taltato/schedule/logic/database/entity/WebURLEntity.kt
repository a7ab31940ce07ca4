/*
 * Room entity for saved web addresses, with url unique. The DTO maps a title and an enum type to
 * an entity; for example, COLLECTION is stored as the text "COLLECTION".
 */
package com.taltato.schedule.logic.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "web_url", indices = [Index(value = ["url"], unique = true)])
data class WebURLEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val url: String,
    val name: String,
    val type: String,
    @ColumnInfo(name = "supabase_id") val supabaseId: Int? = null
)

enum class WebURLType {
    COLLECTION
}

data class WebUrlDTO(
    val url: String,
    val title: String,
    val type: WebURLType
) {
    /**
     * id keeps its default of 0 and supabaseId its default of null, so inserting the result lets
     * SQLite assign a new id.
     */
    fun toEntity() = WebURLEntity(url = url, name = title, type = type.name)
}
