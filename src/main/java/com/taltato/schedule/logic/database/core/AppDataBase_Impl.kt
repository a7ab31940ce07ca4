/*
 * Supplies the concrete Room database behind AppDataBase: the table layout, the schema check run
 * when a file is opened, change tracking and the DAO instances. Room calls createOpenDelegate
 * while opening a connection. The delegate creates the six tables and their indexes for a new
 * file, checks every table against its expected shape, and starts the invalidation tracker in
 * onOpen. Each DAO is built lazily with this database as its argument. The table names in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * have to stay in step with each other.
 */
package com.taltato.schedule.logic.database.core

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.taltato.schedule.logic.database.dao.CustomEventDao
import com.taltato.schedule.logic.database.dao.CustomEventDao_Impl
import com.taltato.schedule.logic.database.dao.ExamRecordDao
import com.taltato.schedule.logic.database.dao.ExamRecordDao_Impl
import com.taltato.schedule.logic.database.dao.FriendDao
import com.taltato.schedule.logic.database.dao.FriendDao_Impl
import com.taltato.schedule.logic.database.dao.ShowerLabelDao
import com.taltato.schedule.logic.database.dao.ShowerLabelDao_Impl
import com.taltato.schedule.logic.database.dao.SpecialWorkDayDao
import com.taltato.schedule.logic.database.dao.SpecialWorkDayDao_Impl
import com.taltato.schedule.logic.database.dao.WebURLDao
import com.taltato.schedule.logic.database.dao.WebURLDao_Impl

import kotlin.reflect.KClass

// 由 Room 在应用编译期自动生成。
@Suppress(
    names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "REMOVAL"],
)
public class AppDataBase_Impl : AppDataBase() {
    /**
     * Each DAO field is a lazy holder, so nothing is built until its accessor is first called. The
     * DAO receives this database to run its queries through. Kotlin's synchronized lazy keeps
     * concurrent first calls to one DAO per database.
     */
    private val _customEventDao: Lazy<CustomEventDao> = lazy {
        CustomEventDao_Impl(this)
    }

    private val _showerLabelDao: Lazy<ShowerLabelDao> = lazy {
        ShowerLabelDao_Impl(this)
    }

    private val _specialWorkDayDao: Lazy<SpecialWorkDayDao> = lazy {
        SpecialWorkDayDao_Impl(this)
    }

    private val _webURLDao: Lazy<WebURLDao> = lazy {
        WebURLDao_Impl(this)
    }

    private val _friendDao: Lazy<FriendDao> = lazy {
        FriendDao_Impl(this)
    }

    private val _examRecordDao: Lazy<ExamRecordDao> = lazy {
        ExamRecordDao_Impl(this)
    }

    /**
     * Builds a fresh delegate each time it is called. The delegate holds no state of its own and
     * only reads from or writes to the connection it is handed.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The first argument is the schema version and has to equal VERSION in AppDataBase. The
        // first hash string is also the value written into room_master_table by createAllTables,
        // so those two literals must change together.
        val _openDelegate: RoomOpenDelegate = object :
            RoomOpenDelegate(7, "9b93fed299bca5b376956ddaacccf44d", "cddea09a1b1a4e579875240764d98793"
        ) {
            // Runs on a connection for a new file. Every statement uses IF NOT EXISTS, so running
            // it over tables that already exist leaves them untouched. Each column's type and NOT
            // NULL flag must match what onValidateSchema expects, or the opened file fails
            // validation.
            override fun createAllTables(connection: SQLiteConnection) {
                // Only description, group_id and the last column lack NOT NULL, so rows may leave
                // those three empty. The AUTOINCREMENT key means SQLite never reuses the id of a
                // deleted row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `type` TEXT NOT NULL, `remark` TEXT NOT NULL, `description` TEXT, `group_id` TEXT, `supabase_id` INTEGER)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `shower_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac` TEXT NOT NULL, `name` TEXT NOT NULL)")
                // Keyed by origin_date alone, so the table holds at most one target_date for any
                // origin date. A second insert for the same origin date conflicts with the first.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `special_work_day` (`origin_date` TEXT NOT NULL, `target_date` TEXT NOT NULL, PRIMARY KEY(`origin_date`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `web_url` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `supabase_id` INTEGER)")
                // Makes url unique within web_url. Storing the same url twice is refused by SQLite
                // unless the inserting statement carries its own conflict clause.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_web_url_url` ON `web_url` (`url`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `friend` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `studentId` TEXT NOT NULL, `name` TEXT NOT NULL, `major` TEXT)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `exam_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `place` TEXT, `type` TEXT, `source` TEXT NOT NULL, `semester` INTEGER NOT NULL, `fetchedAt` INTEGER NOT NULL)")
                // Two exam rows count as the same when semester, source, name and dateTime all
                // agree. For example, a second row with semester 3 and the same source, name and
                // dateTime but a different place conflicts, because place is not part of the key.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exam_record_semester_source_name_dateTime` ON `exam_record` (`semester`, `source`, `name`, `dateTime`)")
                // A non-unique index on semester alone, for lookups filtered by semester.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_exam_record_semester` ON `exam_record` (`semester`)")
                // room_master_table keeps one row at a fixed id, and INSERT OR REPLACE overwrites
                // it, so repeated runs never add a second row. Room compares the stored hash with
                // the delegate's hash on later opens.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b93fed299bca5b376956ddaacccf44d')")
            }

            // Drops only the six entity tables. SQLite removes their indexes along with them, and
            // room_master_table is left in place.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `event`")
                connection.execSQL("DROP TABLE IF EXISTS `shower_label`")
                connection.execSQL("DROP TABLE IF EXISTS `special_work_day`")
                connection.execSQL("DROP TABLE IF EXISTS `web_url`")
                connection.execSQL("DROP TABLE IF EXISTS `friend`")
                connection.execSQL("DROP TABLE IF EXISTS `exam_record`")
            }

            // Sets up the invalidation tracker on this connection, so that writes to the tables
            // listed in createInvalidationTracker reach observers.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Runs before any migration step and removes FTS synchronisation triggers from the
            // connection.
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Checks the six tables in order: event, shower_label, special_work_day, web_url,
            // friend, exam_record. For each one it builds the expected TableInfo, reads the real
            // one from the connection, and returns a failed result at the first mismatch, so later
            // tables are not checked. Success comes only when all six match.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Column arguments are name, type, NOT NULL flag, position in the primary key (1
                // for the first key column, 0 when not in the key), default value and where the
                // definition came from. For id that reads INTEGER, not null, first key column, no
                // default.
                _columnsEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvent.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvent.put("start_time", TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvent.put("end_time", TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvent.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvent.put("remark", TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // false here matches the missing NOT NULL on description in createAllTables.
                // Flipping either side alone makes the comparison fail.
                _columnsEvent.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvent.put("group_id", TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvent.put("supabase_id", TableInfo.Column("supabase_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Empty sets state that event declares no foreign keys and no indices.
                val _foreignKeysEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesEvent: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoEvent: TableInfo = TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
                val _existingEvent: TableInfo = read(connection, "event")
                // The failure message names the table and its entity class, then prints the
                // expected and the found TableInfo one after the other.
                if (!_infoEvent.equals(_existingEvent)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |event(com.taltato.schedule.logic.database.entity.CustomEventEntity).
                        | Expected:
                        |""".trimMargin() + _infoEvent + """
                        |
                        | Found:
                        |""".trimMargin() + _existingEvent)
                }
                val _columnsShowerLabel: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsShowerLabel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShowerLabel.put("mac", TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShowerLabel.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysShowerLabel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesShowerLabel: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoShowerLabel: TableInfo = TableInfo("shower_label", _columnsShowerLabel, _foreignKeysShowerLabel, _indicesShowerLabel)
                val _existingShowerLabel: TableInfo = read(connection, "shower_label")
                if (!_infoShowerLabel.equals(_existingShowerLabel)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |shower_label(com.taltato.schedule.logic.database.entity.ShowerLabelEntity).
                        | Expected:
                        |""".trimMargin() + _infoShowerLabel + """
                        |
                        | Found:
                        |""".trimMargin() + _existingShowerLabel)
                }
                val _columnsSpecialWorkDay: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // origin_date is the single primary-key column, hence position 1, matching PRIMARY
                // KEY(`origin_date`) in createAllTables.
                _columnsSpecialWorkDay.put("origin_date", TableInfo.Column("origin_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSpecialWorkDay.put("target_date", TableInfo.Column("target_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSpecialWorkDay: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesSpecialWorkDay: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoSpecialWorkDay: TableInfo = TableInfo("special_work_day", _columnsSpecialWorkDay, _foreignKeysSpecialWorkDay, _indicesSpecialWorkDay)
                val _existingSpecialWorkDay: TableInfo = read(connection, "special_work_day")
                if (!_infoSpecialWorkDay.equals(_existingSpecialWorkDay)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |special_work_day(com.taltato.schedule.logic.database.entity.SpecialWorkDayEntity).
                        | Expected:
                        |""".trimMargin() + _infoSpecialWorkDay + """
                        |
                        | Found:
                        |""".trimMargin() + _existingSpecialWorkDay)
                }
                val _columnsWebUrl: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsWebUrl.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWebUrl.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWebUrl.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWebUrl.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWebUrl.put("supabase_id", TableInfo.Column("supabase_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWebUrl: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesWebUrl: MutableSet<TableInfo.Index> = mutableSetOf()
                // Index arguments are name, unique flag, columns and sort orders. This entry must
                // mirror the unique url index created in createAllTables.
                _indicesWebUrl.add(TableInfo.Index("index_web_url_url", true, listOf("url"), listOf("ASC")))
                val _infoWebUrl: TableInfo = TableInfo("web_url", _columnsWebUrl, _foreignKeysWebUrl, _indicesWebUrl)
                val _existingWebUrl: TableInfo = read(connection, "web_url")
                if (!_infoWebUrl.equals(_existingWebUrl)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |web_url(com.taltato.schedule.logic.database.entity.WebURLEntity).
                        | Expected:
                        |""".trimMargin() + _infoWebUrl + """
                        |
                        | Found:
                        |""".trimMargin() + _existingWebUrl)
                }
                val _columnsFriend: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsFriend.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFriend.put("studentId", TableInfo.Column("studentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFriend.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFriend.put("major", TableInfo.Column("major", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFriend: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesFriend: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoFriend: TableInfo = TableInfo("friend", _columnsFriend, _foreignKeysFriend, _indicesFriend)
                val _existingFriend: TableInfo = read(connection, "friend")
                if (!_infoFriend.equals(_existingFriend)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |friend(com.taltato.schedule.logic.database.entity.FriendEntity).
                        | Expected:
                        |""".trimMargin() + _infoFriend + """
                        |
                        | Found:
                        |""".trimMargin() + _existingFriend)
                }
                val _columnsExamRecord: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsExamRecord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsExamRecord.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsExamRecord.put("dateTime", TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsExamRecord.put("place", TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsExamRecord.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsExamRecord.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsExamRecord.put("semester", TableInfo.Column("semester", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsExamRecord.put("fetchedAt", TableInfo.Column("fetchedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysExamRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesExamRecord: MutableSet<TableInfo.Index> = mutableSetOf()
                // Column order in this list must match the order in the CREATE UNIQUE INDEX
                // statement, with one ASC per column.
                _indicesExamRecord.add(TableInfo.Index("index_exam_record_semester_source_name_dateTime", true, listOf("semester", "source", "name", "dateTime"), listOf("ASC", "ASC", "ASC", "ASC")))
                _indicesExamRecord.add(TableInfo.Index("index_exam_record_semester", false, listOf("semester"), listOf("ASC")))
                val _infoExamRecord: TableInfo = TableInfo("exam_record", _columnsExamRecord, _foreignKeysExamRecord, _indicesExamRecord)
                val _existingExamRecord: TableInfo = read(connection, "exam_record")
                if (!_infoExamRecord.equals(_existingExamRecord)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |exam_record(com.taltato.schedule.logic.database.entity.ExamRecordEntity).
                        | Expected:
                        |""".trimMargin() + _infoExamRecord + """
                        |
                        | Found:
                        |""".trimMargin() + _existingExamRecord)
                }
                // Reached only after all six tables matched, so no message is needed.
                return RoomOpenDelegate.ValidationResult(true, null)
            }

            // Nothing extra runs after a new file is created or after migrations finish.
            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }
        }
        return _openDelegate
    }

    /**
     * No shadow tables or views exist, so both maps stay empty. The six names listed are the
     * tables whose writes notify observers; a table missing here would not trigger updates.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "event", "shower_label", "special_work_day", "web_url", "friend", "exam_record")
    }

    /**
     * Deletes every row from the six tables while keeping the schema. The false argument tells
     * Room that no foreign keys need handling, which holds since none are declared.
     */
    override fun clearAllTables() {
        super.performClear(false, "event", "shower_label", "special_work_day", "web_url", "friend", "exam_record")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports, so Room can
     * check at build time that every provided converter a DAO needs was supplied.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(CustomEventDao::class, CustomEventDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ShowerLabelDao::class, ShowerLabelDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SpecialWorkDayDao::class, SpecialWorkDayDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(WebURLDao::class, WebURLDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FriendDao::class, FriendDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ExamRecordDao::class, ExamRecordDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list whatever specs are passed in.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each accessor reads its lazy holder, building the DAO on the first call and returning the
     * same object afterwards.
     */
    public override fun customEventDao(): CustomEventDao = _customEventDao.value

    public override fun showerLabelDao(): ShowerLabelDao = _showerLabelDao.value

    public override fun specialWorkDayDao(): SpecialWorkDayDao = _specialWorkDayDao.value

    public override fun webUrlDao(): WebURLDao = _webURLDao.value

    public override fun friendDao(): FriendDao = _friendDao.value

    public override fun examRecordDao(): ExamRecordDao = _examRecordDao.value
}
