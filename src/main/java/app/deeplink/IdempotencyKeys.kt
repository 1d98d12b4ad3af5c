package app.deeplink

import app.database.CatalogDatabase

/** A partner's idempotency key was used already when a confirmed sale or refund was saved under it. */
fun CatalogDatabase.isIdempotencyKeyProcessed(idempotencyKey: String): Boolean =
    confirmedTransactionQueries.findByTransactionId(idempotencyKey).executeAsOneOrNull() != null
