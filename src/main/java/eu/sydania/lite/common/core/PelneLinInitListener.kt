/*
 * Adapts the SDK's initialize callbacks to one coroutine continuation and logs each callback. It
 * resumes with a TerminalModeBase value: DEFAULT when the POS is ready, ALTERNATE when
 * registration is needed, or an error or permission-need wrapper.
 */
package eu.sydania.lite.common.core

import com.pelriren.pelnelin.interfaces.InitializeListener
import com.pelriren.pelnelin.results.PelneLinError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2 as Logger

/**
 * A continuation may be resumed only once, so a second callback on the same listener throws
 * IllegalStateException.
 */
internal class PelneLinInitListener(
    private val continuation: Continuation<TerminalModeBase>,
) : InitializeListener {

    override fun onInitializeError(error: PelneLinError) {
        Logger.log("yazara onInitializeError, error=" + error)
        continuation.resume(InitializeError(error))
    }

    override fun onPOSReady() {
        Logger.log("yazara onPOSReady")
        continuation.resume(TerminalMode.DEFAULT)
    }

    override fun onPermissionNeed(missingPermission: ArrayList<String>) {
        Logger.log("yazara onPermissionNeed, missingPermission=" + missingPermission)
        continuation.resume(PermissionNeed(missingPermission))
    }

    override fun onRegisterNeed() {
        Logger.log("yazara onRegisterNeed")
        continuation.resume(TerminalMode.ALTERNATE)
    }
}
