package app.model

/** What the tap-card screen shows while a card transaction runs: reading, processing or long processing. */
sealed class RemoteRecord
