package app.receipt.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.model.DorvaTia
import app.model.DorvaTiaCancelData
import app.model.Refund
import app.model.SaleRequest
import app.model.TransactionRequest
import app.model.VoidRequest
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import util.viewBinding as fragmentViewBinding

/** Helpers the request, filter, mutation and HTTP code call as AppUtils.x(...). */
object AppUtils {
    /** An internal invariant: a false [condition] throws AssertionError with [message]. */
    @JvmStatic
    fun assertTrue(condition: Boolean, message: String) {
        if (!condition) fail(message)
    }

    /** An internal invariant was broken: always throws. */
    @JvmStatic
    fun fail(message: String): Nothing = throw AssertionError("INTERNAL ASSERTION FAILED: $message")

    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = fragment.fragmentViewBinding(bind)

    /** The sale of [request], null for a void or refund. */
    @JvmStatic
    fun saleRequestOf(request: TransactionRequest): SaleRequest? = request as? SaleRequest

    /** The session id the request's sale or cancel data carries. */
    @JvmStatic
    fun internalSessionIdOf(request: TransactionRequest): String = when (request) {
        is SaleRequest -> request.saleData.internalSessionId
        is VoidRequest -> request.cancelData.internalSessionId
        is Refund -> request.cancelData.internalSessionId
    }

    /** The dashboard (WTA) payment a request answers, null for any other request. */
    @JvmStatic
    fun getPaymentId(request: TransactionRequest): String? = when (request) {
        is SaleRequest -> (request.saleData as? DorvaTia)?.paymentData?.id
        is VoidRequest -> (request.cancelData as? DorvaTiaCancelData)?.paymentId
        is Refund -> (request.cancelData as? DorvaTiaCancelData)?.paymentId
    }

    /** The response's Content-Type, null when it has none. */
    @JvmStatic
    fun findContentType(headers: Headers): ContentType? = headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }
}
