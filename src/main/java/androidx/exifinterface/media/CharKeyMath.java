package androidx.exifinterface.media;

/** R8 outline helpers of the PIN SDK's hidden-string code: operand arithmetic, no keys. */
public final class CharKeyMath {

    public static int mapKeyed(int first, int second, int third, int fourth, Object codec) {
        return a_2.combine(first, second, third, fourth);
    }

    public static int mixKey(int first, int second, int third, int fourth, int value) {
        return a_2.combine(first + second, third, fourth, value);
    }
}
