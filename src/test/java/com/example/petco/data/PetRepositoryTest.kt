/*
 * Drives PetRepository against the real Room database through AppTest.stored in one sequence. Pet
 * types get ids 1 and 2 in insert order, and a created pet is read back as the current pet.
 * Feeding, playing and renaming each change that stored pet. Inventory upserts replace rows by
 * item id.
 */
package com.example.petco.data

import com.example.petco.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PetRepositoryTest : AppTest() {
    @Test
    fun storesPetTypesPetsAndInventory() {
        stored {
            insertPetType(PetTypeEntity(name = "Dog"))
            insertPetType(PetTypeEntity(name = "Cat"))
            assertEquals(listOf(1 to "Dog", 2 to "Cat"), getAllPetTypes().map { it.id to it.name })

            createPet(PetInstanceEntity(petTypeId = 2, skin = "Forest Cat", name = "Mia", hunger = 80, love = 90, energy = 5))
            val pet = getCurrentPet()!!
            assertEquals(PetInstanceEntity(1, 2, "Forest Cat", "Mia", 80, 90, 5), pet)

            feedPet(pet)
            // Feeding from hunger 80 and energy 5 ends at hunger 100 and energy 35.
            assertEquals(100 to 35, getCurrentPet()!!.let { it.hunger to it.energy })
            playWithPet(getCurrentPet()!!)
            // Playing costs 10 energy (35 to 25) and takes love from 90 to 100.
            assertEquals(100 to 25, getCurrentPet()!!.let { it.love to it.energy })
            // Starting a play from 5 energy ends at 0, not -5.
            playWithPet(getCurrentPet()!!.copy(energy = 5))
            assertEquals(0, getCurrentPet()!!.energy)
            renamePet(getCurrentPet()!!, "Luna")
            assertEquals("Luna", getAllPets().single().name)

            upsertInventoryItem(InventoryEntity("fish", 1))
            // A second upsert with the same id replaces quantity 1 with 4 instead of adding a
            // second row.
            upsertInventoryItem(InventoryEntity("fish", 4))
            assertEquals(listOf(InventoryEntity("fish", 4)), getInventory())
            assertNull(getInventoryItem("corn"))
            deleteInventoryItem("fish")
            assertEquals(emptyList<InventoryEntity>(), getInventory())
        }
    }
}
