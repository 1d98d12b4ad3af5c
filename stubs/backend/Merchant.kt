// Stand-in for the merchant backend: shifts (current, history, submit, e-mail), file uploads and
// downloads, the app's documents (PDF), the latest APK, PAX terminal coupling, terminal initiation and the SoftPay app id.
package stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.contentType
import io.ktor.server.request.receive
import io.ktor.server.request.uri
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.put
import kotlinx.serialization.json.JsonObject
import java.time.Instant

/** A pre-signed upload URL for a new file of [type], and the URL it is fetched from once uploaded. */
internal fun BackendStub.createUploadUrl(type: String, extension: String): JsonObject {
    val name = "$type-${newId("file")}.$extension"
    val key = newId("key")
    uploadKeys[name] = key
    return obj("uploadUrl" to "$baseUrl/upload/$name?key=$key", "fileGetUrl" to "$baseUrl/files/$name")
}

/** A shift of [user]: from the end of their last submitted shift (or their first sale) to [end]. */
private fun BackendStub.shiftOf(businessId: String, user: User, id: String?, end: Instant): JsonObject {
    val own = txnsOf(businessId, user.id)
    val start = shifts.lastOrNull { it.str("businessId") == businessId && it.str("userId") == user.id }
        ?.let { Instant.parse(it.str("endUTC")) } ?: own.lastOrNull()?.time() ?: end
    val (refunds, sales) = own.filter { it.counts() && it.time() >= start && it.time() <= end }.partition { it.isRefund() }
    fun total(list: List<JsonObject>) = list.sumOf { cents(it.str("amount")) }
    fun tips(list: List<JsonObject>) = list.sumOf { cents(it.str("tip")) }
    fun breakdown(name: (JsonObject) -> String?) = sales.groupBy { name(it) ?: "Other" }
        .map { (key, group) -> obj("name" to key, "total" to total(group) / 100.0) }
    val tagged = sales.flatMap { sale -> sale.list("tags").map { tag -> tag to sale } }
    val tags = tagged.groupBy { it.first.str("name") }.map { (name, byName) ->
        obj("name" to name, "values" to byName.groupBy { it.first.str("value") }.map { (value, group) ->
            val sold = group.map { it.second }
            obj("name" to value, "total" to total(sold) / 100.0, "tip" to tips(sold).takeIf { it > 0 }?.let { it / 100.0 })
        })
    }
    return obj(
        "_id" to id, "businessId" to businessId, "userId" to user.id, "startUTC" to start.toString(), "endUTC" to end.toString(),
        "totalIncVat" to (total(sales) - total(refunds)) / 100.0, "totalSalesIncVat" to total(sales) / 100.0,
        "totalRefundsIncVat" to total(refunds) / 100.0, "numberOfSales" to sales.size, "numberOfRefunds" to refunds.size,
        "totalTips" to tips(sales) / 100.0, "averageSaleAmount" to if (sales.isEmpty()) 0.0 else total(sales) / 100.0 / sales.size,
        "cardTypeBreakdown" to breakdown { it.str("cardType") ?: it.str("paymentType") },
        "deviceBreakdown" to breakdown { it.obj("deviceDetails")?.let { device -> device.str("deviceName") ?: device.str("model") } },
        "tagBreakdown" to tags, "user" to obj("_id" to user.id, "id" to user.id, "email" to user.email), "isAutoClosed" to false,
    )
}

internal fun BackendStub.merchantRoutes(route: Route) = route.apply {
    api(HttpMethod.Get, "shifts/current") {
        val shift = shiftOf(business().str("_id")!!, user, null, Instant.now())
        obj("shift" to shift, "hasTransactions" to (shift.str("numberOfSales") != "0" || shift.str("numberOfRefunds") != "0"))
    }
    api(HttpMethod.Post, "shifts/submit") {
        val shift = shiftOf(business().str("_id")!!, user, newId("shift"), Instant.now())
        shifts += shift
        obj("shift" to shift)
    }
    api(HttpMethod.Get, "shifts/history") {
        val businessId = business().str("_id")
        val all = shifts.filter { it.str("businessId") == businessId }.reversed()
        val from = q("nextPageToken")?.toIntOrNull() ?: 0
        obj("shifts" to all.drop(from).take(20), "nextPageToken" to (from + 20).takeIf { it < all.size }?.toString())
    }
    api(HttpMethod.Post, "shifts/email") {
        val businessId = business().str("_id")
        val shift = shifts.find { it.str("_id") == need("shiftId") && it.str("businessId") == businessId } ?: fail(404, "Shift not found")
        val summary = listOf("startUTC", "endUTC", "numberOfSales", "totalSalesIncVat", "numberOfRefunds", "totalRefundsIncVat", "totalTips", "totalIncVat")
            .joinToString("\n") { "$it: ${shift.str(it)}" }
        sendMail(need("email"), "Shift report ${shift.str("startUTC")} - ${shift.str("endUTC")}", summary)
        Unit
    }
    api(HttpMethod.Post, "files/createUploadUrl") {
        user
        createUploadUrl(need("type"), need("fileExtension"))
    }
    // The upload URL handed out above works like a pre-signed storage URL: PUT the bytes, no token.
    put("upload/{name}") {
        val name = call.parameters["name"]!!
        val bytes = call.receive<ByteArray>()
        val stored = synchronized(this@merchantRoutes) {
            (uploadKeys[name] == call.request.queryParameters["key"]).also { if (it) files[name] = call.request.contentType() to bytes }
        }
        println("[backend] PUT ${call.request.uri} (${bytes.size} bytes) -> ${if (stored) 200 else 403}")
        call.respond(if (stored) HttpStatusCode.OK else HttpStatusCode.Forbidden)
    }
    get("files/{name}") {
        val file = synchronized(this@merchantRoutes) { files[call.parameters["name"]] }
        if (file == null) call.respond(HttpStatusCode.NotFound) else call.respondBytes(file.second, file.first.takeIf { it != ContentType.Any })
    }
    // The app's documents (terms, privacy policy, DPA) as the storage bucket serves them: a one-page PDF with
    // the title the seed gives each; the object name is the rest of the path.
    get("v0/b/{bucket}/o/{name...}") {
        val title = synchronized(this@merchantRoutes) { documents[call.parameters.getAll("name")!!.joinToString("/")] }
        if (title == null) call.respond(HttpStatusCode.NotFound) else call.respondBytes(pdf(title), ContentType.Application.Pdf)
    }
    api(HttpMethod.Get, "apk/latest") {
        obj("liteVersion" to obj("buildNumber" to apk["buildNumber"], "minVersion" to apk["minVersion"], "fileUrl" to "$baseUrl/files/${apk.str("file")}"))
    }
    api(HttpMethod.Get, "pax-terminals/check-configuration") { obj("isCoupledCorrectly" to (business().str("_id") in couplings)) }
    api(HttpMethod.Post, "pax-terminals/couple") {
        couplings[business().str("_id")!!] = need("serialNumber")
        obj("isCoupled" to true, "pushId" to couplings.size.toLong())
    }
    api(HttpMethod.Post, "businesses/initiateTerminal") {
        val business = business()
        val deviceId = need("deviceId")
        val terminalId = terminals.getOrPut("${business.str("_id")}/$deviceId") { "T%07d".format(terminals.size + 2) }
        obj("MID" to business.str("mid"), "TID" to terminalId, "DID" to deviceId, "activationCode" to otp())
    }
    api(HttpMethod.Put, "softpay/businesses/{businessId}/devices/{deviceId}/app-id") {
        business(p("businessId"))
        softpayAppIds[p("deviceId")] = need("softpayAppId")
        Unit
    }
}

/** A one-page PDF that shows [title]. */
private fun pdf(title: String): ByteArray {
    val text = "BT /F1 24 Tf 72 770 Td (${title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
    val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream")
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
