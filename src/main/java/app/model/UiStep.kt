package app.model

/** The tap-card progress indicator: how many of its four steps are lit, or the error step. */
enum class UiStep {
    Zero, One, Two, Four, Error;

    fun activeSteps(): Int = when (this) {
        Zero -> 0
        One -> 1
        Two -> 2
        Four, Error -> 4
    }
}
