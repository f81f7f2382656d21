/*
 * Declares the Room database that holds pet types, pet instances and inventory rows. It gives one
 * DAO per table and builds the database on first request as one process-wide instance named
 * pet_database.
 */
package com.example.petco.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.example.petco.data.InventoryDao
import com.example.petco.data.InventoryEntity
import com.example.petco.data.PetInstanceDao
import com.example.petco.data.PetInstanceEntity
import com.example.petco.data.PetTypeDao
import com.example.petco.data.PetTypeEntity

@Database(
    entities = [PetTypeEntity::class, PetInstanceEntity::class, InventoryEntity::class],
    version = 1,
    exportSchema = false
)
abstract class PetDatabase : RoomDatabase() {
    abstract fun petTypeDao(): PetTypeDao
    abstract fun petInstanceDao(): PetInstanceDao
    abstract fun inventoryDao(): InventoryDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to the others, so the unlocked first read
         * below sees an instance that another thread has already built.
         */
        @Volatile
        private var Instance: PetDatabase? = null

        // One shared instance for the whole app.
        fun getDatabase(context: Context): PetDatabase {
            return Instance ?: synchronized(this) {
                // Checked again inside the lock, because two threads that both saw null before
                // locking would otherwise each build a database.
                Instance ?: Room.databaseBuilder(context, PetDatabase::class.java, "pet_database")
                    .build()
                    .also { Instance = it }
            }
        }
    }
}
