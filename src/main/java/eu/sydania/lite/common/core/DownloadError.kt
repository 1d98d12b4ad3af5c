/*
 * Models a failed download as a UI state, with a message and an optional cause.
 */
package eu.sydania.lite.common.core

data class Error(val message: String = "Error downloading apk", val cause: Exception? = null) : UiState()
