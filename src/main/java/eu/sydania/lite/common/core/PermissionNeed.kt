/*
 * Terminal mode state that holds the list of permissions still missing.
 */
package eu.sydania.lite.common.core

data class PermissionNeed(val missingPermission: List<String>) :
    TerminalModeBase()
