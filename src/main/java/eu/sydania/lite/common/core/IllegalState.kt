package eu.sydania.lite.common.core

/** The backend answered with neither a new challenge nor a user and tokens. */
object IllegalState : CoreBaseState()
