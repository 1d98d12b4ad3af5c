package eu.sydania.lite.common.core;

public abstract class TimeoutConfig {
    public static final long DEFAULT_TIMEOUT;

    static {
        d7.a_2 companion = d7.b_2.b;
        // Fifteen seconds, computed once when the class loads.
        DEFAULT_TIMEOUT = V6.a_2.E(15, d7.d.SECONDS);
    }
}
