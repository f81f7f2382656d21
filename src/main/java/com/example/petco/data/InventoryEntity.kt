package com.example.petco.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "inventory")
data class InventoryEntity(
    @PrimaryKey val itemId: String, // Identificador del objeto
    val quantity: Int // Cantidad en inventario
)
