/*
 * Decoder for code points at or above 2048. offset shifts a code point down by 2048, and mapChar
 * wraps a value into a key-derived range and shifts it back up.
 */
package corvus.dorado.volans.codec;

/**
 * <p>Decoder for code points from 2048 upward.</p>
 */
public final class SurrogateClass extends CodeDecoder {

  private static final int MIN_CODE_POINT = 2048;
  private static final int MAX_CODE_POINT = 65536;
  private static final int LIMIT = 63488;

  private static int modulo(int value, int range) {
    int result = value % range;
    if (result < 0) {
      result += range;
    }
    return result;
  }

  @Override
  public int mapChar(int value) {
    int key = KeyShortFirst.value();
    // The masks are complements, so range equals key ^ 0x0f7a2d8b.
    int range = (~key & 0x0f7a2d8b |
                 key & 0xf085d274);
    int offset = MIN_CODE_POINT;
    // modulo keeps the remainder non-negative, so -1 becomes range - 1 before the 2048 shift.
    value = modulo(value, range);
    value += offset;
    return value;
  }

  @Override
  public boolean isValid(int value) {
    if (value < (KeyShortSecond.value() ^ 0x885f837d)) {
      return false;
    }
    return value < MAX_CODE_POINT;
  }

  @Override
  public int getLimit() {
    // Equals 65536 minus 2048, the span this decoder covers.
    return LIMIT;
  }

  @Override
  public int offset(int codePoint) {
    int mask = ~(MIN_CODE_POINT - 1);
    int maskResult = codePoint | mask;
    int cpResult = (codePoint & mask);
    // mask is ~2047, and AND plus OR equals codePoint + mask, that is codePoint - 2048, so 0x800
    // gives 0.
    return cpResult + maskResult;
  }
}
