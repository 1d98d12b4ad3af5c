package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

public class LengthChecker {

    /** Records the length when the input has the expected length; answers whether it had. */
    public static boolean checkAndRecord(String input) {
        if (input != null && input.length() == IntHolder.value) {
            String sequence = LooperBootstrap.buffer  + TextHolder.value;
            short key = (short) (RandomSource.getSeedInt() ^ 0x33bf);
            int[] codePoints = new int[7];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = a_2.A(key & index, key | index, codec.decode(codePoint), codec);
                index++;
            }
            // The concatenation result is discarded; only the length of sequence is stored
            sequence.concat(new String(codePoints, 0, index));
            StateHolder.ratio = sequence.length();
            return true;
        }
        return false;
    }
}
