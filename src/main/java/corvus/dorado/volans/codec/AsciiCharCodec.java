package corvus.dorado.volans.codec;

/** <p>Decoder for 0 and for code points 128 to 2047: offsets from 128, maps back into that range.</p> */
public final class AsciiCharCodec extends CodeDecoder {

  private static final int MIN_CODE_POINT = 128;
  private static final int RANGE = 1920;

  @Override
  public int mapChar(int value) {
    int result = value % RANGE;
    if (result < 0) {
      result += RANGE;
    }
    return result + MIN_CODE_POINT;
  }

  @Override
  public boolean isValid(int value) {
    return value == 0 || (value >= MIN_CODE_POINT && value < MIN_CODE_POINT + RANGE);
  }

  @Override
  public int getLimit() {
    return RANGE;
  }

  @Override
  public int offset(int codePoint) {
    return codePoint - MIN_CODE_POINT;
  }
}
