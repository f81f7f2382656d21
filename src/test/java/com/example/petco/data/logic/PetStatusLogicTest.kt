/*
 * Pins down the order in which calculatePetStatus checks its rules by feeding it hunger, love and
 * energy triples; most cases sit just across a threshold from the next rule.
 */
package com.example.petco.data.logic

import com.example.petco.data.PetInstanceEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class PetStatusLogicTest {
    private fun status(hunger: Int, love: Int, energy: Int) = PetStatusLogic.calculatePetStatus(
        PetInstanceEntity(petTypeId = 1, skin = "Budgie", name = "Bird", hunger = hunger, love = love, energy = energy)
    )

    @Test
    fun eachBranchInItsOrder() {
        // At zero energy, love 10 gives UNLOVED and love 50 gives SLEEPY, so low love is checked
        // first.
        assertEquals(PetStatus.UNLOVED, status(10, 10, 0))
        assertEquals(PetStatus.SLEEPY, status(10, 50, 0))
        assertEquals(PetStatus.HUNGRY, status(29, 10, 50))
        assertEquals(PetStatus.SAD, status(30, 39, 50))
        // Hunger 80 is not enough for HAPPY, while 81 in all three bars is.
        assertEquals(PetStatus.HAPPY, status(81, 81, 81))
        assertEquals(PetStatus.NEUTRAL, status(80, 100, 100))
        assertEquals(PetStatus.NEUTRAL, status(30, 40, 1))
    }
}
