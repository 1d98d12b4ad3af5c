package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.io.File;
import java.nio.file.Path;

public final class StringDecoder {


    public static final int TWO = 2;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int ONE = 1;
    public static final int THREE = 3;
    public static final int FOUR = 4;

    public static String decode(int $packetSize) {
        return (String) decodeCase(4918, $packetSize);
    }

    public static Object decodeCase(int mask, Object... args) {
        if (mask % (SeedMixer.nextInt() ^ 0x3ab574e5) == TWO) {
            String str = "";
            int mode = (int) args[0];
            // Each case decodes its string with its own seed-derived keys
            switch (mode) {
                case ONE: {
                    short ragePass2 = (short) (SeedProvider.intSeed() ^ 0x2a4d ^ 0);
                    short k2 = (short) (SeedProvider.intSeed() ^ 0x4144);

                    CharReader charReader = new CharReader(str);
                    int[] output = new int[7];
                    int index = 0;

                    while (charReader.hasNext()) {
                        int ch = charReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int transformed = transform.rotate(ch);

                        // Shift by an index-dependent key
                        int result = transformed - (ragePass2 + index) + k2;

                        output[index++] = transform.mix(result);
                    }
                    return new String(output, 0, index);
                }
                case TWO: {
                    short seedKey = (short) (SeedSource.nextSeed() ^ 0x35c7);

                    CharReader reader = new CharReader(str);
                    int[] output = new int[5];
                    int index = 0;

                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform transform = Transform.select(ch);
                        int transformed = transform.rotate(ch);

                        output[index] = transform.mix(seedKey + seedKey + index + transformed);
                        index++;
                    }
                    return new String(output, 0, index);
                }
                case THREE: {
                    short k2sE = (short) (RandomSource2.nextInt4() ^ 0xffffd922);
                    short k2ubytes = (short) (RandomSource2.nextInt4() ^ 0x3c37);

                    CharReader reader = new CharReader(str);
                    int[] outputBytes = new int[4];
                    int pos = 0;

                    while (reader.hasNext()) {
                        int rawChar = reader.nextChar();
                        Transform transform = Transform.select(rawChar);
                        int transformedChar = transform.rotate(rawChar);

                        // XOR the position-scaled key with the seed key, then offset
                        int decoded = ((pos * k2ubytes) ^ k2sE) + transformedChar;

                        outputBytes[pos++] = transform.mix(decoded);
                    }
                    return new String(outputBytes, 0, pos);
                }
                case FOUR: {
                    short modBase = (short) (SeedMixer.nextInt() ^ 0x3420);

                    int[] outputRawStr = new int[4];
                    CharReader reader = new CharReader(str);
                    int outIdx = 0;

                    while (reader.hasNext()) {
                        int currentChar = reader.nextChar();
                        Transform transform = Transform.select(currentChar);
                        int charCode = transform.rotate(currentChar);

                        int adjusted = modBase + modBase + modBase + outIdx;

                        int decoded = charCode - adjusted;
                        outputRawStr[outIdx] = transform.mix(decoded);
                        outIdx++;
                    }
                    return new String(outputRawStr, 0, outIdx);
                }
                case FIVE: {
                    short roverSeg = (short) (OffsetProvider.nextOffset() ^ 0x3152);
                    int[] core1 = new int[5];

                    CharReader reader = new CharReader(str);
                    int counter = 0;

                    while (reader.hasNext()) {
                        int currChar = reader.nextChar();
                        Transform transform = Transform.select(currChar);
                        int shunted = transform.rotate(currChar);

                        // XOR a table key with the index-dependent seed key
                        short complexMask = KeyTable.values[counter % KeyTable.values.length];
                        int result = (complexMask ^ (roverSeg + roverSeg + counter)) + shunted;

                        core1[counter++] = transform.mix(result);
                    }

                    return new String(core1, 0, counter);
                }
                case SIX: {
                    short a2 = (short) (OffsetProvider.nextOffset() ^ 0x7f6b);
                    short b2 = (short) (OffsetProvider.nextOffset() ^ 0x1cd);

                    int[] output = new int[3];
                    CharReader charReader = new CharReader(str);
                    int pos = 0;

                    while (charReader.hasNext()) {
                        int ch = charReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int transformedValue = transform.rotate(ch);

                        int keyed = a2 + pos;
                        keyed = keyed + transformedValue;
                        keyed = keyed + b2;

                        output[pos++] = transform.mix(keyed);
                    }

                    return new String(output, 0, pos);
                }
            }
            return str;
        } else {
            return null;
        }
    }


    public static String decode(String s, short key) {
        int[] buffer = new int[s.length()];
        int i = 0;
        CharReader reader = new CharReader(s);

        while (reader.hasNext()) {
            int c = reader.nextChar();
            Transform t = Transform.select(c);
            int after = t.rotate(c);
            int doubledKey = key + key;
            buffer[i] = a_2.A(doubledKey, i, after, t);
            i++;
        }
        return new String(buffer, 0, i);
    }

    public static Path toPath(File file) {
        return file.toPath();
    }
    // A hidden string under a second key: emptied, so it is handed back as it is.
    public static String decode(String s, short key, short key2) { return s; }

    // Whether a text is there: not null and not empty.
    public static boolean isValid(String text) { return text != null && !text.isEmpty(); }
}
