package app.nfc

/** How this device reads NFC payments: with its own reader, or through an external one (a device's nfcLinkMode). */
enum class CalculatorAction { Device, External }

/** Where the NFC sticker sits on this device (a device's nfcStickerPosition). */
enum class NfcStickerPosition { Top, Bottom }
