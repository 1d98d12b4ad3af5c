/*
 * Looks up a value by key in a text made of entries. The text is split on one decoded separator,
 * and the first entry that contains targetKey and splits into at least two parts on a second
 * decoded separator yields its second part, trimmed. If no entry does, the empty string is
 * returned.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

public class ValueExtractor {
    public static String extractValue(String sourceText, String targetKey) {
        short entryKey = (short) (SeedProvider.intSeed() ^ 0xE75);

        // Decode the separator between entries
        int[] entrySeparator = new int[1];
        CodePointReader entryReader = new CodePointReader("");
        int entryLength = 0;
        while (entryReader.hasNext()) {
            int codePoint = entryReader.next();
            Transform transform = Transform.select(codePoint);
            entrySeparator[entryLength] = a_2.B(entryKey, entryKey, entryLength, transform.rotate(codePoint), transform);
            entryLength++;
        }
        // String.split treats the separator as a regular expression, so characters with regex
        // meaning act as patterns, not literals.
        String[] entries = sourceText.split(new String(entrySeparator, 0, entryLength));
        for (String entry : entries) {
            // contains matches targetKey anywhere in the entry, including inside the value part or
            // within a longer key. An entry without the second separator is skipped and the search
            // continues.
            if (entry.contains(targetKey)) {
                String trimmed = entry.trim();
                short valueKey = (short) (SeedMixer.nextInt() ^ 0x2701);
                short valueOffset = (short) (SeedMixer.nextInt() ^ 0x509C);

                // Decode the separator between key and value
                int[] valueSeparator = new int[1];
                CodePointReader valueReader = new CodePointReader("");
                int valueLength = 0;
                while (valueReader.hasNext()) {
                    int codePoint = valueReader.next();
                    Transform transform = Transform.select(codePoint);
                    valueSeparator[valueLength] = transform.toCodePoint(valueKey + valueLength + transform.rotate(codePoint) + valueOffset);
                    valueLength++;
                }
                String[] segments = trimmed.split(new String(valueSeparator, 0, valueLength));
                if (segments.length > 1) {
                    // Only the second part is returned; anything after a further separator is
                    // dropped.
                    return segments[1].trim();
                }
            }
        }
        return "";
    }
}
