/*
 * UI state that reports success and carries a file path.
 */
package eu.sydania.lite.common.core

data class Success(val filePath: String) : UiState()
