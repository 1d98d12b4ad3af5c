package app.model

/** The card was read and the transaction is being processed. */
object Processing : RemoteRecord()
