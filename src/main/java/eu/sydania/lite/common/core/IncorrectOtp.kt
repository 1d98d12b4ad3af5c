package eu.sydania.lite.common.core

/** The code was wrong; the next attempt answers [newSession]. */
data class IncorrectOtp(val newSession: String) : CoreBaseState()
