/*
 * Static fields; loading the class zeroes ratio and IntHolder.value and sets TextHolder.value.
 */
package orion.acquila.libra.net;

public class StateHolder {
    public static int mode;
    public static float ratio;
    public static String tag;

    static {
        IntHolder.value = 0;
        ratio = 0.0F;
        TextHolder.value = "";
    }
}
