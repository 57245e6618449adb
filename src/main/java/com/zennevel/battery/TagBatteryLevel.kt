/*
 * Sorts a battery level into bands, each holding a value and the lowest level that reaches it.
 */
package com.zennevel.battery

enum class TagBatteryLevel(
    val value: Int,
    val minimumBatteryLevel: Int
) {

    INVALID(-1, -1),
    LOW(0, 0),
    MEDIUM(1, 21),
    NORMAL(2,51),
    HIGH(3, 81);

    companion object {
        /**
         * Tests thresholds from the top down and the first match wins: 60 misses 81 but meets 51,
         * giving NORMAL; any negative level reaches INVALID.
         */
        fun fromLevel(level: Int): TagBatteryLevel {
            return when {
                level >= HIGH.minimumBatteryLevel -> {
                    HIGH
                }
                level >= NORMAL.minimumBatteryLevel -> {
                    NORMAL
                }
                level >= MEDIUM.minimumBatteryLevel -> {
                    MEDIUM
                }
                level >= LOW.minimumBatteryLevel -> {
                    LOW
                }
                else -> {
                    INVALID
                }
            }
        }
    }
}
