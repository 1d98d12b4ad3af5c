/*
 * Collects a set of distinct fields from a text file and enumerates them. Each line is split on a
 * separator built at runtime. When a line has at least eight fields and the eighth begins with a
 * prefix built at runtime, that field minus its first character is stored. load() replaces the set
 * and creates a fresh iterator, so nextElement and hasMoreElements always follow the most recent
 * load.
 */
package orion.acquila.libra.net;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public class FilteredLines implements Enumeration {

    /**
     * A HashSet, so duplicate fields collapse into one entry and the enumeration order is not the
     * order of the file.
     */
    public HashSet<String> values;
    public Iterator<String> iterator;

    public FilteredLines() {
        // The no-argument constructor builds the file name at runtime by shifting each code point
        // with a seed-derived key, then loads that file.
        short key = (short) (SeedProvider.seed() ^ 0x6f19);
        int[] chars = new int[13];
        CodePointIterator it = new CodePointIterator("");
        int index = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key ^ index));
            index++;
        }
        load(new String(chars, 0, index));
    }

    public FilteredLines(String fileName) {
        load(fileName);
    }

    @Override
    public String nextElement() {
        return iterator.next();
    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }


    public void load(String fileName)  {
        String line;
        values = new HashSet<>();
        try (Reader reader = new FileReader(new File(fileName));
             BufferedReader br = new BufferedReader(reader)) {
            while ((line = br.readLine()) != null) {
                short key = (short) ~(KeySlotTable.getHashSeedInt() ^ 0x6d9e);
                int[] chars = new int[3];
                CodePointIterator it = new CodePointIterator("");
                int index = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key + index));
                    index++;
                }
                // String.split treats the rebuilt separator text as a regular expression.
                String[] split = line.split(new String(chars, 0, index));
                // A line with seven or fewer fields is skipped; with eight or more, index 7 is
                // tested, and a matching field of length 5 stores its last 4 characters.
                if (split.length >= 8) {
                    if (split[7].startsWith(TransactionFormat.decodeString("", (short) (SeedMixer.nextInt() ^ 0x5a4)))) {
                        values.add(split[7].substring(1));
                    }
                }
            }
        } catch (Throwable e) {
            // a file that cannot be read leaves the set as collected so far
        }

        // The iterator is created after reading ends, even after an exception, so it covers
        // whatever lines were processed before the failure.
        iterator = values.iterator();
    }
}
