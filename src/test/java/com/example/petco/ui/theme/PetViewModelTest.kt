/*
 * Exercises PetViewModel end to end. Each test stores state through AppTest (missions, coins, a
 * pet or inventory), starts the real activity, calls ViewModel actions, then checks both the
 * ViewModel's flows and what Room and DailyManager hold. Room work runs off the main thread, so
 * tests wait with waitUntil or settle. Timers run on Robolectric's main looper clock, which
 * advanceSeconds moves forward.
 */
package com.example.petco.ui.theme

import com.example.petco.AppTest
import com.example.petco.data.InventoryEntity
import com.example.petco.data.PetInstanceEntity
import com.example.petco.data.daily.ALL_DAILYS
import com.example.petco.data.daily.DailyType
import com.example.petco.data.logic.PetStatus
import com.example.petco.data.shop.ALL_SHOP_ITEMS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PetViewModelTest : AppTest() {
    /**
     * Stores the pet before startApp so the ViewModel finds it when it starts, then waits until
     * currentPet has loaded; all bars default to 100.
     */
    private fun startWithPet(hunger: Int = 100, love: Int = 100, energy: Int = 100): PetViewModel {
        stored { createPet(PetInstanceEntity(petTypeId = 1, skin = "Labrador", name = "Dog", hunger = hunger, love = love, energy = energy)) }
        return startApp().also { vm -> waitUntil { vm.currentPet.value != null } }
    }

    private fun PetViewModel.pet() = currentPet.value!!

    /**
     * first throws if the id is not in ALL_SHOP_ITEMS.
     */
    private fun item(id: String) = ALL_SHOP_ITEMS.first { it.id == id }

    /** Lets Room finish what the ViewModel started when there is no change to wait for. */
    private fun settle() = repeat(10) { waitUntil { true }; Thread.sleep(20) }

    @Test
    fun choosePetStoresAPetNamedAfterItsType() {
        val vm = startApp()
        // Index 1 is Cat in the seeded order Dog, Cat, Bird.
        val cat = vm.allPetTypes.value[1]
        vm.choosePet(cat, "Forest Cat")
        waitUntil { vm.currentPet.value != null }
        // The new pet gets id 1, the chosen skin, its type's name as its name, and 100 in every
        // bar.
        assertEquals(PetInstanceEntity(1, cat.id, "Forest Cat", "Cat", 100, 100, 100), vm.pet())
        assertEquals(vm.pet(), stored { getCurrentPet() })
    }

    @Test
    fun playingRaisesLoveCostsEnergyAndShowsTheHeart() {
        setMissions(DailyType.PLAY_3_TIMES)
        val vm = startWithPet(love = 80, energy = 5)
        val before = vm.dailyMissions.value
        vm.playWithPet()
        // The heart shows at once, before any Room work finishes.
        assertTrue(vm.showHeart.value)
        waitUntil { vm.mission(DailyType.PLAY_3_TIMES).progress == 1 }
        // Collectors see a new list: the one they already hold is not changed under them.
        assertEquals(0, before.single().progress)
        // Love 80 rises to 100 and energy 5 falls to 0.
        assertEquals(100 to 0, vm.pet().love to vm.pet().energy)
        assertEquals(vm.pet(), stored { getCurrentPet() })
        advanceSeconds(1)
        // The heart hides again after one second on the main looper clock.
        assertFalse(vm.showHeart.value)
    }

    @Test
    fun tappingRaisesLove() {
        setMissions(DailyType.TAP_3_TIMES)
        val vm = startWithPet(love = 50)
        vm.petPet()
        waitUntil { vm.mission(DailyType.TAP_3_TIMES).progress == 1 }
        // One tap adds 10 love, taking 50 to 60.
        assertEquals(60, vm.pet().love)
        assertEquals(vm.pet(), stored { getCurrentPet() })
    }

    @Test
    fun pettingRaisesLoveEverySecondUntilStopped() {
        setMissions(DailyType.PET_10_SECONDS)
        val vm = startWithPet(love = 0)
        vm.startPetting()
        // Each advanced second is one petting tick: progress 1, 2, 3 and love 0 to 30.
        for (second in 1..3) {
            advanceSeconds(1)
            waitUntil { vm.mission(DailyType.PET_10_SECONDS).progress == second }
        }
        assertEquals(30, vm.pet().love)
        assertEquals(vm.pet(), stored { getCurrentPet() })
        // Stopping and starting again within the second leaves one timer, not two.
        vm.stopPetting()
        vm.startPetting()
        advanceSeconds(1)
        waitUntil { vm.mission(DailyType.PET_10_SECONDS).progress >= 4 }
        settle()
        // settle gives a stray second timer time to count, so exactly 4 shows only one timer is
        // running.
        assertEquals(4, vm.mission(DailyType.PET_10_SECONDS).progress)
        vm.stopPetting()
        repeat(3) { advanceSeconds(1); settle() }
        // At most the second already under way when it was stopped still counts.
        assertTrue(vm.pet().love <= 50 && vm.mission(DailyType.PET_10_SECONDS).progress <= 5)
    }

    @Test
    fun interactingCountsEachSecondUpToTwenty() {
        setMissions(DailyType.INTERACT_2_MIN)
        val vm = startApp()
        vm.startInteraction()
        // Interaction counts on the main looper, so progress is read right after advancing, with
        // no wait on Room.
        advanceSeconds(5)
        assertEquals(5, vm.mission(DailyType.INTERACT_2_MIN).progress)
        vm.stopInteraction()
        advanceSeconds(1)
        val stopped = vm.mission(DailyType.INTERACT_2_MIN).progress
        advanceSeconds(5)
        // No further seconds count after stopInteraction.
        assertEquals(stopped, vm.mission(DailyType.INTERACT_2_MIN).progress)

        vm.startInteraction()
        advanceSeconds(30)
        // Thirty more seconds stop at 20, the goal, and the completed mission pays 60 coins.
        assertEquals(20, vm.mission(DailyType.INTERACT_2_MIN).progress)
        assertTrue(vm.mission(DailyType.INTERACT_2_MIN).completed)
        assertEquals(60, vm.coins.value)
    }

    @Test
    fun renameIsStoredAndItsMissionPays60() {
        setMissions(DailyType.RENAME)
        val vm = startWithPet()
        vm.renamePet("Bolt")
        waitUntil { vm.mission(DailyType.RENAME).completed }
        assertEquals("Bolt", stored { getCurrentPet() }!!.name)
        assertEquals("Bolt", vm.pet().name)
        // Completing RENAME pays 60 coins into both the ViewModel and DailyManager and raises the
        // counter from 0 to 1.
        assertEquals(60, vm.coins.value)
        assertEquals(60, daily.getCoins())
        assertEquals(1, vm.dailyCounter.value)
    }

    @Test
    fun theFifteenthCompletedMissionPays560AndResetsTheCounter() {
        // The counter stands at 14, so the RENAME completion below is the fifteenth.
        repeat(14) { daily.increaseDailyCounter() }
        setMissions(DailyType.RENAME)
        val vm = startWithPet()
        vm.renamePet("Bolt")
        waitUntil { vm.mission(DailyType.RENAME).completed }
        assertEquals(560, vm.coins.value)
        assertEquals(560, daily.getCoins())
        assertEquals(0, vm.dailyCounter.value)
        assertEquals(0, daily.getDailyCounter())
    }

    @Test
    fun decayLowersTheBarsAndAnEmptyPetSleeps() {
        setMissions(DailyType.SLEEP, DailyType.BAR_ZERO)
        val vm = startWithPet(hunger = 52, love = 80, energy = 1)
        // Energy 1 reaches 0 within five seconds, so the pet sleeps and SLEEP completes.
        advanceSeconds(5)
        assertTrue(vm.mission(DailyType.SLEEP).completed)
        // A tap during the sleep wait is kept when the pet wakes.
        vm.petPet()
        // A tap while asleep takes love from 80 to 90.
        waitUntil { vm.pet().love == 90 }
        advanceSeconds(10)
        waitUntil { vm.pet().energy == 71 }
        // After the wait, hunger is 50 (from 52), love 89 (from 90) and energy 71, and Room holds
        // the same pet.
        assertEquals(PetInstanceEntity(1, 1, "Labrador", "Dog", 50, 89, 71), stored { getCurrentPet() })
        assertTrue(vm.mission(DailyType.BAR_ZERO).completed)
        // SLEEP and BAR_ZERO both completed, paying 120 coins together.
        assertEquals(120, vm.coins.value)
    }

    @Test
    fun moodFollowsTheCurrentPet() {
        val vm = startApp()
        // With no pet stored, petStatus is null.
        assertNull(vm.petStatus)
        vm.choosePet(vm.allPetTypes.value[0], "Retriever")
        waitUntil { vm.currentPet.value != null }
        // A fresh pet has 100 in every bar, which gives HAPPY.
        assertEquals(PetStatus.HAPPY, vm.petStatus)
    }

    @Test
    fun buyingSpendsCoinsAndIsRefusedWhenCoinsAreShort() {
        // 44 coins cover one steak and two treats exactly, so coins end at 0.
        daily.addCoins(44)
        val vm = startApp()
        for (id in listOf("steak", "treat")) {
            vm.buyItem(id, item(id).price)
            waitUntil { vm.inventoryItems.value.any { it.itemId == id } }
        }
        vm.buyItem("treat", item("treat").price)
        // A second treat raises its quantity to 2 instead of adding a row.
        waitUntil { vm.inventoryItems.value.any { it.quantity == 2 } }
        assertEquals(0, vm.coins.value)

        vm.buyItem("corn", item("corn").price)
        // Corn is bought with no coins left, so the purchase is refused: coins stay 0 and no corn
        // row appears.
        settle()
        assertEquals(0, daily.getCoins())
        val inventory = listOf(InventoryEntity("steak", 1), InventoryEntity("treat", 2))
        assertEquals(inventory, stored { getInventory() }.sortedBy { it.itemId })
        assertEquals(inventory, vm.inventoryItems.value.sortedBy { it.itemId })
    }

    @Test
    fun usingAnItemFeedsThePetAndTakesItFromTheInventory() {
        setMissions(DailyType.FEED_TREAT)
        stored { upsertInventoryItem(InventoryEntity("treat", 2)) }
        val vm = startWithPet(hunger = 50, energy = 40)
        vm.useItem(item("treat"))
        waitUntil { vm.mission(DailyType.FEED_TREAT).completed }
        // One treat takes hunger 50 to 53 and energy 40 to 43, and quantity 2 drops to 1.
        assertEquals(53 to 43, vm.pet().hunger to vm.pet().energy)
        assertEquals(listOf(InventoryEntity("treat", 1)), vm.inventoryItems.value)

        vm.useItem(item("steak"))
        settle()
        // No steak is held, so using one leaves the stored pet unchanged.
        assertEquals(53 to 43, stored { getCurrentPet() }!!.let { it.hunger to it.energy })

        vm.useItem(item("treat"))
        waitUntil { vm.inventoryItems.value.isEmpty() }
        // Using the last treat deletes its row rather than keeping quantity 0, and adds another 3
        // to hunger and energy.
        assertNull(stored { getInventoryItem("treat") })
        assertEquals(56 to 46, stored { getCurrentPet() }!!.let { it.hunger to it.energy })
    }

    @Test
    fun usingAnItemWithoutAPetChangesNothing() {
        stored { upsertInventoryItem(InventoryEntity("fish", 1)) }
        val vm = startApp()
        vm.useItem(item("fish"))
        settle()
        // With no current pet, the fish is not used up.
        assertEquals(listOf(InventoryEntity("fish", 1)), stored { getInventory() })
    }

    @Test
    fun dailyMissionsAreThreeAndKeptThroughTheDay() {
        val vm = startApp()
        val missions = vm.dailyMissions.value
        assertEquals(3, missions.map { it.type }.distinct().size)
        assertTrue(missions.all { mission -> ALL_DAILYS.any { it.type == mission.type } })
        // A second start on the same day shows the same three missions.
        assertEquals(missions, startApp().dailyMissions.value)
    }

    @Test
    fun deletingThePetResetsTheGame() {
        daily.addCoins(100)
        daily.increaseDailyCounter()
        setMissions(DailyType.RENAME)
        stored { upsertInventoryItem(InventoryEntity("fish", 2)) }
        val vm = startWithPet()
        vm.renamePet("Bolt")
        waitUntil { vm.mission(DailyType.RENAME).completed }

        vm.deletePet()
        // Both changes are waited on because the pet and the inventory are cleared by separate
        // Room work.
        waitUntil { vm.currentPet.value == null && vm.inventoryItems.value.isEmpty() }
        assertEquals(emptyList<PetInstanceEntity>(), stored { getAllPets() })
        assertEquals(emptyList<InventoryEntity>(), stored { getInventory() })
        // Coins, counter and treats go back to 0 in both the ViewModel and DailyManager.
        assertEquals(0 to 0, vm.coins.value to daily.getCoins())
        assertEquals(0 to 0, vm.dailyCounter.value to daily.getDailyCounter())
        assertEquals(0, vm.treats.value)
        assertEquals(3, vm.dailyMissions.value.size)
        assertTrue(vm.dailyMissions.value.none { it.progress > 0 || it.completed })
        // Three new, unstarted missions are drawn and are also the ones saved for the day.
        assertEquals(vm.dailyMissions.value, daily.loadDailys())
    }

    @Test
    fun musicCanBeToggledAndSet() {
        val vm = startApp()
        // Music starts enabled.
        assertTrue(vm.musicEnabled.value)
        vm.toggleMusic()
        assertFalse(vm.musicEnabled.value)
        vm.setMusicEnabled(true)
        assertTrue(vm.musicEnabled.value)
    }
}
