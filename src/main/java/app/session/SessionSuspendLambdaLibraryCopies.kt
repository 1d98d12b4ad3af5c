// Library code that R8 merged into the app's SessionSuspendLambda: Firebase Sessions' fallback for a
// failed read of its stored session data (kind 0) and ktor client pipeline steps (kinds 2 to 5: the
// monitor's failure event, response body decoding, request conversion, logging of a failed request).
// Kind 1, the app's own response validation, stays in SessionSuspendLambda.kt. The libraries are served and their
// internal classes named here are not in this tree, so this file stays out of the build (see README).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.session

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * One suspend lambda class serves five different bodies, chosen by kind. label records which
 * suspension point to resume from. value and receiver carry captured data and arguments across
 * suspensions.
 */
class SessionSuspendLambdaLibraryCopies : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    var label: Int = 0
    val kind: Int
    var value: Any? = null
    var receiver: Any? = null

    constructor(arity: Int, kind: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.kind = kind
    }

    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
        this.kind = kind
        value = captured
    }

    /**
     * Each call builds a fresh instance bound to the continuation passed as p3, then starts it
     * with a Unit result. Captured state is copied across, so a stored template instance can be
     * invoked repeatedly without sharing a label.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val lambda = SessionSuspendLambdaLibraryCopies(3, 0, p3 as Continuation<Any?>)
                lambda.receiver = p1
                lambda.value = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val lambda = SessionSuspendLambdaLibraryCopies(value as S5.d, p3 as Continuation<Any?>, 2)
                lambda.receiver = p1
                return lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val lambda = SessionSuspendLambdaLibraryCopies(3, 3, p3 as Continuation<Any?>)
                lambda.receiver = p1
                lambda.value = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                val lambda = SessionSuspendLambdaLibraryCopies(value as a6.h_2, p3 as Continuation<Any?>, 4)
                lambda.receiver = p1
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val lambda = SessionSuspendLambdaLibraryCopies(value as b6.j_2, p3 as Continuation<Any?>, 5)
                lambda.receiver = p1
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A failed read is logged and replaced by empty Preferences, so the
                        // collector gets an empty value instead of the error.
                        val collector = receiver as FlowCollector<Preferences>
                        val error = value as Throwable
                        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
                        val prefs = emptyPreferences()
                        // receiver is cleared before suspending because only the local collector
                        // is needed after this point.
                        receiver = null
                        label = 1
                        // emit() suspends, so it is started with this lambda as its continuation
                        val emitting: suspend () -> Unit = { collector.emit(prefs) }
                        if (emitting.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                val pipeline: u6.f
                val failure: Throwable
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        pipeline = receiver as u6.f
                        // A failure from proceeding is caught at either label and handled below. A
                        // successful proceed returns Unit directly.
                        failure = try {
                            receiver = pipeline
                            label = 1
                            val proceeded = pipeline.d(this)
                            if (proceeded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        } catch (ex: Throwable) {
                            ex
                        }
                    }
                    1 -> {
                        pipeline = receiver as u6.f
                        failure = try {
                            result.getOrThrow()
                            return Unit
                        } catch (ex: Throwable) {
                            ex
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Reached only when proceeding threw. failure is always rethrown at the end.
                val monitor = (value as S5.d).k
                val definition = g6.b_2.d
                (pipeline.a_3 as T5.c).e()
                val handlers: LockFreeLinkedListNode? = (monitor.b as r6.c).a(definition) as LockFreeLinkedListHead?
                if (handlers != null) {
                    // walk the handlers registered for this event
                    var node = handlers.next as LockFreeLinkedListNode
                    while (node != handlers) {
                        node = node.nextNode
                    }
                }
                throw failure
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pipeline = receiver as u6.f
                        val response = value as f6.c

                        val decoder = response.b().d()
                            .B().e(Y5.d.b) as Function3<Any?, Any?, Any?, Any?>?

                        if (decoder != null) {
                            val content = response.d()
                            val fields = response.a()
                            val headers = i6.t_2.a
                            // A missing header gives a null length. A non-numeric value makes
                            // toLong throw NumberFormatException.
                            val contentLength = fields["Content-Length"]?.toLong()
                            val decoded = g6.b_2.a(
                                content,
                                response.coroutineContext,
                                contentLength,
                                decoder
                            )
                            val request = P1.o0_2.b0(response.b(), decoded).e()
                            // The pipeline is held in a local, so receiver can be cleared before
                            // suspending.
                            receiver = null
                            label = 1
                            if (pipeline.e(this, request) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                val pipeline: u6.f
                val resolved: Any?

                if (label == 0) {
                    result.getOrThrow()
                    pipeline = receiver as u6.f
                    val context = pipeline.a_3 as e6.d
                    val request = pipeline.b()
                    receiver = pipeline
                    label = 1
                    // receiver keeps the pipeline because label 1 reads it back after resuming.
                    resolved = (value as a6.h_2).a(context, request, this)
                    if (resolved === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    pipeline = receiver as u6.f
                    resolved = result.getOrThrow()
                } else if (label == 2) {
                    result.getOrThrow()
                    return Unit
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // A null result ends the step without calling pipeline.e.
                if (resolved == null) {
                    return Unit
                }

                // Label 2 only checks the result on resume, so the pipeline reference is dropped
                // here.
                receiver = null
                label = 2
                val continuation = pipeline.e(this, resolved)
                if (continuation === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val executor = value as b6.j_2
                val ctx: u6.f
                val failure: Throwable
                // Label 2 is the resume point after ctx.e. Success returns, and a failure goes to
                // the logging path below.
                if (label == 2) {
                    ctx = receiver as u6.f
                    failure = try {
                        result.getOrThrow()
                        return Unit
                    } catch (ex: Throwable) {
                        ex
                    }
                } else {
                    var logged: Any? = null
                    if (label == 0) {
                        result.getOrThrow()
                        ctx = receiver as u6.f
                        val builder = ctx.a_3 as e6.d
                        val filters = executor.c
                        // no filter accepts this request: mark it and skip logging
                        if (!filters.isEmpty() && filters.none { (it as Function1<Any?, Any?>).invoke(builder) as Boolean }) {
                            builder.f.f(b6.k_2.b, Unit)
                            return Unit
                        }
                        // Any throwable from b6.j_2.a is swallowed. logged then stays null, and
                        // the code falls back to ctx.b() below.
                        try {
                            receiver = ctx
                            label = 1
                            val handled = b6.j_2.a(executor, builder, this)
                            if (handled === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            logged = handled as k6.f?
                        } catch (ignored: Throwable) {
                        }
                    } else if (label == 1) {
                        ctx = receiver as u6.f
                        try {
                            // A failed resume at label 1 is treated the same way as a synchronous
                            // failure: logged stays null.
                            logged = result.getOrThrow() as k6.f?
                        } catch (ignored: Throwable) {
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }

                    failure = try {
                        if (logged == null) {
                            logged = ctx.b()
                        }
                        // receiver keeps ctx because label 2 reads it back after resuming.
                        receiver = ctx
                        label = 2
                        if (ctx.e(this, logged) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    } catch (ex: Throwable) {
                        ex
                    }
                }

                val state = ctx.a_3 as e6.d

                // The failure is logged only when this check on executor.b passes. It is rethrown
                // either way.
                if (androidx.exifinterface.media.a_2.c(executor.b)) {
                    val url = u6.j_2.a(state.a)
                    executor.a.log("REQUEST $url failed with exception: $failure")
                }

                throw failure
            }
        }
    }
}
