/*
 * Single-method callback that receives one long value.
 */
package app.image;

public interface LongCallback {
    void accept(long value);
}
