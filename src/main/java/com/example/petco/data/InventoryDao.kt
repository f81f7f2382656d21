/*
 * Declares the Room operations on the inventory table, keyed by itemId. InventoryDao_Impl carries
 * them out.
 */
package com.example.petco.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface InventoryDao {
    /**
     * REPLACE overwrites any row with the same itemId. The stored quantity becomes the new value,
     * not the sum of the old and new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(item: InventoryEntity)

    @Query("SELECT * FROM inventory")
    suspend fun getInventory(): List<InventoryEntity>

    @Query("SELECT * FROM inventory WHERE itemId = :itemId")
    suspend fun getItem(itemId: String): InventoryEntity?

    @Query("DELETE FROM inventory WHERE itemId = :itemId")
    suspend fun delete(itemId: String)

    @Query("DELETE FROM inventory")
    suspend fun deleteAll()
}
