/*
 * Reads and writes the special_work_day table, where each row pairs an origin_date string with a
 * target_date string, through Room's RoomDatabase passed to the constructor. Every method runs its
 * SQL inside performSuspending. Reads ask for a read-only connection with no transaction, while
 * insert and delete ask for a writable connection inside a transaction. Each query prepares a
 * statement, binds the date string, steps through the result and closes the statement in a finally
 * block, so it is released even when reading throws. The insert adapter is built once in init and
 * reused for every insert.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.taltato.schedule.logic.database.entity.SpecialWorkDayEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class SpecialWorkDayDao_Impl(
  __db: RoomDatabase,
) : SpecialWorkDayDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSpecialWorkDayEntity: EntityInsertAdapter<SpecialWorkDayEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSpecialWorkDayEntity = object : EntityInsertAdapter<SpecialWorkDayEntity>() {
      // OR REPLACE makes a row that clashes with an existing one on a unique constraint overwrite
      // it instead of failing. The two placeholders are filled by bind in the order origin_date,
      // then target_date.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `special_work_day` (`origin_date`,`target_date`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SpecialWorkDayEntity) {
        statement.bindText(1, entity.originDate)
        statement.bindText(2, entity.targetDate)
      }
    }
  }

  /**
   * The flags are read-only false and in-transaction true, so the write runs on a writable
   * connection inside a transaction.
   */
  public override suspend fun insert(entity: SpecialWorkDayEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSpecialWorkDayEntity.insert(_connection, entity)
  }

  public override suspend fun getAll(): List<SpecialWorkDayEntity> {
    val _sql: String = "SELECT * FROM special_work_day"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name in the SELECT * result, so reading does not
        // depend on column order. A missing column throws before any row is read.
        val _columnIndexOfOriginDate: Int = getColumnIndexOrThrow(_stmt, "origin_date")
        val _columnIndexOfTargetDate: Int = getColumnIndexOrThrow(_stmt, "target_date")
        val _result: MutableList<SpecialWorkDayEntity> = mutableListOf()
        // Each step advances one row. An empty table gives an empty list, not null.
        while (_stmt.step()) {
          val _item: SpecialWorkDayEntity
          val _tmpOriginDate: String
          _tmpOriginDate = _stmt.getText(_columnIndexOfOriginDate)
          val _tmpTargetDate: String
          _tmpTargetDate = _stmt.getText(_columnIndexOfTargetDate)
          _item = SpecialWorkDayEntity(_tmpOriginDate,_tmpTargetDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun search(originDate: String): SpecialWorkDayEntity? {
    val _sql: String = "SELECT * FROM special_work_day WHERE origin_date = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, originDate)
        val _columnIndexOfOriginDate: Int = getColumnIndexOrThrow(_stmt, "origin_date")
        val _columnIndexOfTargetDate: Int = getColumnIndexOrThrow(_stmt, "target_date")
        val _result: SpecialWorkDayEntity?
        if (_stmt.step()) {
          val _tmpOriginDate: String
          _tmpOriginDate = _stmt.getText(_columnIndexOfOriginDate)
          val _tmpTargetDate: String
          _tmpTargetDate = _stmt.getText(_columnIndexOfTargetDate)
          _result = SpecialWorkDayEntity(_tmpOriginDate,_tmpTargetDate)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchToday(originDate: String): String? {
    val _sql: String = "SELECT target_date FROM special_work_day WHERE origin_date = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, originDate)
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query and null handling as searchToday; the result depends only on the originDate passed
   * in.
   */
  public override suspend fun searchTomorrow(originDate: String): String? {
    val _sql: String = "SELECT target_date FROM special_work_day WHERE origin_date = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, originDate)
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(originDate: String): Int {
    val _sql: String = "DELETE FROM special_work_day WHERE origin_date = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, originDate)
        // A DELETE produces no rows, so a single step runs it to completion.
        _stmt.step()
        // getTotalChangedRows reads the connection's change count for the statement just run. The
        // caller gets how many rows were removed, and 0 when none matched.
        return@performSuspending getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because both columns map straight to String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
