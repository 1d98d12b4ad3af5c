package app.deeplink

/**
 * Find transaction
 */
suspend fun fetchBusinessId(viewModel: DeeplinkHandler, scheme: String, authority: String) =
    viewModel.cardPaymentHelper.fetchTransaction(
        businessId = viewModel.userDetailsStore.getUser().businessId,
        scheme = scheme,
        authority = authority
    )
