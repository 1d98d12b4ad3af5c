/*
 * Immutable snapshot of the setup screen: connection status, title resource, logo, device name,
 * debug and retry flags.
 */
package app.dorvatia

import app.state.ViewState
import app.ui.compose.ResourceRef

data class DorvaTiaViewState(
    val connectionState: ConnectionState,
    val title: ResourceRef,
    val logoUrl: String,
    val deviceName: String?,
    val debug: Boolean,
    val showRetryButton: Boolean,
) : ViewState
