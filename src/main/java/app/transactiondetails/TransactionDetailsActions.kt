package app.transactiondetails

import app.ui.UiAction

// The transaction details screen's actions, as its view model's onAction handles them.

/** The refund button: runs the refund eligibility checks. */
data object RefundClickAction : UiAction

/** The admin code was confirmed: refunds at once. */
data object RefundConfirmedAction : UiAction

data object ReceiptQrAction : UiAction

data object PrintReceiptAction : UiAction

data object CopyAcquirerReferenceAction : UiAction

data object CopyIdAction : UiAction

/** The admin prompt's other way: log in again for a direct refund. */
data object DirectRefundAction : UiAction
