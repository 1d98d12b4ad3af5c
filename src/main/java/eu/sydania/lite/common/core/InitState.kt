package eu.sydania.lite.common.core

/** The payment SDK's initialization while it runs: neither ready (SuccessState) nor failed (FailedResult). */
sealed class InitState : ProcessResult() {
    object Starting : InitState()
}
