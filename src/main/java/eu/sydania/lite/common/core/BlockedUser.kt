package eu.sydania.lite.common.core

/** The user's role may not sign in on the terminal app. */
object BlockedUser : CoreBaseState()
