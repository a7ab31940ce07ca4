/*
 * Implements ExamRecordDao over `exam_record`. insert writes a whole list through one adapter
 * inside a single transaction. getAll reads every row, ordered by dateTime, into entities. The
 * statement is closed in a finally block, and reads pass the read-only flag.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.taltato.schedule.logic.database.entity.ExamRecordEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class ExamRecordDao_Impl(
  __db: RoomDatabase,
) : ExamRecordDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfExamRecordEntity: EntityInsertAdapter<ExamRecordEntity> = object : EntityInsertAdapter<ExamRecordEntity>() {
    // With OR REPLACE and the unique index on semester, source, name and dateTime, a row that
    // matches an existing one on all four deletes the old row and takes its place; nullif(?, 0)
    // lets SQLite pick the id when the entity's id is 0.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `exam_record` (`id`,`name`,`dateTime`,`place`,`type`,`source`,`semester`,`fetchedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ExamRecordEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.dateTime)
      val _tmpPlace: String? = entity.place
      if (_tmpPlace == null) statement.bindNull(4) else statement.bindText(4, _tmpPlace)
      val _tmpType: String? = entity.type
      if (_tmpType == null) statement.bindNull(5) else statement.bindText(5, _tmpType)
      statement.bindText(6, entity.source)
      statement.bindLong(7, entity.semester.toLong())
      statement.bindLong(8, entity.fetchedAt)
    }
  }

  /**
   * The adapter binds and runs its statement once per list element, all in one transaction, so an
   * exception rolls back the whole list.
   */
  public override suspend fun insert(list: List<ExamRecordEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExamRecordEntity.insert(_connection, list)
  }

  public override suspend fun getAll(): List<ExamRecordEntity> {
    // dateTime is text shaped like yyyy-MM-dd HH:mm~HH:mm, so text order is time order; for
    // example, "2024-06-01 09:00~11:00" sorts before "2024-06-12 08:00~10:00".
    val _sql: String = "SELECT * FROM exam_record ORDER BY dateTime"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The indices of the nullable place and type columns are looked up once before the loop,
        // because each is used twice per row.
        val _place: Int = getColumnIndexOrThrow(_stmt, "place")
        val _type: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<ExamRecordEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(ExamRecordEntity(
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "dateTime")),
            if (_stmt.isNull(_place)) null else _stmt.getText(_place),
            if (_stmt.isNull(_type)) null else _stmt.getText(_type),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "source")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "semester")).toInt(),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "fetchedAt"))
          ))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
