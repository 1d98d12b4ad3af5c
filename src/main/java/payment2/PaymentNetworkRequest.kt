package payment2

/** An incoming WTA message that asks the app to act on a payment (initiate, abort) or answers it. */
interface PaymentNetworkRequest
