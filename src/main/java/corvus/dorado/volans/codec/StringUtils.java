package corvus.dorado.volans.codec;

import androidx.annotation.Nullable;

import com.pelnelin.pin.sdk.PathUtils;

import java.util.Locale;

public final class StringUtils {

  public static boolean isEmptyOrNull(@Nullable String input) {
    return (Boolean) dispatch(50431, input);
  }

  public static boolean isNullOrBlank(@Nullable String input) {
    return (Boolean) dispatch(15441, input);
  }

  public static boolean isNullValue(@Nullable String input) {
    return (Boolean) dispatch(33964, input);
  }

  public static String keepNumeric(String input) {
    return (String) dispatch(39107, input);
  }

  public static String reverseText(String input) {
    return (String) dispatch(64831, input);
  }

  public static boolean isRightToLeft(Locale locale) {
    return (Boolean) dispatch(83357, locale);
  }

  public static String keepDigits(String text) {
    return (String) dispatch(2067, text);
  }

  public static String extractDigits(String input) {
    return (String) dispatch(27786, input);
  }

  public static String cleanText(String input) {
    return (String) dispatch(93650, input);
  }

  public static boolean sameChar(char a, char b) {
    return (Boolean) dispatch(86438, a, b);
  }

  // The key modulo a seed-derived divisor selects the operation.
  public static Object dispatch(int a, Object... args) {
    int b = a % (0x4D9460DC ^ SeedRandom.nextInt2());
    switch (b) {
      case 2: {

        char first = (Character) args[0], second = (Character) args[1];
        return first == second;
      }
      case 3: {

        String input = (String) args[0];
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < input.length(); index++) {
          char ch = input.charAt(index);
          if (Character.isAlphabetic(ch) || !Character.isDigit(ch)) {
            builder.append(ch);
          }
        }
        return builder.toString();
      }
      case 4: {

        String input = (String) args[0];
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < input.length(); index++) {
          char ch = input.charAt(index);
          boolean isDigit = Character.isDigit(ch);
          if (isDigit) {
            builder.append(ch);
          }
        }
        return builder.toString();
      }
      case 5: {

        String input = (String) args[0];
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < input.length(); index++) {
          char ch = input.charAt(index);

          boolean isDigit = Character.isDigit(ch);

          if (isDigit) {
            builder.append(ch);
          } else if (sameChar(ch, ',') || sameChar(ch, '.') || sameChar(ch, ' ')) {
            builder.append(ch);
          }
        }
        return builder.toString();
      }
      case 6: {

        return args[0] == null;
      }
      case 7: {

        String input = (String) args[0];

        boolean matches = input == null || input.equals(ShortTable.decodeDiff("\u0017\u001f\u0017\u0018", (short)(KeySequence.nextKey() ^ 0xFFFFD1D2)));
        return matches || input.isEmpty();
      }
      case 8: {

        byte directionality = Character.getDirectionality(((Locale) args[0]).getDisplayName((Locale) args[0]).charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
            || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
      }
      case 9: {

        String input = (String) args[0];
        short key = (short) (KeySequence.nextKey() ^ 0xFFFF9BE5);
        int[] decoded = new int[2];
        TextCursor textCursor = new TextCursor("\u001d\u0006");
        int index = 0;
        while (textCursor.hasNext()) {
          int codePoint = textCursor.nextChar();
          CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePoint);
          decoded[index] = PathUtils.applySubtractTwoFj(key, index, codeDecoder.offset(codePoint), codeDecoder);
          index++;
        }
        String stripped = input.replaceAll(new String(decoded, 0, index), "");
        return StringDecoder.decodeInvert("1234+67890;<=>5", (short)(SeededRandom.nextInt() ^ 0xFFFF9055)) + stripped;
      }
      case 10: {

        return args[0] == null || ((String) args[0]).isEmpty();
      }
      case 11: {

        String input = (String) args[0];
        int length = input.length();
        StringBuilder builder = new StringBuilder(length);
        while (--length >= 0) {
          builder.append(input.charAt(length));
        }
        return builder.toString();
      }
      default:
        return null;
    }
  }

}
