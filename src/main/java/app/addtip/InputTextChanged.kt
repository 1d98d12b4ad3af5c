/*
 * Event carrying the latest debounced input text and the LocaleConfig sent with it.
 */
package app.addtip

import eu.sydania.lite.common.core.LocaleConfig

data class InputTextChanged(
    val newText: String,
    val decimalFormatProvider: LocaleConfig
) : AddTipEvent() {

}
