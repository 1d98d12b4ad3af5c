/*
 * Wraps a Ktor client in suspend calls to a transactions backend: it pages transaction history,
 * fetches details, receipt and review links, requests reports, issues online refunds and creates
 * mock transactions. Every call builds one request and decodes the JSON body into a DTO. Most
 * calls get their address from remotePathProvider.applyTransactionsUrl, while the review link is
 * built on the base endpoint. Bearer tokens live in a shared mutable list: it is seeded from
 * stored tokens at construction and then updated from the token flow by a coroutine that runs in
 * the object's own scope.
 */
package app.realtime

import app.auth2.ApiClient
import app.auth2.RemotePathDefaults
import app.build.AppBuildTypeProvider
import app.commerce.Processor
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.datastore.UserRepository
import app.report.FileFormat
import eu.sydania.lite.home.common.remote.TransactionTypeDto
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.home.common.remote.CreateMockTransactionRequest
import eu.sydania.lite.home.common.remote.CreateReportResponse
import eu.sydania.lite.home.common.remote.GetReceiptUrlResponse
import eu.sydania.lite.home.common.remote.GetReviewUrlRequest
import eu.sydania.lite.home.common.remote.GetReviewUrlResponse
import eu.sydania.lite.home.common.remote.OnlineRefundRequest
import eu.sydania.lite.home.common.remote.OnlineRefundResponseDto
import eu.sydania.lite.home.common.remote.PppLinkOriginType
import eu.sydania.lite.home.common.remote.TransactionDto
import eu.sydania.lite.home.common.remote.TransactionsWrapperDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json

/**
 * Constructor parameters without val, such as userRepository and deviceInfoProvider, are not
 * stored as properties, so no method below reads them after construction.
 */
class TransactionRemoteApi(
    engine: HttpClientEngine,
    internal val json: Json,
    internal val authRepository: AuthTokensRepository,
    internal val remotePathProvider: ApiClient,
    userRepository: UserRepository,
    deviceInfoProvider: DeviceInfoProvider,
    internal val appSettingsStore: AppSettingsRepository,
    customHeadersProvider: AppBuildTypeProvider,
) {
    /**
     * Because of the SupervisorJob, a failure in one coroutine started here does not cancel the
     * scope or its other coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob())

    // Bearer tokens handed to the auth plugin of the client.
    internal val headers = mutableListOf<BearerTokens>()

    /**
     * Properties initialise in declaration order, so headers already exists when this object is
     * handed to HttpClientConfigurator.
     */
    private val httpClient = HttpClient(engine, HttpClientConfigurator(this, 0))

    // The client and its token list, as logout clears them.
    internal val client: HttpClient get() = httpClient
    /**
     * Returns the headers list itself, not a copy, so changes through cache change headers.
     */
    internal val cache: MutableList<BearerTokens> get() = headers

    /**
     * The interceptor is registered before any request can be sent, so every call goes through it.
     */
    init {
        remotePathProvider.addInterceptor(httpClient, RemotePathDefaults())
        val tokens = authRepository.getAuthTokens()
        val idToken = tokens?.idToken
        val refreshToken = tokens?.refreshToken
        // A stored pair is used only if both tokens are non-empty; for example, idToken "a" with
        // an empty refreshToken adds nothing, and requests start without a bearer token until the
        // flow emits.
        if (!idToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
            headers.add(BearerTokens(idToken, refreshToken))
        }
        // Null emissions are dropped, and each non-null token set goes to SaveTokensAction for as
        // long as the scope is active.
        authRepository.authTokensFlow.filterNotNull()
            .onEach(SaveTokensAction(this)).launchIn(scope)
    }

    /**
     * Returns one page of a user's transaction history, with at most 50 entries requested per
     * page.
     */
    suspend fun getUserTransactions(
        userId: String,
        businessId: String,
        nextPageToken: String?,
    ): TransactionsWrapperDto =
        httpClient
            .get {
                // Ktor's parameter skips null values, so the first request (nextPageToken null)
                // sends no token, and later pages pass back the token from the previous response.
                parameter("nextPageToken", nextPageToken)
                parameter("limit", 50)
                parameter("userId", userId)
                parameter("businessId", businessId)
                remotePathProvider.applyTransactionsUrl(this, "getUserTransactionsHistory")
                contentType(ContentType.Application.Json)
            }.body<TransactionsWrapperDto>()

    /**
     * Takes the same paging inputs as getUserTransactions but sends them to the business history
     * endpoint.
     */
    suspend fun getBusinessTransactions(
        userId: String,
        businessId: String,
        nextPageToken: String?,
    ): TransactionsWrapperDto =
        httpClient
            .get {
                parameter("nextPageToken", nextPageToken)
                parameter("limit", 50)
                parameter("userId", userId)
                parameter("businessId", businessId)
                remotePathProvider.applyTransactionsUrl(this, "getBusinessTransactionsHistory")
                contentType(ContentType.Application.Json)
            }.body<TransactionsWrapperDto>()

    suspend fun getTransactionDetails(
        businessId: String,
        transactionId: String,
        processorName: String?,
    ): TransactionDto =
        httpClient
            .get {
                remotePathProvider.applyTransactionsUrl(this, "getTransactionDetails")
                parameter("businessId", businessId)
                parameter("transactionId", transactionId)
                // The processor name is sent only when it is given; otherwise the query carries
                // just businessId and transactionId.
                processorName?.let { parameter("processorName", it) }
                contentType(ContentType.Application.Json)
            }.body<TransactionDto>()

    /**
     * Asks for a review link for one transaction: the ids go in the JSON body and the origin type
     * goes in the query.
     */
    suspend fun getReviewUrl(
        businessId: String,
        transactionId: String,
        originType: PppLinkOriginType,
    ): GetReviewUrlResponse =
        httpClient
            .post {
                // Built directly on the base URL instead of the default remote path.
                url {
                    takeFrom(remotePathProvider.getEndpoint())
                    // With slashes not encoded, appendPathSegments splits this string into three
                    // path segments added after the endpoint's path.
                    appendPathSegments("reviews/ppp/links")
                }
                parameter("originType", originType.apiValue)

                // The transaction id is sent under the name referenceId.
                setBody(GetReviewUrlRequest(businessId = businessId, referenceId = transactionId))
                contentType(ContentType.Application.Json)
            }.body<GetReviewUrlResponse>()

    suspend fun getReceiptUrl(
        receiptId: String,
        processor: Processor?,
        version: String?,
    ): GetReceiptUrlResponse =
        httpClient
            .get {
                // receiptId is placed directly into the path, so it must form a valid path
                // segment.
                remotePathProvider.applyTransactionsUrl(this, "receiptUrl/$receiptId")
                processor?.let { model ->
                    parameter("processorName", Processor.serializer().descriptor.getElementName(model.ordinal))
                    // version is sent only together with a processor, and is also left out when it
                    // is null.
                    parameter("version", version)
                }
                contentType(ContentType.Application.Json)
            }.body<GetReceiptUrlResponse>()

    /**
     * The four report calls send the same query and differ only in the path suffix: report,
     * report/payout, report/accounting and report/list.
     */
    suspend fun createReport(
        format: FileFormat,
        businessId: String,
        startDate: String,
        endDate: String,
        isCustomTime: Boolean,
        email: String?,
    ): CreateReportResponse =
        httpClient
            .get {
                parameter("businessId", businessId)
                parameter("startDate", startDate)
                parameter("endDate", endDate)
                parameter("formatType", format.apiValue)
                // The Boolean goes through toString, so the server receives "true" or "false".
                parameter("isCustomTime", isCustomTime)
                // With no email, the query is sent without one.
                email?.let { parameter("email", it) }
                remotePathProvider.applyTransactionsUrl(this, "report")
                contentType(ContentType.Application.Json)
            }.body<CreateReportResponse>()

    suspend fun createPayoutReport(
        format: FileFormat,
        businessId: String,
        startDate: String,
        endDate: String,
        isCustomTime: Boolean,
        email: String?,
    ): CreateReportResponse =
        httpClient
            .get {
                parameter("businessId", businessId)
                parameter("startDate", startDate)
                parameter("endDate", endDate)
                parameter("formatType", format.apiValue)
                parameter("isCustomTime", isCustomTime)
                email?.let { parameter("email", it) }
                remotePathProvider.applyTransactionsUrl(this, "report/payout")
                contentType(ContentType.Application.Json)
            }.body<CreateReportResponse>()

    suspend fun createAccountingReport(
        format: FileFormat,
        businessId: String,
        startDate: String,
        endDate: String,
        isCustomTime: Boolean,
        email: String?,
    ): CreateReportResponse =
        httpClient
            .get {
                parameter("businessId", businessId)
                parameter("startDate", startDate)
                parameter("endDate", endDate)
                parameter("formatType", format.apiValue)
                parameter("isCustomTime", isCustomTime)
                email?.let { parameter("email", it) }
                remotePathProvider.applyTransactionsUrl(this, "report/accounting")
                contentType(ContentType.Application.Json)
            }.body<CreateReportResponse>()

    /**
     * Sends the same query as the report-creation calls and decodes the answer as the same
     * CreateReportResponse type.
     */
    suspend fun listReports(
        format: FileFormat,
        businessId: String,
        startDate: String,
        endDate: String,
        isCustomTime: Boolean,
        email: String?,
    ): CreateReportResponse =
        httpClient
            .get {
                parameter("businessId", businessId)
                parameter("startDate", startDate)
                parameter("endDate", endDate)
                parameter("formatType", format.apiValue)
                parameter("isCustomTime", isCustomTime)
                email?.let { parameter("email", it) }
                remotePathProvider.applyTransactionsUrl(this, "report/list")
                contentType(ContentType.Application.Json)
            }.body<CreateReportResponse>()

    /**
     * Sends a refund for one transaction, with its id in the path and the amount and currency in
     * the JSON body.
     */
    suspend fun refundOnline(
        transactionId: String,
        amount: Double,
        currency: String,
        idempotencyKey: String,
    ): OnlineRefundResponseDto =
        httpClient
            .post {
                remotePathProvider.applyTransactionsUrl(this, "$transactionId/refund")

                // Under the usual Idempotency-Key convention, a retry of the same refund reuses
                // this key so the server can recognise a repeat.
                header("Idempotency-Key", idempotencyKey)

                setBody(
                    OnlineRefundRequest(
                        currency = currency,
                        amount = amount,
                    ),
                )
                contentType(ContentType.Application.Json)
            }.body<OnlineRefundResponseDto>()

    /**
     * Sends all of its arguments as one CreateMockTransactionRequest and decodes the created
     * transaction.
     */
    suspend fun createMockTransaction(
        businessId: String,
        cardNumber: String,
        transactionType: TransactionTypeDto,
        status: String,
        responseCode: String,
        amount: Double,
        additionalData: String,
        cardType: String,
        transactionTime: String,
        acquirerTransactionId: String,
        authorizationCode: String,
    ): TransactionDto =
        httpClient
            .post {
                remotePathProvider.applyTransactionsUrl(this, "createMockTransaction")

                // The arguments are passed by name, and transactionType fills the request's
                // transactionTypeDto field.
                setBody(
                    CreateMockTransactionRequest(
                        transactionTypeDto = transactionType,
                        amount = amount,
                        transactionTime = transactionTime,
                        status = status,
                        responseCode = responseCode,
                        additionalData = additionalData,
                        businessId = businessId,
                        cardNumber = cardNumber,
                        cardType = cardType,
                        acquirerTransactionId = acquirerTransactionId,
                        authorizationCode = authorizationCode,
                    ),
                )
                contentType(ContentType.Application.Json)
            }.body<TransactionDto>()
}
