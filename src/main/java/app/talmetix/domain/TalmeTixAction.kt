package app.talmetix.domain

/** The debug transaction screen's taps: report the request as a simulated success or failure. */
sealed interface TalmeTixAction {
    data object Success : TalmeTixAction
    data object Failure : TalmeTixAction
}
