/*
 * Wraps the app's backend HTTP calls, each method building one JSON request, sending it and, where
 * a result is returned, decoding the response body into the DTO type it declares. Nearly every
 * call goes through the client held by sessionStore; only getLatestApk uses the private httpClient
 * built here from the engine. URLs come either from config helpers (account, shifts and
 * transactions paths) or from config.getEndpoint() with relative path segments appended. getUser
 * and getUserWithServerTime call sessionStore.refreshIfNeeded() before sending, and
 * getUserWithServerTime also reads the server's Date header as an Instant.
 */
package app.realtime

import app.auth2.ApiClient
import app.datastore.AppSettingsRepository
import io.ktor.http.appendPathSegments as appendPath
import logging.Logger2 as AppLogger
import app.resources.AuthConfig
import io.ktor.client.engine.HttpClientEngine
import upload.UploadFileType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import eu.sydania.lite.common.domain.InternalTransactionResult
import eu.sydania.lite.common.remote.UserDataDto
import eu.sydania.lite.home.common.remote.ChangeUserNameRequest
import eu.sydania.lite.home.common.remote.CoupleMerchantRequest
import eu.sydania.lite.home.common.remote.CreateUploadUrlRequest
import eu.sydania.lite.home.common.remote.CreateUploadUrlResponse
import eu.sydania.lite.home.common.remote.CurrentShiftWrapperDto
import eu.sydania.lite.home.common.remote.InitiateTerminalRequest
import eu.sydania.lite.home.common.remote.InitiateTerminalResponseDto
import eu.sydania.lite.home.common.remote.LatestApkWrapperResponseDto
import eu.sydania.lite.home.common.remote.LogoutRequest
import eu.sydania.lite.home.common.remote.PostShiftRequest
import eu.sydania.lite.home.common.remote.PostShiftWrapperDto
import eu.sydania.lite.home.common.remote.ReportPaymentResultResponseDto
import eu.sydania.lite.home.common.remote.ShiftsWrapperDto
import eu.sydania.lite.home.common.remote.UpdatePaymentSessionRequest
import eu.sydania.lite.home.common.remote.UpdateSoftpayAppIdRequest
import eu.sydania.lite.registration.remote.ConfigurationCheckResponse
import eu.sydania.lite.registration.remote.CoupleMerchantResponse

/**
 * The engine and json arguments only feed the private httpClient; config supplies base URLs and
 * path helpers, and sessionStore supplies the client used by most requests.
 */
class RemoteApiClient(
    engine: HttpClientEngine,
    internal val json: Json,
    internal val config: ApiClient,
    internal val tokenStore: AppSettingsRepository,
    internal val sessionStore: AuthConfig,
) {
    /** The signed-in session (its client and token list), as logout clears it. */
    internal val session: AuthConfig get() = sessionStore

    /**
     * Used only by getLatestApk, so that request runs on this client's own settings rather than on
     * the session's client.
     */
    private val httpClient: HttpClient = HttpClient(engine) {
        install(ContentNegotiation) {
            json(json)
        }

        install(HttpTimeout) {
            // With all three limits at 60 seconds, the total request timeout is the binding one: a
            // slow connect eats into the same 60 seconds left for sending and receiving.
            requestTimeoutMillis = 60_000   // Total request time (connect + send body + receive response)
            connectTimeoutMillis = 60_000
            socketTimeoutMillis = 60_000
        }

    }

    /**
     * Unlike getUser, this does not call refreshIfNeeded first, so it relies on the session client
     * as it currently stands.
     */
    suspend fun changeUserName(firstName: String, lastName: String): UserDataDto {
        return sessionStore.client.post {
            config.applyAccountUrl(this, "changeUserName")
            setBody(ChangeUserNameRequest(firstName, lastName))
            contentType(ContentType.Application.Json)
        }.body<UserDataDto>()
    }

    suspend fun checkConfiguration(businessId: String): ConfigurationCheckResponse {
        // The `as` cast throws ClassCastException if the session's client is not an HttpClient,
        // before any request is made.
        val client = sessionStore.client as HttpClient
        return client.get {
            url {
                // takeFrom replaces the whole request URL with the configured endpoint, so the
                // path below is appended after whatever path that endpoint already carries.
                takeFrom(config.getEndpoint())
                appendPath("pax-terminals/check-configuration")
            }
            // Sent as a query parameter, so the GET carries no body despite the JSON content type.
            parameter("businessId", businessId)
            contentType(ContentType.Application.Json)
        }
            .body<ConfigurationCheckResponse>()
    }

    suspend fun coupleMerchant(businessId: String, serialNumber: String): CoupleMerchantResponse {
        val client = sessionStore.client as HttpClient
        return client.post {
            url {
                takeFrom(config.getEndpoint())
                appendPath("pax-terminals/couple")
            }
            contentType(ContentType.Application.Json)
            setBody(CoupleMerchantRequest(businessId, serialNumber))
        }
            .body<CoupleMerchantResponse>()
    }

    suspend fun createUploadUrl(
        fileExtension: String,
        type: UploadFileType,
        clientId: String,
        referenceId: String? = null,
    ): CreateUploadUrlResponse {
        val client = sessionStore.client as HttpClient
        return client.post {
            url {
                takeFrom(config.getEndpoint())
                appendPath("files/createUploadUrl")
            }
            contentType(ContentType.Application.Json)
            // The UploadFileType is sent as its value() form, and referenceId stays null unless
            // the caller gives one.
            setBody(
                CreateUploadUrlRequest(
                    fileExtension = fileExtension,
                    type = type.value(),
                    clientId = clientId,
                    referenceId = referenceId,
                )
            )
        }.body<CreateUploadUrlResponse>()
    }

    suspend fun getCurrentShift(
        businessId: String,
        userId: String,
        deviceId: String,
    ): CurrentShiftWrapperDto {
        // The three ids travel as query parameters; body() infers CurrentShiftWrapperDto from the
        // function's return type.
        return sessionStore.client.get {
            config.applyShiftsUrl(this, "current")
            parameter("deviceId", deviceId)
            parameter("businessId", businessId)
            parameter("userId", userId)
            contentType(ContentType.Application.Json)
        }.body()
    }

    suspend fun getLatestApk(): LatestApkWrapperResponseDto {
        return httpClient.get {
            url {
                takeFrom(config.getEndpoint())
                appendPath("apk/latest")
            }
            contentType(ContentType.Application.Json)
        }.body<LatestApkWrapperResponseDto>()
    }

    /**
     * nextPageToken is always sent, even when empty, so the caller decides which page of history
     * comes back.
     */
    suspend fun getShiftHistory(businessId: String, nextPageToken: String): ShiftsWrapperDto {
        return sessionStore.client.get {
            config.applyShiftsUrl(this, "history")
            parameter("nextPageToken", nextPageToken)
            parameter("businessId", businessId)
            contentType(ContentType.Application.Json)
        }.body()
    }

    suspend fun getUser(): UserDataDto {
        // Refreshes the session when needed before reading sessionStore.client, so the request
        // uses the client as it stands after any refresh.
        sessionStore.refreshIfNeeded()
        return sessionStore.client.get {
            config.applyAccountUrl(this, "getUser")
            contentType(ContentType.Application.Json)
        }.body<UserDataDto>()
    }

    /**
     * Fetches the same user data as getUser and also returns the server's clock taken from the
     * response's Date header, or a null serverTime when that header is absent.
     */
    suspend fun getUserWithServerTime(): UserDataWithServerTime {
        sessionStore.refreshIfNeeded()
        sessionStore.client.get {
            config.applyAccountUrl(this, "getUser")
            contentType(ContentType.Application.Json)
        }.let { response ->
            val userDataDto = response.body<UserDataDto>()
            // Parsing throws instead of returning null when the header is present but malformed: a
            // wrong part count or an unknown month raises IllegalStateException, and a non-numeric
            // day raises NumberFormatException.
            val serverTime = response.headers["Date"]?.let { dateHeader ->
                // Drop the commas so the RFC 1123 date splits into its space-separated parts
                val normalizedDate = dateHeader.replace(",", "")
                // A header shaped like "Day, DD Mon YYYY HH:MM:SS GMT" becomes six parts after the
                // commas go: index 0 the weekday, 1 the day, 2 the month, 3 the year, 4 the time,
                // 5 the zone.
                val partsString = normalizedDate.split(" ")
                // Exactly six parts are required, so a doubled space, which yields an extra empty
                // part, fails this check.
                check(partsString.size == 6) { "Invalid RFC 1123 format: $dateHeader" }

                val dayString = partsString[1]
                // Round-tripping through Int lets the day be re-padded below: "5" and "05" both
                // end up as "05".
                val dayInt = dayString.toInt()
                val monthString = partsString[2]
                // Only the twelve three-letter English abbreviations with this exact case are
                // accepted.
                val monthStringNormalized = when (monthString) {
                    "Jan" -> "01"
                    "Feb" -> "02"
                    "Mar" -> "03"
                    "Apr" -> "04"
                    "May" -> "05"
                    "Jun" -> "06"
                    "Jul" -> "07"
                    "Aug" -> "08"
                    "Sep" -> "09"
                    "Oct" -> "10"
                    "Nov" -> "11"
                    "Dec" -> "12"
                    else -> error("Invalid month: ${partsString[2]}")

                }
                val yearString = partsString[3]
                // The time part is used verbatim and the zone part (index 5) is ignored; a literal
                // "Z" is appended, so the value is always read as UTC.
                val time = partsString[4]
                val isoDate = "$yearString-$monthStringNormalized-${dayInt.toString().padStart(2, '0')}T${time}Z"
                AppLogger.log("received time string: $dateHeader -> converted to: $isoDate")
                Instant.parse(isoDate)
            }
            // This return sits inside the let lambda and returns from getUserWithServerTime
            // itself.
            return UserDataWithServerTime(userDataDto, serverTime = serverTime)
        }
    }

    /**
     * isRandomDeviceId is sent under the field name isRandomId; the response is decoded only after
     * the request completes.
     */
    suspend fun initiateTerminal(
        businessId: String,
        deviceId: String,
        isRandomDeviceId: Boolean
    ): InitiateTerminalResponseDto {
        val client = sessionStore.client as HttpClient
        val response = client.post {
            contentType(ContentType.Application.Json)
            url {
                takeFrom(config.getEndpoint())
                appendPath("businesses/initiateTerminal")
            }
            setBody(
                InitiateTerminalRequest(
                    businessId = businessId,
                    deviceId = deviceId,
                    isRandomId = isRandomDeviceId,
                )
            )
        }
        return response.body<InitiateTerminalResponseDto>()
    }

    /**
     * The response is neither read nor decoded, so the function returns as soon as the POST
     * completes.
     */
    suspend fun logout(refreshToken: String) {
        sessionStore.client.post {
            config.applyAccountUrl(this, "logout")
            setBody(LogoutRequest(refreshToken))
            contentType(ContentType.Application.Json)
        }
    }

    suspend fun submitShift(businessId: String, userId: String): PostShiftWrapperDto {
        return sessionStore.client.post {
            config.applyShiftsUrl(this, "submit")
            setBody(
                PostShiftRequest(
                    businessId = businessId,
                    userId = userId,
                )
            )
            contentType(ContentType.Application.Json)
        }.body()
    }

    /**
     * The possibly null result is handed to setBody as it is, and the call goes to the
     * transactions path rather than the account or shifts paths.
     */
    suspend fun reportPaymentResult(result: InternalTransactionResult?): ReportPaymentResultResponseDto {
        return sessionStore.client.post {
            config.applyTransactionsUrl(this, "reportPaymentResult")
            setBody(result)
            contentType(ContentType.Application.Json)
        }.body()
    }

    /**
     * Sends a PUT to paymentSessions/{sessionId} and does not read the response; all optional
     * fields default to null except possibleDuplicate, which the caller must always give.
     */
    suspend fun updatePaymentSession(
        sessionId: String,
        status: String,
        partnerRefTsxId: String,
        message: String,
        amount: Long? = null,
        tip: Long? = null,
        internalSessionId: String? = null,
        possibleDuplicate: Boolean,
        acquirerTransactionId: String? = null,
        acquirerErrorCode: String? = null,
        authorizationCode: String? = null,
        cardNumber: String? = null,
        cardType: String? = null,
    ) {
        val client = sessionStore.client as HttpClient
        client.put {
            url {
                takeFrom(config.getEndpoint())
                appendPath("paymentSessions/$sessionId")
            }
            contentType(ContentType.Application.Json)
            setBody(
                UpdatePaymentSessionRequest(
                    status = status,
                    partnerRefTsxId = partnerRefTsxId,
                    message = message,
                    amount = amount,
                    tip = tip,
                    internalSessionId = internalSessionId.orEmpty(),
                    possibleDuplicate = possibleDuplicate,
                    acquirerTransactionId = acquirerTransactionId,
                    acquirerErrorCode = acquirerErrorCode,
                    authorizationCode = authorizationCode,
                    cardNumber = cardNumber,
                    cardType = cardType,
                )
            )
        }
    }

    suspend fun updateSoftpayAppId(businessId: String, deviceId: String, softpayAppId: String) {
        val client = sessionStore.client as HttpClient
        client.put {
            url {
                // businessId and deviceId are placed into the path as raw text, giving
                // softpay/businesses/{businessId}/devices/{deviceId}/app-id below the endpoint.
                val path = "businesses/$businessId/devices/$deviceId/app-id"
                takeFrom(config.getEndpoint())
                appendPath("softpay/$path")
            }
            contentType(ContentType.Application.Json)
            setBody(
                UpdateSoftpayAppIdRequest(
                    softpayAppId = softpayAppId,
                )
            )
        }
    }

    companion object
}
