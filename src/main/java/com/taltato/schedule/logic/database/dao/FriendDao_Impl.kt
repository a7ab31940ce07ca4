/*
 * Implements FriendDao on a RoomDatabase by running each call through performSuspending, which
 * hands a connection to a block. The insert adapter built in init owns the INSERT text and the
 * binding of fields, so insert only passes it the entity. getAll and del prepare their own SQL,
 * then bind, step and close the statement in finally. The flags passed to performSuspending mark
 * getAll as read-only, and insert and del as writes inside a transaction.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.taltato.schedule.logic.database.entity.FriendEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class FriendDao_Impl(
  __db: RoomDatabase,
) : FriendDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFriendEntity: EntityInsertAdapter<FriendEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFriendEntity = object : EntityInsertAdapter<FriendEntity>() {
      // nullif(?, 0) writes an id of 0 as NULL, so FriendEntity(0, ...) lets an integer primary
      // key get a new number, while a nonzero id is stored as given. OR ABORT stops the statement
      // on a constraint conflict.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `friend` (`id`,`studentId`,`name`,`major`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FriendEntity) {
        // Bind indices are 1-based and follow the column list in createQuery.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.studentId)
        statement.bindText(3, entity.name)
        // bindText takes a non-null String, so a missing major has to be written with bindNull.
        val _tmpMajor: String? = entity.major
        if (_tmpMajor == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMajor)
        }
      }
    }
  }

  /**
   * insertAndReturnId gives back the rowid of the inserted row, which becomes insert's Long
   * result.
   */
  public override suspend fun insert(bean: FriendEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfFriendEntity.insertAndReturnId(_connection, bean)
    _result
  }

  public override suspend fun getAll(): List<FriendEntity> {
    val _sql: String = "SELECT * FROM friend"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once before the loop, so SELECT * works with any column
        // order; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStudentId: Int = getColumnIndexOrThrow(_stmt, "studentId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMajor: Int = getColumnIndexOrThrow(_stmt, "major")
        val _result: MutableList<FriendEntity> = mutableListOf()
        // step returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: FriendEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpStudentId: String
          _tmpStudentId = _stmt.getText(_columnIndexOfStudentId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMajor: String?
          if (_stmt.isNull(_columnIndexOfMajor)) {
            _tmpMajor = null
          } else {
            _tmpMajor = _stmt.getText(_columnIndexOfMajor)
          }
          _item = FriendEntity(_tmpId,_tmpStudentId,_tmpName,_tmpMajor)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, even when a lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun del(id: Int): Int {
    val _sql: String = "DELETE FROM friend WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
        // Gives the connection's change count for this DELETE: 1 when the id matched a row, and 0
        // otherwise.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * All columns map to Int or String, so no type converters are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
