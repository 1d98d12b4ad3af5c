package vela.fornax.lupus.trace;

/**
 * Builds the exception that the obfuscator's unused branches throw.
 */
public final class ExceptionFactory {
    public RuntimeException nextException() {
        return new IllegalStateException();
    }
}
