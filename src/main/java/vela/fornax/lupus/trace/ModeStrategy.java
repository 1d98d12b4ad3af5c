package vela.fornax.lupus.trace;

/**
 * Maps code points through the strategy of their range: AsciiCodec below 0x80, PositionMath from
 * 0x800 up. The sources hold no strategy of its own for 0x80 to 0x7FF; those share AsciiCodec.
 */
public abstract class ModeStrategy {
    private static final ModeStrategy ASCII = new AsciiCodec();
    private static final ModeStrategy WIDE = new PositionMath();

    public static ModeStrategy select(int codePoint) {
        return (codePoint & 0xF800) != 0 ? WIDE : ASCII;
    }

    public static ModeStrategy forCodePoint(int codePoint) {
        return select(codePoint);
    }

    public abstract int bitLength();

    public abstract boolean isAllowed(int codePoint);

    public abstract int decodeStep(int codePoint);

    public abstract int encodeStep(int value);

    public int toValue(int codePoint) {
        return decodeStep(codePoint);
    }

    public int toCodePoint(int value) {
        return encodeStep(value);
    }
}
