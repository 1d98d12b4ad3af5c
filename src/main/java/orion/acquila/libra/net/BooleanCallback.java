package orion.acquila.libra.net;

/**
 * A callback receiving a boolean result.
 */
public interface BooleanCallback {
    /**
     * Called with the result.
     *
     * @param result the boolean result
     */
    void onResult(boolean result);
}
