/*
 * Room interface for the pet_types table; Room generates the implementation, and each call
 * suspends until the query finishes.
 */
package com.example.petco.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface PetTypeDao {
    @Insert
    suspend fun insertPetType(petType: PetTypeEntity)

    @Query("SELECT * FROM pet_types ORDER BY id ASC")
    suspend fun getAllPetTypes(): List<PetTypeEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM pet_types WHERE id = :id LIMIT 1")
    suspend fun getPetTypeById(id: Int): PetTypeEntity?

    @Update
    suspend fun updatePetType(petType: PetTypeEntity)

    @Delete
    suspend fun deletePetType(petType: PetTypeEntity)
}
