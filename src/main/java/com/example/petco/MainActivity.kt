/*
 * Starts the app's only screen: inside PetCoTheme, the composition gets a PetViewModel from
 * AppViewModelProvider.Factory, so the ViewModel is created and kept in this activity's ViewModel
 * store.
 */
package com.example.petco

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.viewModel

import com.example.petco.ui.theme.AppViewModelProvider
import com.example.petco.ui.theme.PetViewModel
import com.example.petco.ui.theme.themes.PetCoTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PetCoTheme {
                viewModel<PetViewModel>(factory = AppViewModelProvider.Factory)
            }
        }
    }
}
