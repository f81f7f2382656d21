/*
 * Declares the Room reads and writes on the pet_instance table. The entity's id primary key is
 * used to match rows on update and delete.
 */
package com.example.petco.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface PetInstanceDao {
    /**
     * Reads at most one row. It returns null when the table is empty.
     */
    @Query("SELECT * FROM pet_instance LIMIT 1")
    suspend fun getCurrentPet(): PetInstanceEntity?

    @Query("SELECT * FROM pet_instance")
    suspend fun getAllPets(): List<PetInstanceEntity>

    /**
     * With the default conflict strategy, inserting an id that already exists fails. An id of 0
     * lets the database generate one.
     */
    @Insert
    suspend fun insertPet(pet: PetInstanceEntity)

    /**
     * Matches the row by id and does nothing if no row has that id.
     */
    @Update
    suspend fun updatePet(pet: PetInstanceEntity)

    @Delete
    suspend fun deletePet(pet: PetInstanceEntity)

    @Query("DELETE FROM pet_instance")
    suspend fun deleteAllPets()
}
