/*
 * Gson saves missions by these constant names, so renaming one affects stored lists.
 */
package com.example.petco.data.daily

enum class DailyType {
    FEED_TREAT,
    PLAY_3_TIMES,
    SLEEP,
    RENAME,
    INTERACT_2_MIN,
    TAP_3_TIMES,
    PET_10_SECONDS,
    BAR_ZERO


}
