package qr

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.google.zxing.qrcode.encoder.QRCode

/** QR helpers the payment-link bitmap uses: the zxing encoding and the finder-pattern test. */
object PaymentState {
    /** [content] as a QR code with high error correction, UTF-8 text and no quiet zone of its own. */
    @JvmStatic
    fun encode(content: String): QRCode =
        Encoder.encode(content, ErrorCorrectionLevel.H, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))

    /**
     * Whether module ([x], [y]) of a [size]-wide code lies in one of the three corner finder
     * patterns: the 7x7 pattern itself when [patternOnly], else with its one-module separator (8x8).
     */
    @JvmStatic
    fun isInFinderPattern(x: Int, y: Int, size: Int, patternOnly: Boolean): Boolean {
        val n = if (patternOnly) 7 else 8
        return (x < n && y < n) || (x >= size - n && y < n) || (x < n && y >= size - n)
    }
}
