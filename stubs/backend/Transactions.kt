// Stand-in for the merchant backend: transactions - reported payment results, history, details,
// refunds, receipts, mock transactions, reports and review links - under transactions/ and reviews/.
package stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime

internal fun JsonObject.time(): Instant = Instant.parse(str("transactionTimeUTC"))
internal fun JsonObject.isRefund() = str("transactionType") == REFUND || str("transactionType") == VOID

/** Status "-1" marks a failed or voided transaction, which no total counts. */
internal fun JsonObject.counts() = str("status") != "-1"

/** The transactions of a business (or of one user in it), newest first. */
internal fun BackendStub.txnsOf(businessId: String, userId: String? = null) = txns.values
    .filter { it.str("businessId") == businessId && (userId == null || it.str("userId") == userId) }
    .sortedByDescending { it.time() }

internal fun BackendStub.addTxn(vararg fields: Pair<String, Any?>): JsonObject {
    val txn = obj(
        "_id" to newId("trx"), "processorName" to "other", "paymentType" to "card", "status" to "1",
        "transactionChannel" to "IN_PERSON", "transactionTimeUTC" to Instant.now().toString(),
    ).with(*fields)
    txns[txn.str("_id")!!] = txn
    if (txn.isRefund() && txn.counts()) bookRefund(txn)
    return txn
}

/** Adds a refund or void that counts to its sale's refundedAmount and refund list. */
private fun BackendStub.bookRefund(refund: JsonObject) {
    val sale = txns[refund.str("originalTransactionId")] ?: return
    val entry = obj("_id" to refund.str("_id"), "amount" to refund.str("amount"), "type" to refund.str("transactionType"), "date" to refund.str("transactionTimeUTC"))
    txns[sale.str("_id")!!] = sale.with(
        "refundedAmount" to money(cents(sale.str("refundedAmount")) + cents(refund.str("amount"))),
        "refundsReducted" to (sale["refundsReducted"] as? JsonArray).orEmpty() + entry,
    )
}

private fun Req.txn(id: String) = stub.txns[id]?.takeIf { it.str("businessId") == user.businessId } ?: fail(404, "Transaction $id not found")

/** A report date: an instant, a local date-time or a date (an end date then counts its whole day). */
private fun BackendStub.reportTime(text: String, end: Boolean): Instant = runCatching { Instant.parse(text) }.getOrNull()
    ?: runCatching { LocalDateTime.parse(text).atZone(timeZone).toInstant() }.getOrNull()
    ?: LocalDate.parse(text.take(10)).plusDays(if (end) 1 else 0).atStartOfDay(timeZone).toInstant()

internal fun BackendStub.transactionRoutes(route: Route) = route.apply {
    api(HttpMethod.Post, "transactions/reportPaymentResult") {
        val businessId = business().str("_id")
        val reference = b("referenceId")?.takeIf { it.isNotBlank() } ?: newId("trx")
        // A result reported twice (a retry) is booked once.
        if (reference !in txns) addTxn(
            "_id" to reference, "businessId" to businessId, "userId" to user.id,
            "transactionType" to b("transactionType"), "transactionSubtype" to b("transactionSubtype"),
            "processorName" to b("processorName"), "paymentType" to if (b("cardType").isNullOrBlank()) "cash" else "card",
            "amount" to money(b("amount")?.toLong() ?: 0), "tip" to money(b("tip")?.toLong() ?: 0),
            "discount" to money(b("discount")?.toLong() ?: 0), "status" to b("status"), "responseCode" to b("responseCode"),
            "cardNumber" to b("cardNumber"), "cardType" to b("cardType"), "authorizationCode" to b("authorizationCode"),
            "acquirerTransactionId" to b("acquirerTransactionId"), "processorTransactionId" to b("processorTransactionId"),
            "partnerReferenceId" to b("partnerReferenceId"), "originalTransactionId" to b("originalTransactionId"),
            "description" to b("description"), "partnerData" to body["partnerData"], "tags" to body["tags"], "items" to body["items"],
        )
        obj("referenceId" to reference)
    }
    for ((path, byUser) in listOf("getUserTransactionsHistory" to true, "getBusinessTransactionsHistory" to false)) {
        api(HttpMethod.Get, "transactions/$path") {
            val business = business()
            val all = txnsOf(business.str("_id")!!, if (byUser) q("userId") ?: user.id else null)
            val from = q("nextPageToken")?.toIntOrNull() ?: 0
            val limit = q("limit")?.toIntOrNull() ?: 50
            val page = all.drop(from).take(limit)
            // The business day: a sale before the business's end of day (04:00 in the seed) belongs to the day before.
            val endOfDay = business.obj("settings")?.obj("endOfDay")
            val day = { txn: JsonObject ->
                txn.time().atZone(timeZone).toLocalDateTime().minusHours(endOfDay?.str("hour")?.toLongOrNull() ?: 0)
                    .minusMinutes(endOfDay?.str("minute")?.toLongOrNull() ?: 0).toLocalDate().toString()
            }
            // Per business day of the page: sales less refunds of that whole day, as "yyyy-MM-dd" -> "12.50".
            val totals = page.map(day).distinct().associateWith { date ->
                money(all.filter { day(it) == date && it.counts() }.sumOf { if (it.isRefund()) -cents(it.str("amount")) else cents(it.str("amount")) })
            }
            obj("transactions" to page, "nextPageToken" to (from + limit).takeIf { it < all.size }?.toString(), "totals" to totals)
        }
    }
    api(HttpMethod.Get, "transactions/getTransactionDetails") { business(); txn(need("transactionId")) }
    // An online payment's result names its session as an external reference ("*<session id>"); its receipt is
    // that of the sale the session booked.
    api(HttpMethod.Get, "transactions/receiptUrl/{id}") { obj("url" to "$baseUrl/receipts/${txn(sessions[p("id").removePrefix("*")]?.transactionId ?: p("id")).str("_id")}") }
    api(HttpMethod.Post, "transactions/{id}/refund") {
        val key = header("Idempotency-Key") ?: fail(400, "Idempotency-Key header is required")
        idempotent["refund/$key"]?.let { return@api it }
        val sale = txn(p("id"))
        if (sale.isRefund() || !sale.counts()) fail(422, "Only a successful sale can be refunded")
        val amount = cents(need("amount"))
        val left = cents(sale.str("amount")) - cents(sale.str("refundedAmount"))
        if (amount <= 0 || amount > left) fail(422, "The refund must be between 0.01 and ${money(left)}")
        val refund = addTxn(
            "businessId" to sale.str("businessId"), "userId" to user.id, "transactionType" to REFUND, "amount" to money(amount),
            "originalTransactionId" to sale.str("_id"), "paymentType" to sale.str("paymentType"), "cardNumber" to sale.str("cardNumber"),
            "cardType" to sale.str("cardType"), "processorName" to sale.str("processorName"), "transactionChannel" to sale.str("transactionChannel"),
        )
        obj(
            "originalTransactionId" to sale.str("_id"), "refundTransactionId" to refund.str("_id"), "status" to "refunded",
            "requestedAmount" to amount / 100.0, "currency" to need("currency"),
        ).also { idempotent["refund/$key"] = it }
    }
    api(HttpMethod.Post, "transactions/createMockTransaction") {
        addTxn(
            "businessId" to business().str("_id"), "userId" to user.id, "transactionType" to b("transactionType"),
            "amount" to money(cents(need("amount"))), "status" to b("status"), "responseCode" to b("responseCode"),
            "transactionTimeUTC" to b("transactionTime")?.let { runCatching { Instant.parse(it).toString() }.getOrNull() },
            "description" to b("additionalData"), "cardNumber" to b("cardNumber"), "cardType" to (b("cardType") ?: "VISA"),
            "acquirerTransactionId" to b("acquirerTransactionId"), "authorizationCode" to b("authorizationCode"),
            "transactionSubtype" to b("transactionSubtype"),
        )
    }
    for (kind in listOf("report", "report/payout", "report/accounting", "report/list")) {
        api(HttpMethod.Get, "transactions/$kind") {
            val business = business()
            val from = reportTime(need("startDate"), false)
            val to = reportTime(need("endDate"), true)
            val rows = txnsOf(business.str("_id")!!).filter { it.time() >= from && it.time() < to }.reversed()
            val csv = when (kind) {
                "report/accounting" -> listOf("type,status,count,total") + rows.groupBy { "${it.str("transactionType")},${it.str("status")}" }
                    .map { (key, group) -> "$key,${group.size},${money(group.sumOf { cents(it.str("amount")) })}" }
                "report/payout" -> listOf("id,time,amount,fees,payoutDate") + rows.map {
                    val estimate = it.obj("estimations")
                    "${it.str("_id")},${it.str("transactionTimeUTC")},${it.str("amount")},${estimate?.str("fees") ?: ""}," +
                        (it.obj("payoutDetails")?.str("payoutDate") ?: estimate?.str("payoutDate") ?: "")
                }
                else -> listOf("id,time,type,status,amount,tip,cardType,userId") + rows.map {
                    listOf("_id", "transactionTimeUTC", "transactionType", "status", "amount", "tip", "cardType", "userId")
                        .joinToString(",") { key -> it.str(key) ?: "" }
                }
            }.joinToString("\n")
            val email = q("email")
            val name = "${kind.replace('/', '-')}-${newId("file")}.csv"
            if (email != null) sendMail(email, "Your ${kind.replace('/', ' ')} of ${business.str("businessName")}", csv)
            else files[name] = ContentType.Text.CSV to csv.toByteArray()
            obj("transactionsReport" to if (email == null) "$baseUrl/files/$name" else null, "isEmailed" to (email != null), "isEmpty" to rows.isEmpty())
        }
    }
    api(HttpMethod.Post, "reviews/ppp/links") {
        val businessId = business().str("_id")
        val code = newId("review")
        reviewLinks[code] = reviewRedirectPage
        obj("link" to obj("code" to code, "businessId" to businessId, "redirectPage" to reviewRedirectPage, "originType" to q("originType"), "fullUrl" to "$baseUrl/r/$code"))
    }
    get("r/{code}") {
        val page = synchronized(this@transactionRoutes) { reviewLinks[call.parameters["code"]] }
        if (page == null) call.respond(HttpStatusCode.NotFound) else call.respondRedirect(page)
    }
    // The receipt page a customer opens from the receipt QR code.
    get("receipts/{id}") {
        val html = synchronized(this@transactionRoutes) {
            txns[call.parameters["id"]]?.let { txn ->
                val business = businesses[txn.str("businessId")]!!
                val address = business.obj("address")!!
                val lines = listOf(
                    business.str("businessTradeName") ?: business.str("businessName"),
                    "${address.str("street")} ${address.str("houseNumber")}, ${address.str("city")}",
                    "${txn.str("transactionType")} ${txn.str("transactionTimeUTC")}",
                    "Amount: ${txn.str("amount")}", "Tip: ${txn.str("tip") ?: "0.00"}",
                    "Card: ${txn.str("cardType") ?: txn.str("paymentType")} ${txn.str("cardNumber") ?: ""}",
                    "Reference: ${txn.str("_id")}", business.obj("settings")?.obj("receipt")?.str("text"),
                )
                lines.filterNotNull().joinToString("<br>", "<html><body>", "</body></html>")
            }
        }
        if (html == null) call.respond(HttpStatusCode.NotFound) else call.respondText(html, ContentType.Text.Html)
    }
}
