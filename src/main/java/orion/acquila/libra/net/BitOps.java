/*
 * Returns the bitwise exclusive-or of two ints through one static helper.
 */
package orion.acquila.libra.net;

public class BitOps {

    public static int xor(int left, int right) {
        return left ^ right;
    }
}
