package eu.sydania.lite.common.core

/** The POS check passed: no error result, the transaction may be read again. */
object DepositRequest : ResultBase()
