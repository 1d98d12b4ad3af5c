package app.model

/** The message the tap-card screen shows under the card animation. */
enum class UiEvent {
    BeginTransaction, RemoveCard, TapCard, TryAgain, WaitCard, QrCodeTimeout, TransactionFail, TransactionSuccess
}
