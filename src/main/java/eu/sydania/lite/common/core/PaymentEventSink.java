package eu.sydania.lite.common.core;

/**
 * SplitBillState calls submit while money remains owing, otherwise clear.
 */
public interface PaymentEventSink {
    public static final DefaultCoreCallbacks Companion = DefaultCoreCallbacks.instance;

    void clear();

    void submit(SplitSessionSnapshot splitSessionSnapshot);

    /** The session last submitted and not cleared since, or null. */
    SplitSessionSnapshot load();
}
