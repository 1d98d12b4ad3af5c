/*
 * Runs one of four jobs chosen by kind, each reading its inputs from the four untyped fields cast
 * to the types that case needs. Case 0 posts a value to a MediatorLiveData only when it differs
 * from the last one posted. Case 1 passes its inputs to Schedulers.b. Case 2 waits for a sign-in
 * task and passes the user to handleAuth. Any other kind looks up a backend, encodes the payload,
 * schedules it and reports the outcome to errorReporter.
 */
package app.work

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.work.Configuration
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import auth.User
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.resources.AuthConfig
import kotlin.jvm.internal.Ref
import lifecycle.AppLifecycleProvider
import java.util.concurrent.ExecutionException

/**
 * Runnable that carries up to four captured values and runs the job selected by [kind].
 */
class TaskDispatcher(
    @JvmField val payload: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Each case casts the fields without checking, so a kind paired with the wrong kinds of values
     * throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val old = payload as Ref.ObjectRef<Any?>
                val areEqual = second as Function2<Any?, Any?, Boolean>
                val distinctMediator = fourth as MediatorLiveData<Any?>
                val usage = third
                // old keeps the last posted value between runs; for example, if old holds "a" and
                // usage is "a", areEqual returns true and nothing is posted.
                val oldElement = old.element

                // Only publish when nothing was set yet or the value actually changed
                if (oldElement === CheckDeviceConfigViewModel.UNINITIALIZED || !areEqual.invoke(oldElement, usage)) {
                    // Updating old before posting means the next run compares against this value.
                    old.element = usage
                    distinctMediator.postValue(usage)
                }
            }

            1 -> {
                val taskId = payload as List<Nothing>
                val loginRepository = second as WorkGenerationalId
                val settingsRepository = third as Configuration
                val workRequestRepository = fourth as WorkDatabase
                Schedulers.b(taskId, loginRepository, settingsRepository, workRequestRepository)
            }

            2 -> {
                val authManager = payload as AuthConfig
                val task = second as TaskCompletionSource<User>
                val version = third as Context
                val schedulerVersion = fourth as AppLifecycleProvider
                try {
                    // Tasks.await blocks until the task finishes and throws if called on the main
                    // thread, so this runnable must run on a background thread.
                    val result = Tasks.await(task.task)
                    authManager.handleAuth(version, result, schedulerVersion)
                } catch (e: InterruptedException) {
                    // A failed or interrupted wait is rethrown unchecked, and handleAuth is not
                    // called.
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }

            else -> {
                val transportContext = second as f0.o_2
                val errorReporter = third as c0.f
                val encodedPayload = fourth as f0.h_2
                val eventScheduler = payload as k0.a_2
                try {
                    val encoderFactory =
                        eventScheduler.c.a((transportContext as f0.i_2).a)
                    // If no backend matches the name, nothing is scheduled and the error goes to
                    // errorReporter.
                    if (encoderFactory == null) {
                        val message =
                            "Transport backend '${transportContext.a}' is not registered"
                        k0.a_2.f.warning(message)
                        errorReporter.b(IllegalArgumentException(message))
                    } else {
                        val encoded = (encoderFactory as d0.b_2).a(encodedPayload)
                        val guard = eventScheduler.e as m0.j_2
                        guard.B(
                            A2.d(
                                eventScheduler,
                                transportContext,
                                encoded,
                                3
                            )
                        )
                        // Null tells errorReporter that scheduling went through without an error.
                        errorReporter.b(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, encoding or scheduling is logged and reported
                    // here instead of escaping run().
                    k0.a_2.f.warning("Error scheduling event ${e.message}")
                    errorReporter.b(e)
                }
            }
        }
    }
}
