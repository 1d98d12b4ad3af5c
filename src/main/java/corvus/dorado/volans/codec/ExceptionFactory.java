package corvus.dorado.volans.codec;

/**
 * Builds the exception that the obfuscator's unused dispatch cases throw.
 */
public final class ExceptionFactory {
    public RuntimeException runtimeError() {
        return new IllegalStateException();
    }
}
