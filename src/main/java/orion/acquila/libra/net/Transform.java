package orion.acquila.libra.net;

public abstract class Transform {
    public static final Transform IDENTITY = new ModularCodec();
    public static final Transform FORWARD = new Base127Codec();
    public static final Transform REVERSE = new SurrogateCodec();

    public abstract int rotate(int codePoint);
    public abstract int mix(int round);
    public abstract boolean isValid(int round);
    public abstract int width();

    public static Transform select(int codePoint) {
        if (codePoint == 0) return FORWARD;
        int r = Mt19937.nextInt();
        int inverted = -1 - codePoint;
        // picks a codec by the bits set in the code point
        if (-1 - (-1 - ((~r | 0xb2d0bb3) & (0xf4d2f44c | r)) | inverted) != 0) return REVERSE;
        if (-1 - (inverted | 0xfffff87f) != 0) return FORWARD;
        return IDENTITY;
    }

    // The callers' other names for select, rotate (code point to value) and mix (value to code point).
    public static Transform of(int codePoint) { return select(codePoint); }
    public static Transform forCodePoint(int codePoint) { return select(codePoint); }
    public int code(int codePoint) { return rotate(codePoint); }
    public int decode(int codePoint) { return rotate(codePoint); }
    public int toValue(int codePoint) { return rotate(codePoint); }
    public int apply(int value) { return mix(value); }
    public int invoke(int value) { return mix(value); }
    public int restore(int value) { return mix(value); }
    public int encode(int value) { return mix(value); }
    public int toCodePoint(int value) { return mix(value); }
    public int fromValue(int value) { return mix(value); }
}
