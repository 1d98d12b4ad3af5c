/*
 * Holds a battery level as a nullable integer, with no range enforced.
 */
package app.model

data class BatteryState(
    val level: Int?
)
