package com.example.petco

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.example.petco.data.PetRepository
import com.example.petco.data.daily.ALL_DAILYS
import com.example.petco.data.daily.DailyManager
import com.example.petco.data.daily.DailyMission
import com.example.petco.data.daily.DailyType
import com.example.petco.data.database.PetDatabase
import com.example.petco.ui.theme.AppViewModelProvider
import com.example.petco.ui.theme.PetViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs PetCo as its manifest joins it (PetApplication, MainActivity, AppViewModelProvider.Factory)
 * under Robolectric, and waits for the work that Room does off the main thread.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: PetApplication get() = RuntimeEnvironment.getApplication() as PetApplication
    val daily: DailyManager get() = DailyManager(app)

    // Robolectric keeps static state between tests: drop the database that the last one opened.
    @After
    fun closeDatabase() {
        // A private companion property is stored as a static field of PetDatabase, so it is
        // reached by reflection under that name.
        val instance = PetDatabase::class.java.getDeclaredField("Instance").apply { isAccessible = true }
        (instance.get(null) as PetDatabase?)?.close()
        // With the field null, the next test's getDatabase builds a fresh database instead of
        // reusing a closed one.
        instance.set(null, null)
    }

    /**
     * runBlocking lets a test call the repository's suspend functions directly and use their
     * results.
     */
    fun <T> stored(block: suspend PetRepository.() -> T): T = runBlocking { app.petRepository.block() }

    /**
     * setup() drives create, start and resume, so setContent has run when this returns.
     */
    fun startActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun viewModelOf(activity: MainActivity): PetViewModel =
        ViewModelProvider(activity, AppViewModelProvider.Factory)[PetViewModel::class.java]

    /** Starts the app and waits until the ViewModel has read the stored pet types. */
    fun startApp(): PetViewModel =
        viewModelOf(startActivity()).also { vm -> waitUntil { vm.allPetTypes.value.isNotEmpty() } }

    /** Makes these the day's missions before the app starts. */
    fun setMissions(vararg types: DailyType) {
        daily.forceNewDailys()
        daily.saveDailys(ALL_DAILYS.filter { it.type in types })
    }

    /**
     * first throws when the type is not among the day's missions, so a test must choose it with
     * setMissions.
     */
    fun PetViewModel.mission(type: DailyType): DailyMission = dailyMissions.value.first { it.type == type }

    /**
     * Runs the main-looper tasks due within this much simulated time, so timers posted there fire
     * without real waiting.
     */
    fun advanceSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun waitUntil(condition: () -> Boolean) {
        // Five seconds of real time, because Room works on other threads that idling the looper
        // does not advance.
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            // Idle first, so results the background threads posted to the main looper are applied
            // before the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(5)
        }
    }
}
