/*
 * Acts as one three-argument suspend callback whose behaviour is chosen by kind, with operation
 * cast to a different type for each kind. Kinds 0 to 5 each map to their own stage, and every
 * other value falls through to stage six. Stages that take a PipelineContext read the current call
 * from its subject. They either pass control on with proceed or return Unit without proceeding,
 * which stops the chain at that stage. The error-handling stages report a failure through
 * operation and then rethrow it, so callers still see it.
 */
package app.util2

import app.engine.ExecutionContext
import app.engine.ServerResponse
import app.functions.ValidatorLambda
import app.http.HttpResponseContainer
import app.http.call.ClientEngine
import io.ktor.client.HttpClient
import app.http.errors.wrap
import app.http.negotiation.NegotiationLog
import app.http.negotiation.RequestHandler
import app.http.outgoing.DownloadState
import app.http.outgoing.LogKeys
import app.http.outgoing.RequestExecutor
import app.receipt.util.AppUtils
import app.report.work.AddTipScreenState
import app.report.work.DescriptionDecoration
import app.engine.EngineContext
import app.report.work.ValidationKeys
import http.support.DefaultListImpl
import http.support.PipelineContext

class InterceptorStage(private val operation: Any?, private val kind: Int) : suspend (Any?, Any?, Any?) -> Any? {

    /**
     * The argument casts depend on kind, so a mismatched argument or operation throws
     * ClassCastException, and kind 1 also throws NullPointerException when second is null.
     */
    override suspend operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when(kind) {
            0 -> runStageZero(first as Triple<*, *, *>, second as Triple<*, *, *>)
            1 -> runStageOne(first as PipelineContext, second!!)
            2 -> runStageTwo(first as PipelineContext, second, operation as AddTipScreenState)
            3 -> runStageThree(first as PipelineContext, second as HttpResponseContainer)
            4 -> runStageFour(first as DescriptionDecoration, second as ExecutionContext)
            5 -> runStageFive(first as PipelineContext, second as HttpResponseContainer)
            else -> runStageSix(first as PipelineContext)
        }
    }

    /**
     * Spreads the two triples, in order, into the six parameters of operation, so (a, b, c) and
     * (d, e, f) become operation(a, b, c, d, e, f).
     */
    private suspend fun runStageZero(first: Triple<*, *, *>, second: Triple<*, *, *>): Any? {
        return (operation as suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)
            .invoke(
                first.first,
                first.second,
                first.third,
                second.first,
                second.second,
                second.third
            )
    }

    private suspend fun runStageOne(c: PipelineContext, d: Any): Any? {
        val clientEngine1 = d
        // Rejects anything but a ClientEngine before the response handler runs, so no response is
        // built for the wrong subject.
        if (clientEngine1 !is ClientEngine) {
            throw IllegalStateException("Error: HttpClientCall expected, but found " + d + "(" + d::class + ").")
        }
        val response =
            (operation as HttpClient).responseHandler.handle(Unit, clientEngine1.headers())
        // The response is stored on the call before proceed, so later stages see it on the same
        // object.
        clientEngine1.response = response
        c.proceed(clientEngine1)
        return Unit
    }

    private suspend fun runStageTwo(context: PipelineContext, value: Any?, handler: AddTipScreenState): Any? {
        // computeIfAbsent registers the validator only when the key is missing, so repeated passes
        // over one ExecutionContext keep the first validator.
        try {
            (context.subject as ExecutionContext).attributes.computeIfAbsent(
                ValidationKeys.validationKey,
                ValidatorLambda(handler, 7)
            )
            context.proceed(value)
        } catch (t: Throwable) {
            // The handler gets the wrapped throwable, and that same wrapped value is rethrown
            // instead of the raw one.
            val cause = wrap(t)
            handler.handle(cause, EngineContext(context.subject as ExecutionContext))
            throw cause
        }
        return Unit
    }

    private suspend fun runStageThree(
        context: PipelineContext,
        container: HttpResponseContainer
    ): Any? {
        return try {
            context.proceed(container)
            Unit
        } catch (t: Throwable) {
            // Same wrap, report and rethrow order as stage two, but here the error is reported
            // together with the call's ServerResponse.
            val throwable: Throwable = wrap(t)
            val serverResponse: ServerResponse =
                (context.subject as ClientEngine).call()
            (operation as AddTipScreenState).handle(throwable, serverResponse)
            throw throwable
        }
    }

    private suspend fun runStageFour(
        context: DescriptionDecoration,
        executionContext: ExecutionContext
    ): Any? {
        val call = context.decode(executionContext)
        (operation as AddTipScreenState).response(
            call.headers()
        )
        return call
    }

    private suspend fun runStageFive(context: PipelineContext, container: HttpResponseContainer): Any? {
        val contentType =
            AppUtils.findContentType((context.subject as ClientEngine).headers())
        // Without a Content-Type the stage returns without proceeding, so the container goes no
        // further through this chain.
        if (contentType == null) {
            NegotiationLog.logger.log("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
            return Unit
        }
        val charset = DefaultListImpl.resolveCharset(
            (context.subject as ClientEngine).call().body()
        )
        val body: Any? = (operation as RequestHandler).handle(
            (context.subject as ClientEngine).call().request(),
            container.expectedType,
            container.response,
            contentType,
            charset
        )
        // A null conversion result also ends the stage without proceeding; otherwise the converted
        // body replaces the old response and expectedType is kept.
        return if (body == null) {
            Unit
        } else {
            context.proceed(
                HttpResponseContainer(
                    container.expectedType, body
                )
            )
            Unit
        }
    }

    private suspend fun runStageSix(context: PipelineContext): Any? {
        // level 5 skips response logging
        if ((operation as RequestExecutor).level == 5 || (context.subject as ClientEngine).attributes().contains(
                LogKeys.disableLoggingKey
            )
        ) {
            return Unit
        }
        // Logging happens here only on failure: the response is written into the builder and sent
        // to the call logger, the logger is finished, and the original throwable is rethrown
        // unwrapped.
        return try {
            context.proceed()
            Unit
        } catch (t: Throwable) {
            val sb = StringBuilder()
            val callLogger =
                (context.subject as ClientEngine).attributes().get(LogKeys.callLoggerKey) as DownloadState
            (operation as RequestExecutor).logResponse(sb, (context.subject as ClientEngine).call(), t)
            val str = sb.toString()
            callLogger.log(str)
            callLogger.finish()
            throw t
        }
    }


}
