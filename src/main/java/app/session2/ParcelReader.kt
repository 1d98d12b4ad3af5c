package app.session2

/**
 * Base of the requests that another app hands in by deeplink (SaleResult, DeeplinkCancel,
 * DeeplinkLastResult, Abort); the deeplink handler tells them apart by type.
 */
abstract class ParcelReader
