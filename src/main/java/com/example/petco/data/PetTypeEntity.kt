/*
 * One pet_types row; an id left at 0 lets Room generate the key on insert.
 */
package com.example.petco.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pet_types")
data class PetTypeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val name: String
)
