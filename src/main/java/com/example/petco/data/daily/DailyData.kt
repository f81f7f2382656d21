/*
 * Fixed pool of missions that DailyManager draws three from each day.
 */
package com.example.petco.data.daily

/**
 * Entries without a goal use DailyMission's default of 1, so one event completes them. The others
 * set goal to the count or seconds they ask for. Each entry starts with progress 0 and completed
 * false, and DailyManager works on copies, so these shared objects keep their start state.
 */
val ALL_DAILYS = listOf(
    DailyMission(
        DailyType.FEED_TREAT,
        description = "Treat time! Feed your pet 1 treat"
    ),

    DailyMission(
        DailyType.PLAY_3_TIMES,
        description = "Time to play! Play 3 times",
        goal = 3
    ),

    DailyMission(
        DailyType.SLEEP,
        description = "Sleep mode! Let your pet fall asleep"
    ),

    DailyMission(
        DailyType.RENAME,
        description = "Something new! Give your pet a new name"
    ),

    DailyMission(
        DailyType.INTERACT_2_MIN,
        description = "Around the clock! Interact for 20 seconds",
        goal = 20
    ),

    DailyMission(
        DailyType.TAP_3_TIMES,
        description = "Tip tap tap! Tap on your pet 3 times",
        goal = 3
    ),

    DailyMission(
        DailyType.PET_10_SECONDS,
        description = "Show some love! Pet for 10 seconds",
        goal = 10
    ),

    DailyMission(
        DailyType.BAR_ZERO,
        description = "Bad owner! Let the hunger or love bar drop to 50%"
    )
)
