/*
 * Implements WebURLDao over `web_url` with prepared statements run through performSuspending.
 * Reads list every saved address or test whether one url is present. Insert goes through an
 * adapter whose REPLACE keeps urls unique. Both deletes share __delete, which binds through a
 * lambda and returns the number of rows removed. Every statement is closed in a finally block.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.taltato.schedule.logic.database.entity.WebURLEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class WebURLDao_Impl(
  __db: RoomDatabase,
) : WebURLDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfWebURLEntity: EntityInsertAdapter<WebURLEntity> = object : EntityInsertAdapter<WebURLEntity>() {
    // The unique index on url makes OR REPLACE swap out the existing row for that url instead of
    // failing; nullif(?, 0) lets SQLite assign the id for an entity whose id is 0.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `web_url` (`id`,`url`,`name`,`type`,`supabase_id`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: WebURLEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.url)
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.type)
      val _tmpSupabaseId: Int? = entity.supabaseId
      if (_tmpSupabaseId == null) statement.bindNull(5) else statement.bindLong(5, _tmpSupabaseId.toLong())
    }
  }

  public override suspend fun `get`(): List<WebURLEntity> {
    val _sql: String = "SELECT * FROM web_url"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The supabase_id index is fetched once because the nullable column is read twice per row.
        val _supabaseId: Int = getColumnIndexOrThrow(_stmt, "supabase_id")
        val _result: MutableList<WebURLEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(WebURLEntity(
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "url")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "type")),
            if (_stmt.isNull(_supabaseId)) null else _stmt.getLong(_supabaseId).toInt()
          ))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun isExist(url: String): Boolean {
    // EXISTS always yields exactly one row holding 0 or 1.
    val _sql: String = "SELECT EXISTS(SELECT * from web_url WHERE url = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, url)
        // The && skips reading column 0 if no row is stepped; a value of 1 means a row with this
        // url exists.
        _stmt.step() && _stmt.getLong(0).toInt() != 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insert(entity: WebURLEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWebURLEntity.insert(_connection, entity)
  }

  /**
   * Returns 1 when a row with this id was removed and 0 otherwise.
   */
  public override suspend fun del(id: Int): Int = __delete("DELETE from web_url WHERE id = ?") { it.bindLong(1, id.toLong()) }

  /**
   * url is unique, so at most one row is removed and the result is 0 or 1.
   */
  public override suspend fun delFromUrl(url: String): Int = __delete("DELETE from web_url WHERE url = ?") { it.bindText(1, url) }

  /**
   * Runs in a transaction: prepares the SQL, lets the caller bind its one argument, steps once,
   * then reads the changed-row count before the statement is closed.
   */
  private suspend fun __delete(_sql: String, bind: (SQLiteStatement) -> Unit): Int = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
