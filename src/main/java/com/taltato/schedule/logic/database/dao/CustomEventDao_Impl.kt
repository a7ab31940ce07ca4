/*
 * Implements CustomEventDao over the `event` table with prepared SQLite statements run through
 * Room's performSuspending. An insert adapter binds an entity's nine fields in the column order of
 * its INSERT and returns the new row id. Each query prepares its SQL, binds its argument, steps
 * through the result and builds entities with __read. Every statement is closed in a finally block
 * even when stepping throws. Reads pass the read-only flag, while insert and delete run inside a
 * transaction.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.taltato.schedule.logic.database.entity.CustomEventEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class CustomEventDao_Impl(
  __db: RoomDatabase,
) : CustomEventDao {
  private val __db: RoomDatabase = __db

  /**
   * nullif(?, 0) turns an id of 0, the entity's default, into NULL, so SQLite assigns the next
   * rowid; any other id is inserted as given, and OR ABORT makes a clash with an existing id fail
   * the insert.
   */
  private val __insertAdapterOfCustomEventEntity: EntityInsertAdapter<CustomEventEntity> = object : EntityInsertAdapter<CustomEventEntity>() {
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `event` (`id`,`title`,`start_time`,`end_time`,`type`,`remark`,`description`,`group_id`,`supabase_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CustomEventEntity) {
      // Bind indices 1 to 9 must follow the column list of createQuery exactly; moving a column in
      // one place without the other would store values under the wrong names.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.title)
      statement.bindLong(3, entity.startTime)
      statement.bindLong(4, entity.endTime)
      statement.bindText(5, entity.type)
      statement.bindText(6, entity.remark)
      val _tmpDescription: String? = entity.description
      // The nullable columns bind an explicit NULL when the field is null, since bindText and
      // bindLong take only non-null values.
      if (_tmpDescription == null) statement.bindNull(7) else statement.bindText(7, _tmpDescription)
      val _tmpGroupId: String? = entity.groupId
      if (_tmpGroupId == null) statement.bindNull(8) else statement.bindText(8, _tmpGroupId)
      val _tmpSupabaseId: Int? = entity.supabaseId
      if (_tmpSupabaseId == null) statement.bindNull(9) else statement.bindLong(9, _tmpSupabaseId.toLong())
    }
  }

  /**
   * insertAndReturnId yields the rowid of the new row; for example, an entity with id 0 that
   * SQLite stores as row 42 returns 42.
   */
  public override suspend fun insert(event: CustomEventEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCustomEventEntity.insertAndReturnId(_connection, event)
  }

  /**
   * Matches type by exact text; a type with no events gives an empty list, not null.
   */
  public override suspend fun getAll(type: String): List<CustomEventEntity> {
    val _sql: String = "SELECT * FROM event WHERE type=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, type)
        val _result: MutableList<CustomEventEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__read(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getTotalChangedRows counts the rows the last statement changed on this connection, so the
   * result is 1 when the id existed and 0 when it did not.
   */
  public override suspend fun del(id: Int): Int {
    val _sql: String = "DELETE FROM event WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Steps only once: id is the primary key, so at most one row matches, and no row gives null.
   */
  public override suspend fun `get`(id: Int): CustomEventEntity? {
    val _sql: String = "SELECT * FROM event WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        if (_stmt.step()) __read(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  // Columns are looked up by name, so the order of SELECT * does not matter.
  private fun __read(_stmt: SQLiteStatement): CustomEventEntity {
    // The indices of the three nullable columns are kept so that isNull can be tested before
    // reading, turning a NULL cell into null.
    val _description: Int = getColumnIndexOrThrow(_stmt, "description")
    val _groupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
    val _supabaseId: Int = getColumnIndexOrThrow(_stmt, "supabase_id")
    // Arguments follow the entity constructor's order; the id is read as a Long and narrowed to
    // Int.
    return CustomEventEntity(
      _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
      _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
      _stmt.getLong(getColumnIndexOrThrow(_stmt, "start_time")),
      _stmt.getLong(getColumnIndexOrThrow(_stmt, "end_time")),
      _stmt.getText(getColumnIndexOrThrow(_stmt, "type")),
      _stmt.getText(getColumnIndexOrThrow(_stmt, "remark")),
      if (_stmt.isNull(_description)) null else _stmt.getText(_description),
      if (_stmt.isNull(_groupId)) null else _stmt.getText(_groupId),
      if (_stmt.isNull(_supabaseId)) null else _stmt.getLong(_supabaseId).toInt()
    )
  }

  public companion object {
    /**
     * The list is empty because every field maps straight to an INTEGER or TEXT column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
