/*
 * Adapts the register listener to a suspended coroutine by resuming its continuation from either
 * callback with a RegisterResult.
 */
package eu.sydania.lite.common.core

import com.pelriren.pelnelin.interfaces.RegisterListener
import com.pelriren.pelnelin.results.PelneLinError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2 as Logger

/**
 * A continuation may be resumed only once, so at most one callback may fire per instance; a second
 * resume throws IllegalStateException.
 */
class PelneLinRegisterCallback(val continuation: Continuation<RegisterResult>) :
    RegisterListener {

    override fun onRegisterError(error: PelneLinError) {
        Logger.e("yazara onRegisterError error=${error.errorMessage}")
        continuation.resume(RegisterError(error))
    }

    override fun onRegisterSuccess() {
        Logger.e("yazara onRegisterSuccess")

        continuation.resume(RegisterErrorUnknown.INSTANCE)
    }

}
