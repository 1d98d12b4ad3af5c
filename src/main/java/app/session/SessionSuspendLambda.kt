@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.session

import app.flow.RestartFlowException
import app.flow.NetworkFlowException
import app.flow.AuthFlowException
import app.flow.PaymentFlowException
import app.flow.ValidationFlowException
import app.flow.CancelledFlowException
import app.flow.UnknownFlowException
import eu.sydania.lite.common.errors.LemonpayErrorData
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.json.Json

/**
 * The account clients' response validation (ktor's handleResponseExceptionWithRequest): the error
 * body of a failed call is decoded as LemonpayErrorData and its code becomes the flow exception the
 * screens handle. label records which suspension point to resume from. value carries the failure
 * and receiver the Json across suspensions. The library bodies R8 merged into this class are in
 * SessionSuspendLambdaLibraryCopies.kt.
 */
class SessionSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    var label: Int = 0
    var value: Any? = null
    var receiver: Any? = null

    /**
     * Stores the Json instance in receiver. It is read back from there, both in invoke and when
     * decoding the error body.
     */
    constructor(json: Json, completion: Continuation<Any?>?) : super(3, completion) {
        receiver = json
    }

    /**
     * Each call builds a fresh instance bound to the continuation passed as p3, then starts it
     * with a Unit result. Captured state is copied across, so a stored template instance can be
     * invoked repeatedly without sharing a label.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val lambda = SessionSuspendLambda(receiver as Json, p3 as Continuation<Any?>)
        lambda.value = p1
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // ex is read from value on every entry. That is why value is reassigned before
        // each suspension below.
        val ex = value as Throwable
        val code: LemonpayErrorData
        val text: String?
        when (label) {
            0 -> {
                result.getOrThrow()
                // Only these two throwable types have a body to read. For any other
                // throwable, text stays null and the lambda completes with Unit.
                if (ex is ClientRequestException) {
                    value = ex
                    // Labels 1 and 2 both resume with the body string as the result. Two
                    // labels exist only because two call sites suspend.
                    label = 1
                    // bodyAsText suspends, so it is started with this lambda as its continuation
                    val reading: suspend () -> String = { ex.response.bodyAsText(Charsets.UTF_8) }
                    val body = reading.startCoroutineUninterceptedOrReturn(this)
                    if (body === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    text = body as String?
                } else if (ex is ServerResponseException) {
                    value = ex
                    label = 2
                    val reading: suspend () -> String = { ex.response.bodyAsText(Charsets.UTF_8) }
                    val body = reading.startCoroutineUninterceptedOrReturn(this)
                    if (body === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    text = body as String?
                } else {
                    text = null
                }
            }
            1 -> { text = result.getOrThrow() as String? }
            2 -> { text = result.getOrThrow() as String? }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (text != null) {
            try {
                val jsonModule = receiver as Json
                code = jsonModule.decodeFromString(
                    LemonpayErrorData.serializer(),
                    text
                )
            } catch (ignored: Exception) {
                // A body that is not valid LemonpayErrorData is not reported itself. The
                // original exception is rethrown instead.
                throw ex
            }

            // Known error types are mapped to flow exceptions, and several types share
            // RestartFlowException.
            when (code.code) {
                "NotAuthorizedException" -> throw UnknownFlowException()
                "TransactionNotFoundException" -> throw PaymentFlowException()
                "IbanCheckNotAvailable" -> throw RestartFlowException()
                "SessionExpired" -> throw NetworkFlowException()
                "UserNotFoundException" -> throw ValidationFlowException()
                "UserBelongsToBusinessException" -> throw RestartFlowException()
                "InvalidCodeException" -> throw RestartFlowException()
                "CompanyInfoException" -> throw RestartFlowException()
                "UserInvitedException" -> throw RestartFlowException()
                "NotEligibleException" -> throw RestartFlowException()
                "TooManyRequestsException" -> throw AuthFlowException()
                "CodeMismatchException" -> throw CancelledFlowException()
            }

            // An unrecognised type, including a null one, falls through and rethrows the
            // original exception.
            throw ex
        }
        return Unit
    }
}
