package eu.sydania.lite.common.core

/** The user has no business yet: registration is not finished. */
object UnfinishedRegistration : CoreBaseState()
