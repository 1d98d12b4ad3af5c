/*
 * Maps each LocalPaymentProcessor constant, by ordinal, to a case number from 1 to 4 in the order
 * Auto, LocalYazara, LocalSoftpay, UNRECOGNIZED; unlisted constants read 0. Each slot is set in
 * its own try, so a constant missing at run time is skipped instead of failing class
 * initialisation.
 */
package eu.sydania.lite.common.core;

import eu.sydania.lite.common.data.domain.LocalPaymentProcessor;

public abstract class LocalPaymentProcessorSwitchMap {

    public static final int[] $SwitchMap$eu$sydania$lite$common$data$domain$LocalPaymentProcessor;

    static {
        final int[] v = new int[LocalPaymentProcessor.values().length];
        try {
            v[LocalPaymentProcessor.Auto.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[LocalPaymentProcessor.LocalYazara.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[LocalPaymentProcessor.LocalSoftpay.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[LocalPaymentProcessor.UNRECOGNIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$eu$sydania$lite$common$data$domain$LocalPaymentProcessor = v;
    }
}
