/*
 * Maps each PaymentProcessor constant, by ordinal, to Yazara 1, Softpay 2 or UNRECOGNIZED 3,
 * leaving 0 for any constant not listed; a constant missing at run time only skips its own slot.
 */
package eu.sydania.lite.common.core;

import eu.sydania.lite.common.data.domain.PaymentProcessor;

public abstract class PaymentProcessorSwitchMap {

    public static final int[] $SwitchMap$eu$sydania$lite$common$data$domain$PaymentProcessor;

    static {
        final int[] v = new int[PaymentProcessor.values().length];
        try {
            v[PaymentProcessor.Yazara.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[PaymentProcessor.Softpay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            v[PaymentProcessor.UNRECOGNIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$eu$sydania$lite$common$data$domain$PaymentProcessor = v;
    }
}
