package eu.sydania.lite.common.core

/** What builds the app's card transaction requests; the host activity's view model is one. */
interface TransactionRequestFactory
