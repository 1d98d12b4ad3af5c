package eu.sydania.lite.common.core

/** The account must first grant this device permission to sign in. */
object PermissionRequired : CoreBaseState()
