package app.talmetix

import app.bitmap.FormatUtils
import app.model.Transaction

/** The card number as the result messages carry it: the BIN, a mask, then the last four digits. */
internal fun Transaction.maskedPan(): String = FormatUtils.appendMask(cardBinNumber.orEmpty(), cardLast4Digits.orEmpty())
