package com.example.petco.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0 so Room assigns it on insert; petTypeId is not declared as a foreign key
 * here.
 */
@Entity(tableName = "pet_instance")
data class PetInstanceEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val petTypeId: Int, // Id del tipo de mascota (PetTypeEntity.id)
    val skin: String, // Skin actual de la mascota
    val name: String, // Nombre de la mascota
    val hunger: Int, // Nivel de hambre
    val love: Int, // Nivel de cariño
    val energy: Int // Nivel de energia
)
