/*
 * Holds the state for one pet game as state flows and keeps them in step with a PetRepository and
 * a DailyManager. Coins, treats, missions and the daily counter are read from dailyManager while
 * the view model is built. Pet types, the current pet and the inventory load from the repository
 * in a coroutine. User actions and the background decay, petting and interaction loops all run in
 * viewModelScope. They write changes through the repository, then publish the result, and many of
 * them feed updateDaily, which moves missions forward and pays coin rewards.
 */
package com.example.petco.ui.theme

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.petco.data.InventoryEntity
import com.example.petco.data.PetInstanceEntity
import com.example.petco.data.PetRepository
import com.example.petco.data.PetTypeEntity
import com.example.petco.data.daily.DailyManager
import com.example.petco.data.daily.DailyMission
import com.example.petco.data.daily.DailyType
import com.example.petco.data.logic.PetStatus
import com.example.petco.data.logic.PetStatusLogic
import com.example.petco.data.shop.ShopItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The application is used only to build the DailyManager; all pet and inventory storage goes
 * through the repository.
 */
class PetViewModel(
    private val repository: PetRepository,
    application: Application
) : ViewModel() {

    private val dailyManager = DailyManager(application)

    /**
     * Loaded once here; afterwards the list is replaced only by updateDaily and deletePet.
     */
    private val _dailyMissions = MutableStateFlow(dailyManager.loadDailys())
    val dailyMissions: StateFlow<List<DailyMission>> = _dailyMissions

    private val _coins = MutableStateFlow(dailyManager.getCoins())
    val coins: StateFlow<Int> = _coins

    private val _dailyCounter = MutableStateFlow(dailyManager.getDailyCounter())
    val dailyCounter: StateFlow<Int> = _dailyCounter

    private val _currentPet = MutableStateFlow<PetInstanceEntity?>(null)
    val currentPet: StateFlow<PetInstanceEntity?>
        get() = _currentPet

    private val _allPetTypes = MutableStateFlow<List<PetTypeEntity>>(emptyList())
    val allPetTypes: StateFlow<List<PetTypeEntity>>
        get() = _allPetTypes

    private val _treats = MutableStateFlow(dailyManager.getTreats())
    val treats: StateFlow<Int> = _treats
    private val _musicEnabled = MutableStateFlow(true)
    val musicEnabled: StateFlow<Boolean> = _musicEnabled

    private val _inventoryItems = MutableStateFlow<List<InventoryEntity>>(emptyList())
    val inventoryItems: StateFlow<List<InventoryEntity>> = _inventoryItems

    /**
     * The three default types are inserted only when the table is empty, and the types are read
     * again after the inserts so the flow holds the stored rows. The decay loop starts without
     * waiting for this load, and it skips its ticks while no pet is set.
     */
    init {
        viewModelScope.launch {
            val types = repository.getAllPetTypes()
            if (types.isEmpty()) {
                repository.insertPetType(PetTypeEntity(name = "Dog"))
                repository.insertPetType(PetTypeEntity(name = "Cat"))
                repository.insertPetType(PetTypeEntity(name = "Bird"))
            }

            _allPetTypes.value = repository.getAllPetTypes()

            _currentPet.value = repository.getCurrentPet()
            _inventoryItems.value = repository.getInventory()
        }

        startPetDecay()
    }
    /**
     * Adds progress to the first unfinished mission of the given type, and returns without saving
     * if there is none. Finishing it pays 60 coins and raises the counter. When the counter
     * reaches 15, a further 500 is paid and the counter goes back to 0. For example, a counter at
     * 14 becomes 15, so 560 coins are added in all and the counter shows 0. The list is saved
     * before it is published.
     */
    private fun updateDaily(type: DailyType, amount: Int = 1) {
        val list = _dailyMissions.value.map { it.copy() }.toMutableList()
        val mission = list.find { it.type == type && !it.completed } ?: return

        // The missions are copies, so the list that collectors hold stays as it was and the
        // fresh list published below is a new value for them.
        mission.progress += amount

        if (mission.progress >= mission.goal) {
            mission.completed = true

            _coins.value = dailyManager.addCoins(60)

            val newCounter = dailyManager.increaseDailyCounter()
            _dailyCounter.value = newCounter

            if (newCounter >= 15) {
                _coins.value = dailyManager.addCoins(500)
                dailyManager.resetDailyCounter()
                _dailyCounter.value = 0
            }
        }

        dailyManager.saveDailys(list)
        _dailyMissions.value = list
    }
    private val _showHeart = MutableStateFlow(false)
    val showHeart: StateFlow<Boolean> = _showHeart.asStateFlow()

    /**
     * Worked out again on each read from the current pet. It is not a flow, so changes to it reach
     * collectors only through currentPet.
     */
    val petStatus: PetStatus?
        get() = _currentPet.value?.let { PetStatusLogic.calculatePetStatus(it) }


    fun toggleMusic() {
        _musicEnabled.value = !_musicEnabled.value
    }

    fun setMusicEnabled(enabled: Boolean) {
        _musicEnabled.value = enabled
    }


    private var interactSeconds = 0
    private var isInteracting = false
    private var interactJob: Job? = null

    /**
     * Each second adds one progress to INTERACT_2_MIN, and the loop ends itself after 20 ticks.
     * The flag is tested only before each wait, so a stop that comes during a wait still lets that
     * tick count before the loop exits.
     */
    private fun startInteractTimer() {
        interactJob = viewModelScope.launch {
            while (isInteracting) {
                delay(1000L)
                interactSeconds++

                updateDaily(DailyType.INTERACT_2_MIN)

                if (interactSeconds >= 20) {
                    isInteracting = false
                    break
                }
            }
        }
    }
    /**
     * The guard stops a second timer loop from starting while one is already running, and a loop
     * left from a stopped session is cancelled. Each session counts its own 20 seconds.
     */
    fun startInteraction() {
        if (isInteracting) return
        isInteracting = true
        interactSeconds = 0
        interactJob?.cancel()

        startInteractTimer()
    }

    fun stopInteraction() {
        isInteracting = false
    }
    private var hasSleptToday = false
    /**
     * Every 5 seconds the pet loses 2 hunger, 1 love and 1 energy, each floored at 0. A pet at
     * full stats reaches hunger 50 after 25 ticks.
     */
    private fun startPetDecay() {
        viewModelScope.launch {
            while (true) {
                delay(5000)

                var current = _currentPet.value ?: continue

                var newHunger = (current.hunger - 2).coerceAtLeast(0)
                var newLove = (current.love - 1).coerceAtLeast(0)
                var newEnergy = (current.energy - 1).coerceAtLeast(0)

                // Sleep triggers only when decay first drives energy to 0. Nothing in this class
                // sets hasSleptToday to true, so the flag never stops it here. The wait suspends
                // this whole loop for an extra 10 seconds. The pet is then read again, so what was
                // done to it (or its deletion) during the wait is kept, and this tick's decay is
                // taken from it. Energy is rebuilt from its pre-decay value: for example, 0 + 70
                // gives 70, capped at 100.
                if (newEnergy == 0 && !hasSleptToday) {
                    updateDaily(DailyType.SLEEP)
                    delay(10_000)
                    current = _currentPet.value ?: continue
                    newHunger = (current.hunger - 2).coerceAtLeast(0)
                    newLove = (current.love - 1).coerceAtLeast(0)
                    newEnergy = (current.energy + 70).coerceAtMost(100)
                }

                val updated = current.copy(
                    hunger = newHunger,
                    love = newLove,
                    energy = newEnergy
                )

                // The state flow is updated only after the database write completes. Work done by
                // other handlers during that write is overwritten by this copy.
                repository.updatePet(updated)
                _currentPet.value = updated

                // Only an exact 50 counts. Hunger falls by 2, so it meets 50 only from an even
                // value: 52 goes to 50 and counts, but 51 goes to 49 and does not.
                if (updated.hunger == 50 || updated.love == 50 || updated.energy == 50) {
                    updateDaily(DailyType.BAR_ZERO)
                }
            }
        }
    }

    /**
     * The new pet starts at 100 on every stat and takes the type's name. The flow is then read
     * back from the repository instead of using the local object.
     */
    fun choosePet(petType: PetTypeEntity, skin: String = "Default") {
        viewModelScope.launch {
            val pet = PetInstanceEntity(
                petTypeId = petType.id,
                skin = skin,
                name = petType.name,
                hunger = 100,
                energy = 100,
                love = 100
            )
            repository.createPet(pet)
            _currentPet.value = repository.getCurrentPet()
        }
    }
    /**
     * The heart runs in its own coroutine, so the repository work does not wait for it. The stat
     * change is left to repository.playWithPet, and the pet is reloaded after it.
     */
    fun playWithPet() {
        viewModelScope.launch {
            triggerHeart()
            _currentPet.value?.let {
                repository.playWithPet(it)
                _currentPet.value = repository.getCurrentPet()
                updateDaily(DailyType.PLAY_3_TIMES)
            }
        }
    }
    fun renamePet(newName: String) {
        viewModelScope.launch {
            _currentPet.value?.let {
                repository.renamePet(it, newName)
                _currentPet.value = repository.getCurrentPet()
                updateDaily(DailyType.RENAME)
            }
        }
    }
    /**
     * Clearing the petting and interaction flags makes any running timer loop stop the next time
     * it checks its flag. The coins, counter and treats flows are set directly, so the screen
     * shows zero without reading dailyManager again.
     */
    fun deletePet() {
        viewModelScope.launch {
            repository.deleteAllPets()
            _currentPet.value = null
            dailyManager.resetAll()
            _dailyMissions.value = dailyManager.forceNewDailys()
            _coins.value = 0
            dailyManager.resetDailyCounter()
            _dailyCounter.value = 0

            hasSleptToday = false
            isPetting = false
            pettingSeconds = 0
            isInteracting = false
            interactSeconds = 0

            _treats.value = 0
            repository.deleteAllInventory()
            _inventoryItems.value = emptyList()
        }
    }
    private var isPetting = false
    private var pettingSeconds = 0
    private var pettingJob: Job? = null
    /**
     * Each second adds 10 love, capped at 100, and counts once toward PET_10_SECONDS. The loop
     * ends after 10 ticks. For example, love at 35 goes to 45, 55 and so on, and stays at 100 from
     * the seventh tick.
     */
    private fun startPettingTimer() {
        pettingJob = viewModelScope.launch {
            while (isPetting) {
                delay(1000)
                pettingSeconds++

                _currentPet.value?.let { pet ->
                    val newLove = (pet.love + 10).coerceAtMost(100)
                    val updated = pet.copy(love = newLove)
                    repository.updatePet(updated)
                    _currentPet.value = updated
                }
                updateDaily(DailyType.PET_10_SECONDS)
                if (pettingSeconds >= 10) {
                    isPetting = false
                    break
                }
            }
        }
    }
    fun startPetting() {
        if (isPetting) return
        isPetting = true
        pettingSeconds = 0
        // A loop left from a stopped session would still see the flag set: only the new one runs.
        pettingJob?.cancel()
        startPettingTimer()
    }
    /**
     * Unlike stopInteraction, this also clears the seconds count.
     */
    fun stopPetting() {
        isPetting = false
        pettingSeconds = 0
    }
    /**
     * A single tap adds 10 love, capped at 100, and counts toward TAP_3_TIMES.
     */
    fun petPet() {
        viewModelScope.launch {
            triggerHeart()
            _currentPet.value?.let { pet ->
                val newLove = (pet.love + 10).coerceAtMost(100)
                val updated = pet.copy(love = newLove)
                repository.updatePet(updated)
                _currentPet.value = updated
                updateDaily(DailyType.TAP_3_TIMES)
            }
        }
    }
    /**
     * The heart shows even when nothing else happens. Without a pet, or without a stored row for
     * the item, the coroutine returns before any change. Restores are capped at 100. A quantity
     * that would drop to 0 or below removes the row instead of storing it. Only the item with id
     * "treat" counts toward FEED_TREAT.
     */
    fun useItem(item: ShopItem) {
        viewModelScope.launch {
            triggerHeart()

            val pet = _currentPet.value ?: return@launch
            val invItem = repository.getInventoryItem(item.id) ?: return@launch
            val updatedPet = pet.copy(
                hunger = (pet.hunger + item.hungerRestore).coerceAtMost(100),
                energy = (pet.energy + item.energyRestore).coerceAtMost(100)
            )
            repository.updatePet(updatedPet)
            _currentPet.value = updatedPet
            val newQty = invItem.quantity - 1

            if (newQty <= 0) {
                repository.deleteInventoryItem(item.id)
            } else {
                repository.upsertInventoryItem(
                    invItem.copy(quantity = newQty)
                )
            }

            _inventoryItems.value = repository.getInventory()

            if (item.id == "treat") {
                updateDaily(DailyType.FEED_TREAT)
            }
        }
    }
    /**
     * A bought item adds 1 to an existing row, or creates a row with quantity 1. Both flows are
     * then read back from their stores.
     */
    fun buyItem(itemId: String, price: Int) {
        viewModelScope.launch {
            // The balance is checked against dailyManager itself rather than the coins flow. Coins
            // are spent before the first suspension, so a second tap cannot pass the same check.
            if (dailyManager.getCoins() < price) {
                return@launch
            }
            dailyManager.spendCoins(price)
            val existing = repository.getInventoryItem(itemId)

            if (existing != null) {
                repository.upsertInventoryItem(
                    existing.copy(quantity = existing.quantity + 1)
                )
            } else {
                repository.upsertInventoryItem(
                    InventoryEntity(itemId = itemId, quantity = 1)
                )
            }

            _coins.value = dailyManager.getCoins()
            _inventoryItems.value = repository.getInventory()
        }
    }

    /**
     * Each call starts its own coroutine. With overlapping calls, the first one's reset hides the
     * heart early: calls at 0 and 0.5 seconds both end at 1 second.
     */
    fun triggerHeart() {
        viewModelScope.launch {
            _showHeart.value = true
            delay(1000)
            _showHeart.value = false
        }
    }
}
