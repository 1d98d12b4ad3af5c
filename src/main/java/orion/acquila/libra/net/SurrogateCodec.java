/*
 * Transform for code points from 0x0800 up to but excluding 0x10000. rotate turns a code point
 * into its offset from 0x0800, and mix wraps any int into that range with a floor modulo of
 * 0xF800, so mix(-1) gives 0xF7FF + 0x0800 = 0xFFFF.
 */
package orion.acquila.libra.net;

public final class SurrogateCodec extends Transform {
    private static final int rangeStart = 0x0800;
    private static final int rangeEnd = 0x10000;
    private static final int mask = rangeEnd - rangeStart;


    @Override
    public boolean isValid(int value) {
        return (value >= rangeStart) && (value < rangeEnd);
    }

    @Override
    public int rotate(int value) {
        int adjusted = value - rangeStart;
        return adjusted;
    }

    @Override
    public int mix(int value) {
        int normalized = floorMod(value, mask);
        return normalized + rangeStart;
    }

    private static int floorMod(int x, int y) {
        int r = x % y;
        if (r < 0) {
            return r + y;
        }
        return r;
    }

    @Override
    public int width() {
        return mask;
    }

}
