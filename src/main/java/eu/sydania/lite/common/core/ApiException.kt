package eu.sydania.lite.common.core

/** A backend call that failed for good; [error] is why. */
class ApiException(val error: Throwable) : Exception(error.message, error)
