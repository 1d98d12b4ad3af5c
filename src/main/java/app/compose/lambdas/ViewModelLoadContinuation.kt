/*
 * Suspending extension on TransactionViewModel that simply calls its refund function.
 */
package app.compose.lambdas

suspend fun TransactionViewModel.loadViewModel() {
    refund()
}
