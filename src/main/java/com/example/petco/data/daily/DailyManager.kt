/*
 * Keeps the day's three missions, coins, treats and a counter in a private SharedPreferences file,
 * with the missions stored as Gson JSON. loadDailys draws a fresh set when the stored date differs
 * from today and otherwise rebuilds the saved list, so progress lasts only if callers pass the
 * changed list to saveDailys. Every write uses apply, which updates the in-memory values at once
 * and saves to disk in the background.
 */
package com.example.petco.data.daily

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DailyManager(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("daily_prefs", Context.MODE_PRIVATE)

    private val gson = Gson()

    /**
     * Date key in the device's time zone; a new value starts a new mission day.
     */
    private fun todayString(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(Date())
    }

    fun loadDailys(): MutableList<DailyMission> {

        val today = todayString()
        val lastDay = prefs.getString("day", null)

        if (today != lastDay) {

            // Copies, so that progress made on the day's missions never marks the pool itself.
            val newDailys = ALL_DAILYS.shuffled().take(3).map { it.copy() }.toMutableList()

            saveDailys(newDailys)

            prefs.edit()
                .putString("day", today)
                .apply()

            return newDailys
        }

        // Returns an empty list when a day is recorded but no missions were saved.
        val json = prefs.getString("dailys", null)
            ?: return mutableListOf()

        // TypeToken keeps the generic list type, which Gson needs in order to build DailyMission
        // objects rather than maps.
        val type = object : TypeToken<MutableList<DailyMission>>() {}.type

        return gson.fromJson(json, type)
    }

    fun saveDailys(dailys: List<DailyMission>) {

        prefs.edit()
            .putString("dailys", gson.toJson(dailys))
            .apply()
    }

    fun addCoins(amount: Int): Int {

        val coins = prefs.getInt("coins", 0) + amount

        prefs.edit()
            .putInt("coins", coins)
            .apply()

        return coins
    }

    fun getCoins(): Int {
        return prefs.getInt("coins", 0)
    }

    fun resetAll() {
        prefs.edit().clear().apply()
    }

    /**
     * Draws a new set even on the same day and writes the missions and the date in one edit.
     */
    fun forceNewDailys(): MutableList<DailyMission> {

        val today = todayString()

        val newDailys = ALL_DAILYS.shuffled()
            .take(3)
            .map { it.copy(progress = 0, completed = false) }
            .toMutableList()

        prefs.edit()
            .putString("day", today)
            .putString("dailys", gson.toJson(newDailys))
            .apply()

        return newDailys
    }


    /**
     * Never stores a negative balance: 30 coins minus 50 stores 0.
     */
    fun spendCoins(amount: Int) {
        val coins = prefs.getInt("coins", 0) - amount
        prefs.edit().putInt("coins", coins.coerceAtLeast(0)).apply()
    }

    fun getTreats(): Int {
        return prefs.getInt("treats", 0)
    }

    fun addTreat(amount: Int = 1) {
        val treats = getTreats() + amount
        prefs.edit().putInt("treats", treats).apply()
    }

    /**
     * Returns false and changes nothing when no treats are left.
     */
    fun useTreat(): Boolean {
        val treats = getTreats()
        if (treats <= 0) return false

        prefs.edit().putInt("treats", treats - 1).apply()
        return true
    }

    fun getDailyCounter(): Int {
        return prefs.getInt("daily_counter", 0)
    }

    fun increaseDailyCounter(): Int {
        val value = getDailyCounter() + 1
        prefs.edit().putInt("daily_counter", value).apply()
        return value
    }

    fun resetDailyCounter() {
        prefs.edit().putInt("daily_counter", 0).apply()
    }







}
