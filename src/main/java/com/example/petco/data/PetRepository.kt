/*
 * Wraps three Room DAOs behind one suspend API for pet types, pet instances and inventory. Most
 * methods pass straight through to a DAO. The pet actions build a changed copy of the given entity
 * and write it back through updatePet.
 */
package com.example.petco.data

class PetRepository(
    private val petTypeDao: PetTypeDao,
    private val petInstanceDao: PetInstanceDao,
    private val inventoryDao: InventoryDao
) {

        //PetType
    suspend fun insertPetType(petType: PetTypeEntity) = petTypeDao.insertPetType(petType)
    suspend fun getAllPetTypes() = petTypeDao.getAllPetTypes()
    suspend fun getPetTypeById(id: Int) = petTypeDao.getPetTypeById(id)
    suspend fun updatePetType(petType: PetTypeEntity) = petTypeDao.updatePetType(petType)
    suspend fun deletePetType(petType: PetTypeEntity) = petTypeDao.deletePetType(petType)



        //PetInstance
    suspend fun createPet(pet: PetInstanceEntity) = petInstanceDao.insertPet(pet)
    suspend fun getCurrentPet() = petInstanceDao.getCurrentPet()
    suspend fun getAllPets() = petInstanceDao.getAllPets()
    suspend fun updatePet(pet: PetInstanceEntity) = petInstanceDao.updatePet(pet)
    suspend fun deletePet(pet: PetInstanceEntity) = petInstanceDao.deletePet(pet)

    suspend fun deleteAllPets() = petInstanceDao.deleteAllPets()

    /**
     * Adds 40 to hunger and 30 to energy, each capped at 100: hunger 75 and energy 90 become 100
     * and 100. Only the new copy is written, and nothing is returned.
     */
    suspend fun feedPet(pet: PetInstanceEntity) {
        val updatedPet = pet.copy(
            hunger = (pet.hunger + 40).coerceAtMost(100),
            energy = (pet.energy + 30).coerceAtMost(100)
        )
        petInstanceDao.updatePet(updatedPet)
    }

    /**
     * Raises love by 30, capped at 100, and lowers energy by 10, floored at 0: love 80 and energy
     * 5 become 100 and 0.
     */
    suspend fun playWithPet(pet: PetInstanceEntity) {
        val updatedPet = pet.copy(
            love = (pet.love + 30).coerceAtMost(100),
            energy = (pet.energy - 10).coerceAtLeast(0)
        )
        petInstanceDao.updatePet(updatedPet)
    }

    /**
     * Only the name changes, every other field is copied as it stands, and newName is not checked.
     */
    suspend fun renamePet(pet: PetInstanceEntity, newName: String) {
        val updatedPet = pet.copy(name = newName)
        petInstanceDao.updatePet(updatedPet)
    }



        //Inventory
    suspend fun getInventoryItem(itemId: String) = inventoryDao.getItem(itemId)
    suspend fun upsertInventoryItem(item: InventoryEntity) = inventoryDao.upsert(item)
    suspend fun getInventory() = inventoryDao.getInventory()
    suspend fun deleteInventoryItem(id: String) = inventoryDao.delete(id)
    suspend fun deleteAllInventory() = inventoryDao.deleteAll()
}
