package analytics

/** Where a transaction was started: from another app (deeplink), from the web dashboard or directly. */
enum class TrxFlow {
    AppToApp, WebToApp, Direct;

    val value: String get() = name
}
