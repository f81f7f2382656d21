package com.example.petco

import android.app.Application

import com.example.petco.data.PetRepository
import com.example.petco.data.database.PetDatabase

class PetApplication : Application() {
    // Instancia lazy del repositorio, creada a partir de la base de datos, para uso global
    val petRepository by lazy {
        // The database is opened only on first access of petRepository, not at application start.
        val database = PetDatabase.getDatabase(this)
        // All three DAOs come from the same database instance, so the repository shares one
        // connection pool.
        PetRepository(database.petTypeDao(), database.petInstanceDao(), database.inventoryDao())
    }
}
