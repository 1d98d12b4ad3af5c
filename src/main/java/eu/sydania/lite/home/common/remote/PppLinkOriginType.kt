package eu.sydania.lite.home.common.remote

/** Where a review link is shown: the receipt QR in the app, or the NFC device share. */
enum class PppLinkOriginType(val apiValue: String) {
    QRApp("qr_app"),
    NfcDevice("nfc_device"),
}
