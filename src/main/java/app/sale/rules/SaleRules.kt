package app.sale.rules

import app.model.SaleData

/** An online (merged) sale goes to its QR screen instead of a card payment, as the no-tip choice does. */
fun SaleData.requiresReview(): Boolean = isMerged
