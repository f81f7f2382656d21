package com.example.petco.data.logic

import com.example.petco.data.PetInstanceEntity

/**
 * Stateless helper; the same stats always give the same status.
 */
object PetStatusLogic {
    /**
     * Calculates the pet's current status based on its stats.
     */
    fun calculatePetStatus(pet: PetInstanceEntity): PetStatus {
        // Branches are tested top to bottom, so stats of hunger 10, love 10, energy 0 give
        // UNLOVED, not SLEEPY.
        return when {
            // Critical state if all stats are low
            pet.hunger < 20 && pet.love < 20 && pet.energy < 20 -> PetStatus.UNLOVED

            // Sleepy has priority over hunger if energy is 0
            pet.energy == 0 -> PetStatus.SLEEPY

            // Hunger threshold
            pet.hunger < 30 -> PetStatus.HUNGRY

            // Sadness threshold (only if hunger and energy are okay)
            pet.love < 40 -> PetStatus.SAD

            // Maintain Happy status only if stats are high
            pet.hunger > 80 && pet.love > 80 && pet.energy > 80 -> PetStatus.HAPPY

            // Otherwise, the pet feels neutral
            else -> PetStatus.NEUTRAL
        }
    }
}
