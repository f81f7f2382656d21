package com.example.petco.ui.theme

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.example.petco.PetApplication

/**
 * Provides Factory to create instances of ViewModel for the entire app.
 */
object AppViewModelProvider {
    /**
     * Every ViewModel requested through this factory is built by the single initializer below.
     */
    val Factory = viewModelFactory {
        // Initializer for PetViewModel. It uses the repository from the Application class.
        initializer {
            // The cast throws if the manifest does not name PetApplication as the application
            // class.
            val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as PetApplication)

            // Shares the one repository held by the application, so all screens see the same data.
            PetViewModel(
                repository = application.petRepository,
                application = application
            )
        }
    }
}
