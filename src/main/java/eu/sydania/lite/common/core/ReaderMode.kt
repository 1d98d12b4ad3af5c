package eu.sydania.lite.common.core

/**
 * Why a transaction is read again after the POS check: [eventName] is the analytics event and
 * the type of the health report; the flags go to the new transaction flow.
 */
enum class ReaderMode(val eventName: String, val transactionListener: Boolean, val readerMode: Boolean) {
    SCANeeded("sca_needed", true, false),
    SeePhone("see_phone", false, true),
    TapCardAgainNeeded("tap_card_again", false, true),
}
