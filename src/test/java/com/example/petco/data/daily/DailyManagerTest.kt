/*
 * Checks the state that DailyManager keeps in the app's shared preferences. It covers the day's
 * three missions and how they are kept or redrawn, and the coins, treats and completed-mission
 * counter.
 */
package com.example.petco.data.daily

import android.content.Context
import com.example.petco.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DailyManagerTest : AppTest() {
    @Test
    fun drawsThreeMissionsADayAndKeepsThemThroughTheDay() {
        val first = daily.loadDailys()
        assertEquals(3, first.map { it.type }.distinct().size)
        first.forEach { it.progress = it.goal; it.completed = true }
        daily.saveDailys(first)
        assertEquals(first, daily.loadDailys())
        // Marking the loaded missions done left ALL_DAILYS untouched, so loadDailys hands out
        // separate objects from the templates.
        assertTrue(ALL_DAILYS.none { it.completed || it.progress > 0 })

        // An old date under the day key in daily_prefs makes the next load count the day as new
        // and draw fresh, unstarted missions.
        app.getSharedPreferences("daily_prefs", Context.MODE_PRIVATE).edit().putString("day", "2000-01-01").apply()
        val next = daily.loadDailys()
        assertEquals(3, next.size)
        assertTrue(next.none { it.completed || it.progress > 0 })
    }

    @Test
    fun keepsCoinsTreatsAndTheCounter() {
        assertEquals(30, daily.addCoins(30))
        daily.spendCoins(20)
        assertEquals(10, daily.getCoins())
        // Spending 50 while holding 10 leaves 0 coins, not a negative balance.
        daily.spendCoins(50)
        assertEquals(0, daily.getCoins())

        daily.addTreat()
        assertTrue(daily.useTreat())
        // A second use with no treat left returns false.
        assertFalse(daily.useTreat())
        assertEquals(0, daily.getTreats())

        assertEquals(1, daily.increaseDailyCounter())
        assertEquals(2, daily.increaseDailyCounter())
        daily.resetDailyCounter()
        assertEquals(0, daily.getDailyCounter())
    }
}
