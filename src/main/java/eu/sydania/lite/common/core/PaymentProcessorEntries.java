/*
 * Holds PaymentProcessor's constants as an EnumEntries list, built once at class load in
 * declaration order.
 */
package eu.sydania.lite.common.core;

import eu.sydania.lite.common.data.domain.PaymentProcessor;
import kotlin.enums.EnumEntries;

public abstract class PaymentProcessorEntries {

    public static final EnumEntries paymentProcessorEntries = kotlin.enums.EnumEntriesKt.enumEntries(PaymentProcessor.values());
}
