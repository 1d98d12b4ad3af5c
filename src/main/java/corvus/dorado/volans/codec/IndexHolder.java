/*
 * Exposes a single static int index shared across the process, initially zero.
 */
package corvus.dorado.volans.codec;

public class IndexHolder {
    public static int index;
}
