package corvus.dorado.volans.codec;

/** <p>Decoder for code points 1 to 127: offsets from 1, maps back into 1 to 127.</p> */
public final class AsciiStepCodec extends CodeDecoder {

  private static final int RANGE = 127;

  @Override
  public int mapChar(int value) {
    int result = value % RANGE;
    if (result < 0) {
      result += RANGE;
    }
    return result + 1;
  }

  @Override
  public boolean isValid(int value) {
    return value >= 1 && value <= RANGE;
  }

  @Override
  public int getLimit() {
    return RANGE;
  }

  @Override
  public int offset(int codePoint) {
    return codePoint - 1;
  }
}
