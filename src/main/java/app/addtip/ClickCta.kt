/*
 * Event for a call-to-action tap; it carries a LocaleConfig for the receiver.
 */
package app.addtip

import eu.sydania.lite.common.core.LocaleConfig

data class ClickCta(
    val decimalFormatProvider: LocaleConfig
) : AddTipEvent() {

}
