package eu.sydania.lite.common.core

/**
 * The presenter the user store is handed with its other collaborators (the container's alert
 * presenter). The store calls nothing on it.
 */
interface AppSettings
