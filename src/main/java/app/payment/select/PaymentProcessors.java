/*
 * Builds an EnumEntryList over every LocalPaymentProcessor constant, in declaration order, once
 * when the class is initialised.
 */
package app.payment.select;

import android.support.v4.media.a_2;

import enums.entries.EnumEntryList;

import eu.sydania.lite.common.data.domain.LocalPaymentProcessor;

public abstract class PaymentProcessors {

    public static final EnumEntryList entries;

    static {
        LocalPaymentProcessor[] vals = LocalPaymentProcessor.values();

        EnumEntryList list = new EnumEntryList(vals);

        entries = list;

    }
}
