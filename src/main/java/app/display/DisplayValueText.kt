package app.display

import app.integrity.ReceiptUtils
import app.model.DisplayValue

/** The reference as it is shown: ReceiptUtils' display text of it. */
fun DisplayValue.toDisplayString(withPrefix: Boolean): String = ReceiptUtils.toDisplayString(this, withPrefix)

/** The shown reference, or "NA" when there is none or it shows empty. */
fun DisplayValue?.orNA(): String = this?.toDisplayString(false).orEmpty().ifEmpty { "NA" }
