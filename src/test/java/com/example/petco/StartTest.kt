/*
 * Checks app start-up and picture lookup under Robolectric, using the AppTest helpers. The first
 * test starts MainActivity and confirms that its content is Compose and that the composition
 * itself stored a PetViewModel. It then waits for the seeded pet types and starts the app a second
 * time to confirm the same list. The second test maps species, skin and mood to drawable names
 * through petStatusImage and checks that each shop item's image resource is named after its id.
 */
package com.example.petco

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.example.petco.data.PetTypeEntity
import com.example.petco.data.logic.PetStatus
import com.example.petco.data.shop.ALL_SHOP_ITEMS
import com.example.petco.ui.theme.PetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {
    @Test
    fun startComposesTheContentAndSeedsPetTypesOnce() {
        assertEquals(PetApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        val activity = startActivity()
        // android.R.id.content is the frame that setContent fills, so a ComposeView as its first
        // child shows the Compose content was set.
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is ComposeView)
        // The composition itself asked for the ViewModel.
        assertTrue(activity.viewModelStore.keys().any { it.endsWith(PetViewModel::class.java.name) })

        val first = viewModelOf(activity)
        waitUntil { first.allPetTypes.value.isNotEmpty() }
        assertEquals(listOf("Dog", "Cat", "Bird"), first.allPetTypes.value.map { it.name })

        val second = startApp()
        // Equal lists after a second start show that starting again added no more pet types.
        assertEquals(first.allPetTypes.value, second.allPetTypes.value)
    }

    @Test
    fun picturesAreTheDrawablesOfSpeciesSkinAndMood() {
        val resources = app.resources
        fun picture(species: String, skin: String?, status: PetStatus?): String {
            val id = petStatusImage(PetTypeEntity(name = species), skin, status)
            assertNotNull(resources.getDrawable(id, null))
            return "${resources.getResourceTypeName(id)}/${resources.getResourceEntryName(id)}"
        }

        for (status in PetStatus.values()) {
            // Skin names lose spaces and case, so "Maine Coon" with HAPPY gives mainecoon_happy.
            // Every PetStatus value has its own drawable.
            assertEquals("drawable/mainecoon_${status.name.lowercase()}", picture("Cat", "Maine Coon", status))
        }
        // Species matching ignores case: "DOG" still finds the dog skins.
        assertEquals("drawable/rottweiler_sad", picture("DOG", "rottweiler", PetStatus.SAD))
        // A null mood falls back to the neutral picture.
        assertEquals("drawable/canary_neutral", picture("Bird", "Canary", null))
        // A skin from another species, a missing skin, or an unknown species all give
        // placeholder_pet.
        assertEquals("drawable/placeholder_pet", picture("Cat", "Retriever", PetStatus.HAPPY))
        assertEquals("drawable/placeholder_pet", picture("Cat", null, PetStatus.HAPPY))
        assertEquals("drawable/placeholder_pet", picture("Fish", "Budgie", PetStatus.HAPPY))
        for (item in ALL_SHOP_ITEMS) {
            assertEquals(item.id, resources.getResourceEntryName(item.imageRes))
        }
    }
}
