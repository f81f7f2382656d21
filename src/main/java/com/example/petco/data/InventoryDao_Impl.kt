/*
 * Carries out the InventoryDao calls with SQLite statements on a RoomDatabase. Each method runs
 * its work through performSuspending. The reads are marked read-only, and the writes run as
 * transactions. Every statement is prepared, bound, stepped and then closed in a finally block.
 * Rows become InventoryEntity objects by column lookup. The insert adapter built in init is reused
 * for every upsert.
 */
package com.example.petco.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class InventoryDao_Impl(
  __db: RoomDatabase,
) : InventoryDao {
  /**
   * Every query and write in this class goes through this database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by all upsert calls.
   */
  private val __insertAdapterOfInventoryEntity: EntityInsertAdapter<InventoryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInventoryEntity = object : EntityInsertAdapter<InventoryEntity>() {
      // Columns are bound in the order listed here: itemId at index 1, then quantity at index 2.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory` (`itemId`,`quantity`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InventoryEntity) {
        statement.bindText(1, entity.itemId)
        // SQLite stores integers as longs, so the Int quantity is widened here and narrowed again
        // with toInt when it is read back.
        statement.bindLong(2, entity.quantity.toLong())
      }
    }
  }

  /**
   * The flags ask for a writable connection (read-only false) inside a transaction (true).
   */
  public override suspend fun upsert(item: InventoryEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfInventoryEntity.insert(_connection, item)
  }

  public override suspend fun getInventory(): List<InventoryEntity> {
    val _sql: String = "SELECT * FROM inventory"
    // Read-only and not in a transaction. The query loops over all rows, so an empty table gives
    // an empty list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The column positions are looked up once, before the loop. A missing column throws before
        // any row is read.
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _result: MutableList<InventoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InventoryEntity
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          _item = InventoryEntity(_tmpItemId,_tmpQuantity)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getItem(itemId: String): InventoryEntity? {
    val _sql: String = "SELECT * FROM inventory WHERE itemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite bind positions start at 1.
        _stmt.bindText(_argIndex, itemId)
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _result: InventoryEntity?
        if (_stmt.step()) {
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          _result = InventoryEntity(_tmpItemId,_tmpQuantity)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(itemId: String): Unit {
    val _sql: String = "DELETE FROM inventory WHERE itemId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        // One step runs the delete. An itemId that matches no row changes nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM inventory"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Removes every inventory row in a single statement inside a transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because both columns are plain text and integer types.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
