/*
 * progress and completed are var so saved missions can be updated in place.
 */
package com.example.petco.data.daily

data class DailyMission(
    val type: DailyType,
    val description: String,
    var progress: Int = 0,
    val goal: Int = 1,
    var completed: Boolean = false
)
