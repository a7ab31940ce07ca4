/*
 * Implements ShowerLabelDao in the same way as the friend DAO: each call runs inside
 * performSuspending on the held RoomDatabase. Writes go through an insert adapter built in init,
 * and reads and deletes use statements that are closed in finally. Here insert returns Unit, so
 * the new row id is discarded.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.taltato.schedule.logic.database.entity.ShowerLabelEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class ShowerLabelDao_Impl(
  __db: RoomDatabase,
) : ShowerLabelDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfShowerLabelEntity: EntityInsertAdapter<ShowerLabelEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfShowerLabelEntity = object : EntityInsertAdapter<ShowerLabelEntity>() {
      // An id of 0 becomes NULL through nullif, letting an integer primary key assign one. Any
      // other id is inserted unchanged, and OR ABORT stops the statement on a conflict.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `shower_label` (`id`,`mac`,`name`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ShowerLabelEntity) {
        // mac and name are non-null Strings, so every field binds with no null branch.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.mac)
        statement.bindText(3, entity.name)
      }
    }
  }

  /**
   * insert on the adapter runs the statement without reading back the rowid.
   */
  public override suspend fun insert(showerLabel: ShowerLabelEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShowerLabelEntity.insert(_connection, showerLabel)
  }

  public override suspend fun getAll(): List<ShowerLabelEntity> {
    val _sql: String = "SELECT * FROM shower_label"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved by column name, so a schema without mac or name throws here before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMac: Int = getColumnIndexOrThrow(_stmt, "mac")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<ShowerLabelEntity> = mutableListOf()
        // Each step yields one row until it returns false; an empty table gives an empty list.
        while (_stmt.step()) {
          val _item: ShowerLabelEntity
          val _tmpId: Int
          // The id is read as a Long and narrowed to Int to fit ShowerLabelEntity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMac: String
          _tmpMac = _stmt.getText(_columnIndexOfMac)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = ShowerLabelEntity(_tmpId,_tmpMac,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun del(id: Int): Int {
    val _sql: String = "DELETE FROM shower_label WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
        // The result is the number of rows the DELETE removed, which is 0 when no label has that
        // id.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
