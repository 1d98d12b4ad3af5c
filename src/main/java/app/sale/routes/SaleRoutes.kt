package app.sale.routes

import app.flow.actions.FragmentNavItem
import app.model.SaleData
import app.onlinepayment.OnlineQrKey
import extensions.toOnlinePaymentRequest

/** The screen an online sale continues on: its QR payment. */
fun SaleData.toReviewRoute(): FragmentNavItem = OnlineQrKey(toOnlinePaymentRequest())
