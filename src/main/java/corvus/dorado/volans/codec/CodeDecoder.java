/*
 * Picks one of three shared decoder instances for a code point and declares what each decoder
 * supplies. Callers move a code point into a decoder's range with offset, do arithmetic on it and
 * turn it back with mapChar. forCodePoint tests for zero first, then the bits in 0xF800, then the
 * bits in 0x780.
 */
package corvus.dorado.volans.codec;

/**
 * <p>Maps code points through one of three decoders, chosen by the code point's range.</p>
 */
public abstract class CodeDecoder {

  public static final CodeDecoder BASIC = new AsciiStepCodec();

  public static final CodeDecoder EMPTY = new AsciiCharCodec();

  public static final CodeDecoder SURROGATE = new SurrogateClass();

  private static final int HIGH4 = 0xF800;
  private static final int BASIC_LIMIT = 0x780;

  public static CodeDecoder forCodePoint(int codePoint) {
    boolean isZero = (codePoint == 0);
    if (isZero) {
      return EMPTY;
    }
    // Only bits 11 to 15 are tested, so values from 0x800 up within the low 16 bits go to
    // SURROGATE.
    boolean hasSurrogateMask = (codePoint & HIGH4) != 0;
    boolean usesSurrogate = hasSurrogateMask;

    if (usesSurrogate) {
      return SURROGATE;
    }
    // The sum minus the OR equals codePoint & 0x780, so 0x41 gets BASIC while 0x100 gets EMPTY.
    boolean overflow = (codePoint + BASIC_LIMIT
        - (codePoint | BASIC_LIMIT)) != 0;
    if (overflow) {
      return EMPTY;
    }
    return BASIC;
  }

  public abstract int mapChar(int value);

  public abstract boolean isValid(int value);

  public abstract int getLimit();

  public abstract int offset(int codePoint);

}
