/*
 * Holds one PaymentProcessorResolver as Companion, created once when the class initialises.
 */
package eu.sydania.lite.common.core;

public final class CoreConstants {
    public static final PaymentProcessorResolver Companion;

    static {
        PaymentProcessorResolver paymentProcessorResolver = new PaymentProcessorResolver();
        Companion = paymentProcessorResolver;
    }
}
