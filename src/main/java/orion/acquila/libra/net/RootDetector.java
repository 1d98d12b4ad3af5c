/*
 * Searches the device for known files and reports one name/value result through DatabaseWriter. It
 * never compares a plain path list: it hashes each candidate path with a salt and tests the digest
 * against a stored hash set. The static initializer rebuilds class, method and field names from
 * encoded code points, invokes helper methods, and stores the path list, salt, hash set and a
 * two-element long array into static fields found by reflection. runChecks reads a path list, salt
 * and hash set back from reflected static fields, runs eight FileEnumerator sources through a
 * reflectively resolved four-argument method, walks the path list itself, and then tries
 * checkMarkerFile and three more checks. One HashSet of digests is shared by all these steps, so
 * each distinct digest is looked up at most once per run.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class RootDetector {

    private static final int retryLimit = 100;

    private static String[] rootPaths;

    /**
     * Second element of the array returned by longDefaults, 12288.
     */
    private static final long seedLow = 12288L;

    private static Object primaryState;

    private static Object secondaryState;

    private static String[] extraPaths;

    private static byte[] hashSalt;

    private static Set<ByteArrayKey> knownHashes;

    /**
     * First element of the array returned by longDefaults, 22528.
     */
    private static final long seedHigh = 22528L;

    private static final int maskBits = 31;

    private static final int bufferSize = 512;

    private static String[] backupPaths;

    private static String[] sparePaths;

    private static final long blockSize = 512L;

    private static final long[] longTable = null;

    // Decodes class, method and field names and publishes the path list, salt,
    // known hashes and limits into their holder fields through reflection.
    static {
        // Every Throwable raised below, including causes unwrapped from the three reflective
        // invocations, reaches the outer catch and leaves through sneakyThrow. Class
        // initialization therefore fails with that throwable; the runtime reports non-Error
        // throwables from a static initializer as ExceptionInInitializerError. Only the four field
        // assignments are guarded separately, so a failed assignment does not stop the later
        // steps.
        try {
            int seed1 = RandomSource.getSeedInt();
            // ~s & C | D & s with D the bitwise complement of C equals s ^ C, and 0xb2dbb26 is the
            // complement of 0xf4d244d9, so mask1 is seed1 ^ 0xf4d244d9. The same identity recurs
            // throughout this class with other constant pairs.
            int mask1 = ~seed1 & 0xf4d244d9 | 0xb2dbb26 & seed1;
            int seed2 = SeedMixer.nextInt();
            // (~a | ~b) & (a | b) equals a ^ b, so key1 is the low 16 bits of mask1 ^ seed2. The
            // short cast keeps 16 bits and sign-extends when key1 is widened back to int:
            // 0x0000ABCD becomes -21555.
            short key1 = (short) ((~mask1 | ~seed2) & (seed2 | mask1));
            // Holds one code point per decoded character. A decoded name longer than 25 characters
            // would write past the end and throw ArrayIndexOutOfBoundsException. Only the first
            // length1 entries are used later, so unused trailing zeros have no effect.
            int[] codes1 = new int[25];
            // Each decoding loop follows the same pattern. CodeReader yields one code at a time.
            // CharCodec.forCode picks a codec for that code, decode turns it into a number, and a
            // position-dependent key is applied. The result goes back through encode (or one of
            // the a_2 helpers) into the code-point array, and new String(codes, 0, length) builds
            // the text.
            CodeReader reader1 = new CodeReader("");
            int length1 = 0;
            while (reader1.hasNext()) {
                int code = reader1.next();
                CharCodec codec = CharCodec.forCode(code);
                codes1[length1] = a_2.C(key1, length1, codec.decode(code), codec);
                // The carry loop is an integer addition that adds 1 to length1. sum takes the bits
                // without carry and carry the shifted overlap, repeated until no carry is left.
                // For length1 = 3: 3^1 = 2 with carry 2, then 2^2 = 0 with carry 4, then 0^4 = 4
                // with carry 0, giving 4.
                int carry = 1;
                while (carry != 0) {
                    int sum = length1 ^ carry;
                    carry = (length1 & carry) << 1;
                    length1 = sum;
                }
            }
            // This Class is where the path-list method is looked up below; it is built from the
            // first length1 decoded codes only.
            Class pathsClass = a_2.k(codes1, 0, length1);
            int seed3 = SecureRandomSource.randomInt();
            // XOR with a 16-bit constant followed by the short cast keeps only the low 16 bits of
            // the mixer value. key3 below applies the same complement-pair identity to seed3 with
            // 0x9087459f, then XORs in another mixer value.
            short key2 = (short) (SeedMixer.nextInt() ^ 0x5ae9);
            short key3 = (short) ((~seed3 & 0x9087459f | 0x6f78ba60 & seed3) ^ SeedMixer.nextInt());
            int[] codes2 = new int[3];
            CodeReader reader2 = new CodeReader("");
            int length2 = 0;
            while (reader2.hasNext()) {
                int code = reader2.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                short[] table = KeyTable.values;
                // KeyTable.values is read cyclically by position. With a four-entry table,
                // position 5 would read entry 1. length2 is never negative, so the index stays in
                // range, but an empty table would make % throw ArithmeticException.
                short tableKey = table[length2 % table.length];
                int step = length2 * key3;
                // (step & key2) + (step | key2) equals step + key2, and + binds tighter than ^, so
                // the subtracted amount is tableKey ^ (step + key2). For step 6 and key2 3: 2 + 7
                // = 9 = 6 + 3.
                codes2[length2] = codec.encode(decoded - (tableKey ^ (step & key2) + (step | key2)));
                length2++;
            }
            // The Method returned here is invoked below with a null receiver and no arguments, so
            // it has to be static and take no parameters, or invoke fails.
            Method pathsMethod = a_2.q(codes2, 0, length2, pathsClass, null);
            Object pathsResult;
            try {
                // setAccessible(true) lets a non-public method be invoked. invoke(null, null)
                // supplies no receiver and no argument array.
                pathsMethod.setAccessible(true);
                pathsResult = pathsMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Rethrows the target method's own throwable instead of the reflective wrapper, so
                // the outer catch and sneakyThrow see the real cause.
                throw e.getCause();
            }
            // The invoked method must return a String[]. Any other type throws ClassCastException,
            // which aborts the whole initializer through the outer catch.
            String[] paths = (String[]) pathsResult;
            int seed4 = Mt19937.nextInt();
            // ~s & 0xf75 | ~0xf75 & s is s ^ 0xf75, truncated to 16 bits by the cast.
            short key4 = (short) (~seed4 & 0xf75 | ~0xf75 & seed4);
            int[] codes3 = new int[25];
            CodeReader reader3 = new CodeReader("");
            int length3 = 0;
            while (reader3.hasNext()) {
                int code = reader3.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                // The carry loop starting with total = addend = key4 doubles key4, and the next
                // line adds key4 once more, so tripled is 3 * key4. For key4 = 5 the loop goes 5 →
                // 0 with carry 10 → 10, and tripled is 15.
                int addend = key4;
                int total = addend;
                while (addend != 0) {
                    int partial = total ^ addend;
                    addend = (addend & total) << 1;
                    total = partial;
                }
                int tripled = total + key4;
                // (a & b) + (a | b) equals a + b, so shifted is 3 * key4 + length3. The loop below
                // then adds the decoded value to it.
                int shifted = (tripled & length3) + (tripled | length3);
                while (decoded != 0) {
                    int partial = shifted ^ decoded;
                    decoded = (decoded & shifted) << 1;
                    shifted = partial;
                }
                codes3[length3] = codec.encode(shifted);
                // (x | 1) + (x & 1) equals x + 1 for every x: 4 gives 5 + 0 = 5, and 5 gives 5 + 1
                // = 6. It is the same increment that the carry loops perform.
                length3 = (length3 | 1) + (length3 & 1);
            }
            // Name of the class whose static field receives paths at the assignment below.
            String pathsTargetClassName = new String(codes3, 0, length3);
            int seed5 = Mt19937.nextInt();
            short key5 = (short) ((~seed5 | 0xffffa0f8) & (seed5 | 0x5f07));
            short key6 = (short) (Mt19937.nextInt() ^ 0x586f);
            int[] codes4 = new int[2];
            CodeReader reader4 = new CodeReader("");
            int length4 = 0;
            while (reader4.hasNext()) {
                int code = reader4.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                short[] table = KeyTable.values;
                short tableKey = table[length4 % table.length];
                // doubled is 2 * key5 and offset is 2 * key5 + length4 * key6 by the AND/OR sum
                // identity. mixed is tableKey ^ offset, written in its ~a & b | ~b & a form, and
                // the following loop adds decoded to mixed.
                int doubled = key5 + key5;
                int step = length4 * key6;
                int offset = (doubled & step) + (doubled | step);
                int mixed = ~offset & tableKey | ~tableKey & offset;
                while (decoded != 0) {
                    int partial = mixed ^ decoded;
                    decoded = (mixed & decoded) << 1;
                    mixed = partial;
                }
                codes4[length4] = codec.encode(mixed);
                length4 = (length4 & 1) + (length4 | 1);
            }
            String pathsTargetFieldName = new String(codes4, 0, length4);
            // Publishing is best effort. A missing class or field, or a value of the wrong type,
            // is caught and dropped here, so the salt, hash-set and limits steps still run and the
            // target field keeps its earlier value.
            try {
                // Class.forName loads and initializes the named class if needed. getDeclaredField
                // only sees fields declared on that class itself, not inherited ones.
                Field declaredField = Class.forName(pathsTargetClassName).getDeclaredField(pathsTargetFieldName);
                declaredField.setAccessible(true);
                // A null receiver targets a static field. setAccessible(true) beforehand allows
                // private and, on most runtimes, non-final fields to be written.
                declaredField.set(null, paths);
            } catch (Throwable e) {}
            // key7 is the low 16 bits of the seed ^ 0x3aab, and key8 is seed6 ^ 0xb8a. Each
            // character then subtracts (position * key8) ^ key7, which is the XOR written below in
            // its expanded form.
            short key7 = (short) (RandomSource.getSeedInt() ^ 0x3aab);
            int seed6 = RandomSource.getSeedInt();
            short key8 = (short) (~seed6 & 0xb8a | ~0xb8a & seed6);
            int[] codes5 = new int[25];
            CodeReader reader5 = new CodeReader("");
            int length5 = 0;
            while (reader5.hasNext()) {
                int code = reader5.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                int step = length5 * key8;
                // ~step & key7 | ~key7 & step is step ^ key7. At position 0 the step is 0, so the
                // first character only subtracts key7.
                codes5[length5] = codec.encode(decoded - (~step & key7 | ~key7 & step));
                int carry = 1;
                while (carry != 0) {
                    int sum = length5 ^ carry;
                    carry = (length5 & carry) << 1;
                    length5 = sum;
                }
            }
            // Class in which the salt method is looked up, decoded from the first length5 codes.
            Class saltClass = a_2.k(codes5, 0, length5);
            int seed7 = SecureRandomSource.randomInt();
            // key9 is seed7 ^ 0x7e1d. key10 uses (~s | C) & (s | ~C), which is the complement of s
            // ^ C; with C = 0xffffdc1a that is s ^ 0x23e5 in the low 16 bits.
            short key9 = (short) (~seed7 & 0x7e1d | ~0x7e1d & seed7);
            int seed8 = SecureRandomSource.randomInt();
            short key10 = (short) ((~seed8 | 0xffffdc1a) & (seed8 | 0x23e5));
            int[] codes6 = new int[3];
            CodeReader reader6 = new CodeReader("");
            int length6 = 0;
            while (reader6.hasNext()) {
                int code = reader6.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                // offset starts at key9 + position. The loop adds decoded to it, and key10 is
                // subtracted before encoding, so each code point is decoded + key9 + position -
                // key10.
                int offset = key9 + length6;
                while (decoded != 0) {
                    int partial = offset ^ decoded;
                    decoded = (decoded & offset) << 1;
                    offset = partial;
                }
                codes6[length6] = codec.encode(offset - key10);
                length6 = (length6 | 1) + (length6 & 1);
            }
            // Same contract as the path-list method: static, no parameters, called with a null
            // receiver.
            Method saltMethod = a_2.q(codes6, 0, length6, saltClass, null);
            Object saltResult;
            try {
                saltMethod.setAccessible(true);
                saltResult = saltMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The salt method must return byte[]; any other result type throws ClassCastException
            // and aborts initialization.
            byte[] salt = (byte[]) saltResult;
            int seed9 = RandomSource.getSeedInt();
            // key11 is seed9 ^ 0x46ef in 16 bits. Each position passes key11, the position and the
            // decoded value to a_2.A.
            short key11 = (short) (~seed9 & 0x46ef | ~0x46ef & seed9);
            int[] codes7 = new int[25];
            CodeReader reader7 = new CodeReader("");
            int length7 = 0;
            while (reader7.hasNext()) {
                int code = reader7.next();
                CharCodec codec = CharCodec.forCode(code);
                codes7[length7] = a_2.A(key11, length7, codec.decode(code), codec);
                length7 = (length7 | 1) + (length7 & 1);
            }
            String saltTargetClassName = new String(codes7, 0, length7);
            short key12 = (short) (RandomSource.getSeedInt() ^ 0x13d5);
            int[] codes8 = new int[2];
            CodeReader reader8 = new CodeReader("");
            int length8 = 0;
            while (reader8.hasNext()) {
                int code = reader8.next();
                CharCodec codec = CharCodec.forCode(code);
                // (~i & k | ~k & i) is i ^ k, so position i adds i ^ key12 to the decoded value.
                // At position 0 that is key12 itself; at position 1 it is key12 with its lowest
                // bit flipped.
                codes8[length8] = codec.encode((~length8 & key12 | ~key12 & length8) + codec.decode(code));
                length8 = (length8 | 1) + (length8 & 1);
            }
            String saltTargetFieldName = new String(codes8, 0, length8);
            // As with the path list, a failed salt assignment is swallowed and the hash-set step
            // still runs.
            try {
                Field declaredField = Class.forName(saltTargetClassName).getDeclaredField(saltTargetFieldName);
                declaredField.setAccessible(true);
                declaredField.set(null, salt);
            } catch (Throwable e) {}
            // XOR with 0xfffff5e5 and the short cast leave the seed's low 16 bits ^ 0xf5e5.
            short key13 = (short) (HashSeedSource.getHashSeedInt() ^ 0xfffff5e5);
            int seed10 = HashSeedSource.getHashSeedInt();
            // This class name comes whole from ClassNameCipher instead of a per-character loop.
            // The second key reduces to seed10 ^ 0xe3a1 in its low 16 bits, because 0x1c5e and
            // 0xffffe3a1 are complements there.
            Class hashesClass = Class.forName(ClassNameCipher.decode("",
                    key13, (short) ((~seed10 | 0x1c5e) & (seed10 | 0xffffe3a1))));
            int seed11 = Mt19937.nextInt();
            short key14 = (short) (~seed11 & 0x4b74 | ~0x4b74 & seed11);
            int[] codes9 = new int[3];
            CodeReader reader9 = new CodeReader("");
            int length9 = 0;
            while (reader9.hasNext()) {
                int code = reader9.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                short[] table = KeyTable.values;
                short tableKey = table[length9 % table.length];
                // offset is key14 + position by the sum identity, and (~a | ~b) & (a | b) is a ^
                // b, so the subtracted amount is tableKey ^ (key14 + position).
                int offset = (key14 & length9) + (key14 | length9);
                codes9[length9] = codec.encode(decoded - ((~tableKey | ~offset) & (tableKey | offset)));
                length9++;
            }
            Method hashesMethod = a_2.q(codes9, 0, length9, hashesClass, null);
            Object hashesResult;
            try {
                hashesMethod.setAccessible(true);
                hashesResult = hashesMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The result is cast to the raw HashSet type. Any other result type, including a plain
            // Set that is not a HashSet, throws ClassCastException and aborts initialization.
            HashSet hashes = (HashSet) hashesResult;
            int seed12 = RandomSource2.nextInt4();
            // ~s & ~C | C & s is the complement of s ^ C, so key15 is the low 16 bits of ~(seed12
            // ^ 0x6330).
            short key15 = (short) (~seed12 & ~0x6330 | 0x6330 & seed12);
            int[] codes10 = new int[25];
            CodeReader reader10 = new CodeReader("");
            int length10 = 0;
            while (reader10.hasNext()) {
                int code = reader10.next();
                CharCodec codec = CharCodec.forCode(code);
                // Each character subtracts key15 ^ position from its decoded value.
                codes10[length10] = codec.encode(codec.decode(code) - (key15 ^ length10));
                length10 = (length10 | 1) + (length10 & 1);
            }
            String hashesTargetClassName = new String(codes10, 0, length10);
            int seed13 = SeedProvider.intSeed();
            short key16 = (short) (~seed13 & 0x4e94 | ~0x4e94 & seed13);
            int[] codes11 = new int[2];
            CodeReader reader11 = new CodeReader("");
            int length11 = 0;
            while (reader11.hasNext()) {
                int code = reader11.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                // The carry loop doubles key16. a_2.A then receives total & position and total |
                // position, whose sum is 2 * key16 + position.
                int addend = key16;
                int total = addend;
                while (addend != 0) {
                    int partial = total ^ addend;
                    addend = (addend & total) << 1;
                    total = partial;
                }
                codes11[length11] = a_2.A(total & length11, total | length11, decoded, codec);
                length11++;
            }
            String hashesTargetFieldName = new String(codes11, 0, length11);
            try {
                Field declaredField = Class.forName(hashesTargetClassName).getDeclaredField(hashesTargetFieldName);
                declaredField.setAccessible(true);
                declaredField.set(null, hashes);
            } catch (Throwable e) {}
            // limits is {22528, 12288}, taken from longDefaults and stored the same best-effort
            // way as the other three values.
            long[] limits = longDefaults();
            short key17 = (short) (SeedProvider.intSeed() ^ 0xb22);
            int seed14 = SeedProvider.intSeed();
            short key18 = (short) (~seed14 & 0x31e5 | ~0x31e5 & seed14);
            int[] codes12 = new int[25];
            CodeReader reader12 = new CodeReader("");
            int length12 = 0;
            while (reader12.hasNext()) {
                int code = reader12.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                // The first carry loop adds the position to key17 and the second adds decoded. The
                // final (a & b) + (a | b) adds key18, so each code point is key17 + position +
                // decoded + key18.
                int total = key17;
                int addend = length12;
                while (addend != 0) {
                    int partial = total ^ addend;
                    addend = (addend & total) << 1;
                    total = partial;
                }
                while (decoded != 0) {
                    int partial = total ^ decoded;
                    decoded = (decoded & total) << 1;
                    total = partial;
                }
                codes12[length12] = codec.encode((total & key18) + (total | key18));
                int carry = 1;
                while (carry != 0) {
                    int sum = length12 ^ carry;
                    carry = (length12 & carry) << 1;
                    length12 = sum;
                }
            }
            String limitsTargetClassName = new String(codes12, 0, length12);
            // The field name comes from FieldNameCipher with a key equal to the low 16 bits of the
            // Mersenne-twister value ^ 0x47ec.
            String limitsTargetFieldName = FieldNameCipher.decode("", (short) (Mt19937.nextInt() ^ 0x47ec));
            try {
                Field declaredField = Class.forName(limitsTargetClassName).getDeclaredField(limitsTargetFieldName);
                declaredField.setAccessible(true);
                declaredField.set(null, limits);
            } catch (Throwable e) {}
        } catch (Throwable thrown) {
            // sneakyThrow itself throws and never returns. The leading throw only satisfies Java's
            // rule that the block must end abruptly.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a string rebuilt from encoded code points. key reduces to seed ^ 0xd85b and mask to
     * ~(seed1 ^ 0x8c4) in 16 bits. For each position, a_2.h receives key & position and key |
     * position (which sum to key + position), the decoded value and mask.
     */
    public static String decodeLabel() {
        int seed = RandomSource2.nextInt4();
        short key = (short) ((~seed | 0x27a4) & (seed | 0xffffd85b));
        int seed1 = RandomSource2.nextInt4();
        short mask = (short) (~seed1 & ~0x8c4 | 0x8c4 & seed1);
        int[] codes = new int[25];
        CodeReader reader = new CodeReader("");
        int length = 0;
        while (reader.hasNext()) {
            int code = reader.next();
            CharCodec codec = CharCodec.forCode(code);
            codes[length] = a_2.h(key & length, key | length, codec.decode(code), mask, codec);
            length = (length | 1) + (length & 1);
        }
        return new String(codes, 0, length);
    }

    // Hashes every existing candidate path with the salt and compares it against the known hashes;
    // the outcome is handed to DatabaseWriter.
    public static void runChecks() throws Throwable {
        // When DeviceEvent.isSupported() returns true, the method exits before hashing anything
        // and makes no DatabaseWriter call at all.
        if (DeviceEvent.isSupported()) {
            return;
        }
        short key = (short) (RandomSource.getSeedInt() ^ 0x469a);
        int[] codes = new int[7];
        CodeReader reader = new CodeReader("");
        int length = 0;
        while (reader.hasNext()) {
            int code = reader.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // total starts at 2 * key, and the carry loop adds key again, so a_2.A receives 3 *
            // key at every position. For key 7: 14, then 21.
            int total = key + key;
            int addend = key;
            while (addend != 0) {
                int partial = total ^ addend;
                addend = (total & addend) << 1;
                total = partial;
            }
            codes[length] = a_2.A(total, length, decoded, codec);
            int carry = 1;
            while (carry != 0) {
                int sum = length ^ carry;
                carry = (length & carry) << 1;
                length = sum;
            }
        }
        // Algorithm name for MessageDigest.getInstance. If the lookup throws, the exception is
        // dropped and digest stays null; it is then handed to every scan call and used by the
        // direct path walk.
        String algorithm = new String(codes, 0, length);
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (Exception e) {}
        // One ChecksumCache for the whole run. It is passed to every reflective scan call and to
        // checkMarkerFile, and updateChecksum is called on it for each direct path whose hash is
        // found.
        ChecksumCache checker = new ChecksumCache();
        String resultName;
        String resultValue;
        // If creating the shared set or the enumerator array fails, control leaves this block at
        // once and falls to the fallback report at the end of the method.
        setup: {
            HashSet set;
            // Eight slots, filled in order 0 to 7. The loop below reads them by the same indices,
            // so every construction must succeed before any scan runs.
            FileEnumerator[] enumerators;
            Exception failure;
            try {
                set = new HashSet<>();
                enumerators = new FileEnumerator[8];
            } catch (Exception caught) {
                failure = caught;
                break setup;
            }
            int seed = SeedMixer.nextInt();
            int seed1 = SeedMixer.nextInt();
            // Both keys follow the complement-pair identity: the first reduces to seed ^ 0x32e0
            // and the second to seed1 ^ 0x2b49 in 16 bits.
            String firstPath = PathCipher.decode("", (short) ((~seed | 0xffffcd1f) & (seed | 0x32e0)),
                    (short) ((~seed1 | 0xffffd4b6) & (seed1 | 0x2b49)));
            try {
                // Uses the one-argument constructor. Only enumerators 1 and 7 are built with the
                // extra true argument.
                enumerators[0] = new FileEnumerator(firstPath);
            } catch (Exception caught) {
                failure = caught;
                break setup;
            }
            int seed2 = OffsetProvider.offset();
            short key2 = (short) ((~seed2 | 0xffffa476) & (seed2 | 0x5b89));
            int[] codes2 = new int[11];
            CodeReader reader2 = new CodeReader("");
            int length2 = 0;
            while (reader2.hasNext()) {
                int code = reader2.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                // offset is 2 * key2 + position. The loop copies offset into total on each pass
                // and adds decoded, so total holds the finished sum when decoded reaches zero.
                int doubled = key2 + key2;
                int offset = (doubled & length2) + (doubled | length2);
                int total;
                while (true) {
                    total = offset;
                    if (decoded == 0) {
                        break;
                    }
                    offset = total ^ decoded;
                    decoded = (total & decoded) << 1;
                }
                codes2[length2] = codec.encode(total);
                int carry = 1;
                while (carry != 0) {
                    int sum = length2 ^ carry;
                    carry = (carry & length2) << 1;
                    length2 = sum;
                }
            }
            String secondPath = new String(codes2, 0, length2);
            // Any FileEnumerator constructor that throws breaks out here. The remaining sources
            // and the found check are skipped, and the method ends in the fallback report.
            scan: {
                try {
                    enumerators[1] = new FileEnumerator(secondPath, true);
                } catch (Exception caught) {
                    failure = caught;
                    break scan;
                }
                // key3 is the seed's low 16 bits ^ 0x8e66, and key4 is ~(seed3 ^ 0x204b) in 16
                // bits. Both go to a_2.D with the position and decoded value.
                short key3 = (short) (HashSeedSource.getHashSeedInt() ^ 0xffff8e66);
                int seed3 = HashSeedSource.getHashSeedInt();
                short key4 = (short) (~seed3 & ~0x204b | 0x204b & seed3);
                int[] codes3 = new int[12];
                CodeReader reader3 = new CodeReader("");
                int length3 = 0;
                while (reader3.hasNext()) {
                    int code = reader3.next();
                    CharCodec codec = CharCodec.forCode(code);
                    codes3[length3] = a_2.D(key3, length3, codec.decode(code), key4, codec);
                    length3 = (length3 | 1) + (length3 & 1);
                }
                String thirdPath = new String(codes3, 0, length3);
                try {
                    enumerators[2] = new FileEnumerator(thirdPath);
                } catch (Exception caught) {
                    failure = caught;
                    break scan;
                }
                int seed4 = SeedMixer.nextInt();
                short key5 = (short) (~seed4 & 0x68ce | ~0x68ce & seed4);
                int[] codes4 = new int[12];
                CodeReader reader4 = new CodeReader("");
                int length4 = 0;
                while (reader4.hasNext()) {
                    int code = reader4.next();
                    CharCodec codec = CharCodec.forCode(code);
                    int decoded = codec.decode(code);
                    // offset is key5 + position, and the code point is decoded + offset, both
                    // written with the AND/OR sum identity.
                    int offset = (key5 & length4) + (key5 | length4);
                    codes4[length4] = codec.encode((offset & decoded) + (decoded | offset));
                    length4++;
                }
                String fourthPath = new String(codes4, 0, length4);
                try {
                    enumerators[3] = new FileEnumerator(fourthPath);
                } catch (Exception caught) {
                    failure = caught;
                    break scan;
                }
                short key6 = (short) (RandomSource.getSeedInt() ^ 0x5365);
                int seed5 = RandomSource.getSeedInt();
                short key7 = (short) (~seed5 & 0x4a47 | ~0x4a47 & seed5);
                int[] codes5 = new int[18];
                CodeReader reader5 = new CodeReader("");
                int length5 = 0;
                while (reader5.hasNext()) {
                    int code = reader5.next();
                    CharCodec codec = CharCodec.forCode(code);
                    int decoded = codec.decode(code);
                    short[] table = KeyTable.values;
                    short tableKey = table[length5 % table.length];
                    // The carry loop makes total = position * key7 + key6. The subtracted amount
                    // is tableKey ^ total, in its expanded XOR form.
                    int total = length5 * key7;
                    int addend = key6;
                    while (addend != 0) {
                        int partial = total ^ addend;
                        addend = (total & addend) << 1;
                        total = partial;
                    }
                    codes5[length5] = codec.encode(decoded - (~total & tableKey | ~tableKey & total));
                    int carry = 1;
                    while (carry != 0) {
                        int sum = length5 ^ carry;
                        carry = (carry & length5) << 1;
                        length5 = sum;
                    }
                }
                String fifthPath = new String(codes5, 0, length5);
                try {
                    enumerators[4] = new FileEnumerator(fifthPath);
                } catch (Exception caught) {
                    failure = caught;
                    break scan;
                }
                short key8 = (short) (HashSeedSource.getHashSeedInt() ^ 0xffffb3e2);
                int[] codes6 = new int[11];
                CodeReader reader6 = new CodeReader("");
                int length6 = 0;
                while (reader6.hasNext()) {
                    int code = reader6.next();
                    CharCodec codec = CharCodec.forCode(code);
                    int decoded = codec.decode(code);
                    // Two carry loops give total = 3 * key8, and offset adds the position, so the
                    // code point is decoded + 3 * key8 + position. For key8 2, position 1 and
                    // decoded 100: 4, 6, 7, then 107.
                    int addend = key8;
                    int total = addend;
                    while (addend != 0) {
                        int partial = total ^ addend;
                        addend = (addend & total) << 1;
                        total = partial;
                    }
                    int extra = key8;
                    while (extra != 0) {
                        int partial = total ^ extra;
                        extra = (extra & total) << 1;
                        total = partial;
                    }
                    int offset = (total & length6) + (total | length6);
                    while (decoded != 0) {
                        int partial = offset ^ decoded;
                        decoded = (decoded & offset) << 1;
                        offset = partial;
                    }
                    codes6[length6] = codec.encode(offset);
                    length6++;
                }
                String sixthPath = new String(codes6, 0, length6);
                try {
                    enumerators[5] = new FileEnumerator(sixthPath);
                } catch (Exception caught) {
                    failure = caught;
                    break scan;
                }
                int seed6 = HashSeedSource.getHashSeedInt();
                short key9 = (short) ((~seed6 | 0x2a9d) & (seed6 | 0xffffd562));
                int seed7 = HashSeedSource.getHashSeedInt();
                short key10 = (short) ((~seed7 | 0x2f83) & (seed7 | 0xffffd07c));
                int[] codes7 = new int[13];
                CodeReader reader7 = new CodeReader("");
                int length7 = 0;
                while (reader7.hasNext()) {
                    int code = reader7.next();
                    CharCodec codec = CharCodec.forCode(code);
                    int decoded = codec.decode(code);
                    short[] table = KeyTable.values;
                    short tableKey = table[length7 % table.length];
                    // total is 2 * key9. offset is position * key10 + total, mixed is tableKey ^
                    // offset, and the code point is decoded + mixed.
                    int addend = key9;
                    int total = addend;
                    while (addend != 0) {
                        int partial = total ^ addend;
                        addend = (total & addend) << 1;
                        total = partial;
                    }
                    int offset = length7 * key10 + total;
                    int mixed = (tableKey | offset) & (~tableKey | ~offset);
                    codes7[length7] = codec.encode((mixed & decoded) + (decoded | mixed));
                    int carry = 1;
                    while (carry != 0) {
                        int sum = length7 ^ carry;
                        carry = (length7 & carry) << 1;
                        length7 = sum;
                    }
                }
                String seventhPath = new String(codes7, 0, length7);
                try {
                    enumerators[6] = new FileEnumerator(seventhPath);
                } catch (Exception caught) {
                    failure = caught;
                    break scan;
                }
                short key11 = (short) (RandomSource2.nextInt4() ^ 0xffffb7ec);
                int seed8 = RandomSource2.nextInt4();
                short key12 = (short) ((~seed8 | 0x5b38) & (seed8 | 0xffffa4c7));
                int[] codes8 = new int[11];
                CodeReader reader8 = new CodeReader("");
                int length8 = 0;
                while (reader8.hasNext()) {
                    int code = reader8.next();
                    CharCodec codec = CharCodec.forCode(code);
                    int decoded = codec.decode(code);
                    // (~a | ~b) & (b | a) is a ^ b, so each character subtracts key11 ^ (position
                    // * key12).
                    int step = length8 * key12;
                    codes8[length8] = codec.encode(decoded - ((~key11 | ~step) & (step | key11)));
                    length8 = (length8 | 1) + (length8 & 1);
                }
                String eighthPath = new String(codes8, 0, length8);
                int index;
                boolean found;
                try {
                    // Once the last enumerator exists, the loop starts at index 0 with found
                    // false; from here on, failures break the loop instead of skipping the found
                    // check.
                    enumerators[7] = new FileEnumerator(eighthPath, true);
                    index = 0;
                    found = false;
                } catch (Exception caught) {
                    failure = caught;
                    break scan;
                }
                // Each pass runs the scan method on enumerators[index]. At index 8 it switches to
                // the direct path walk, and that walk always ends the loop. An exception at any
                // step breaks out with found left as it stands, so a scan hit before a later
                // failure is still reported.
                while (true) {
                    Exception loopFailure;
                    if (index >= 8) {
                        // All enumerators done: check the listed paths directly.
                        int seed9 = SecureRandomSource.randomInt();
                        short key13 = (short) (~seed9 & 0x7458 | ~0x7458 & seed9);
                        int[] codes9 = new int[25];
                        CodeReader reader9 = new CodeReader("");
                        int length9 = 0;
                        while (reader9.hasNext()) {
                            int code = reader9.next();
                            CharCodec codec = CharCodec.forCode(code);
                            // key13 is seed9 ^ 0x7458 in 16 bits and is passed twice to a_2.B
                            // together with the position and decoded value.
                            codes9[length9] = a_2.B(key13, key13, length9, codec.decode(code), codec);
                            length9 = (length9 | 1) + (length9 & 1);
                        }
                        String pathsClassName = new String(codes9, 0, length9);
                        short key14 = (short) (SeedMixer.nextInt() ^ 0x5089);
                        int seed10 = SeedMixer.nextInt();
                        short key15 = (short) (~seed10 & 0x45b8 | ~0x45b8 & seed10);
                        int[] codes10 = new int[2];
                        CodeReader reader10 = new CodeReader("");
                        int length10 = 0;
                        while (reader10.hasNext()) {
                            int code = reader10.next();
                            CharCodec codec = CharCodec.forCode(code);
                            int decoded = codec.decode(code);
                            // total is key14 + position. shifted adds decoded, and the code point
                            // is shifted + key15.
                            int total = key14;
                            int addend = length10;
                            while (addend != 0) {
                                int partial = total ^ addend;
                                addend = (addend & total) << 1;
                                total = partial;
                            }
                            int shifted = total + decoded;
                            codes10[length10] = codec.encode((shifted & key15) + (shifted | key15));
                            length10++;
                        }
                        String pathsFieldName = new String(codes10, 0, length10);
                        Object pathsValue = null;
                        try {
                            // If the class or field cannot be found or read, the Throwable is
                            // dropped and pathsValue stays null.
                            Field declaredField = Class.forName(pathsClassName).getDeclaredField(pathsFieldName);
                            declaredField.setAccessible(true);
                            pathsValue = declaredField.get(null);
                        } catch (Throwable ignored) {}
                        String[] paths;
                        int pathCount;
                        int pathIndex;
                        int matched;
                        // A null pathsValue makes paths.length throw NullPointerException. The
                        // catch turns that into leaving the enumerator loop, so only the scan
                        // results decide found.
                        try {
                            paths = (String[]) pathsValue;
                            pathCount = paths.length;
                            pathIndex = 0;
                            matched = 0;
                        } catch (Exception caught) {
                            loopFailure = caught;
                            break;
                        }
                        // Walks paths by pathIndex. Each pass skips a missing file, hashes an
                        // existing one, or, past the end, runs the extra checks and leaves. An
                        // exception while hashing also leaves, and then the extra checks are
                        // skipped.
                        while (true) {
                            nextPath: {
                                String path;
                                hashPath: {
                                    try {
                                        // File.exists is true for files and directories alike.
                                        // reset clears any bytes left in the digest before the
                                        // salt and path are fed in.
                                        if (pathIndex < pathCount) {
                                            path = paths[pathIndex];
                                            if (new File(path).exists()) {
                                                digest.reset();
                                                break hashPath;
                                            }
                                            break nextPath;
                                        }
                                        // Reached only past the last path. A hit during this walk
                                        // turns into found; a found already set by a scan is never
                                        // cleared.
                                        if (matched != 0) {
                                            found = true;
                                        }
                                    } catch (Exception caught) {
                                        loopFailure = caught;
                                        break;
                                    }
                                    try {
                                        // The extra checks run in a fixed order and only while
                                        // found is false: checkMarkerFile, then C, then B, then A.
                                        // The first true stops the chain. An exception in any of
                                        // them ends the chain and keeps the current found.
                                        if (!found) {
                                            found = checkMarkerFile(checker);
                                        }
                                        if (!found) {
                                            found = checkExtraFlagC(checker);
                                        }
                                        if (!found) {
                                            found = checkExtraFlagB(checker);
                                        }
                                        if (!found) {
                                            found = checkExtraFlagA(checker);
                                        }
                                        // Leaves the path walk. The break after the walk's loop
                                        // then leaves the enumerator loop as well.
                                        break;
                                    } catch (Exception caught) {
                                        break;
                                    }
                                }
                                int seed11 = SecureRandomSource.randomInt();
                                short key16 = (short) ((~seed11 | 0xffffb8de) & (seed11 | 0x4721));
                                int[] codes11 = new int[25];
                                CodeReader reader11 = new CodeReader("");
                                int length11 = 0;
                                while (reader11.hasNext()) {
                                    int code = reader11.next();
                                    CharCodec codec = CharCodec.forCode(code);
                                    int decoded = codec.decode(code);
                                    short[] table = KeyTable.values;
                                    short tableKey = table[length11 % table.length];
                                    int doubled = key16 + key16;
                                    // (doubled & i) + (doubled | i) is 2 * key16 + i, and + binds
                                    // tighter than ^, so the added amount is tableKey ^ (2 * key16
                                    // + i).
                                    codes11[length11] = codec.encode((tableKey ^ (doubled & length11) + (doubled | length11)) + decoded);
                                    int carry = 1;
                                    while (carry != 0) {
                                        int sum = length11 ^ carry;
                                        carry = (length11 & carry) << 1;
                                        length11 = sum;
                                    }
                                }
                                String saltClassName = new String(codes11, 0, length11);
                                int seed12 = SecureRandomSource.randomInt();
                                // key17 is seed12 ^ 0x615c in 16 bits and is passed three times to
                                // a_2.f along with the position and decoded value.
                                short key17 = (short) (~seed12 & 0x615c | ~0x615c & seed12);
                                int[] codes12 = new int[2];
                                CodeReader reader12 = new CodeReader("");
                                int length12 = 0;
                                while (reader12.hasNext()) {
                                    int code = reader12.next();
                                    CharCodec codec = CharCodec.forCode(code);
                                    codes12[length12] = codec.encode(a_2.f(key17, key17, key17, length12, codec.decode(code)));
                                    length12 = (length12 | 1) + (length12 & 1);
                                }
                                String saltFieldName = new String(codes12, 0, length12);
                                Object saltValue = null;
                                try {
                                    Field declaredField = Class.forName(saltClassName).getDeclaredField(saltFieldName);
                                    declaredField.setAccessible(true);
                                    // Re-read for every existing path. saltValue stays null if the
                                    // lookup fails.
                                    saltValue = declaredField.get(null);
                                } catch (Throwable ignored) {}
                                skipPath: {
                                    ByteArrayKey hash;
                                    try {
                                        // The digest covers the salt bytes followed by the path's
                                        // bytes in the platform default charset. The same path
                                        // therefore gives a different digest under a different
                                        // salt or charset.
                                        digest.update((byte[]) saltValue);
                                        digest.update(path.getBytes());
                                        byte[] hashBytes = digest.digest();
                                        hash = new ByteArrayKey(hashBytes);
                                        // set is shared with the scan calls. A digest already
                                        // added, whether by a scan or by an earlier path in this
                                        // walk, skips the hash-set lookup, so each distinct digest
                                        // is checked at most once per run.
                                        if (!set.add(hash)) {
                                            break skipPath;
                                        }
                                    } catch (Exception caught) {
                                        loopFailure = caught;
                                        break;
                                    }
                                    int seed13 = SecureRandomSource.randomInt();
                                    int seed14 = SecureRandomSource.randomInt();
                                    // The two keys reduce to seed13 ^ 0x4739 and seed14 ^ 0x7baf.
                                    // The field name comes from FieldCipher with seed15 ^ 0x7342.
                                    String hashesClassName = PathCipher.decode("",
                                            (short) (~seed13 & 0x4739 | ~0x4739 & seed13),
                                            (short) (~seed14 & 0x7baf | ~0x7baf & seed14));
                                    int seed15 = SeedProvider.intSeed();
                                    String hashesFieldName = FieldCipher.decode("", (short) (~seed15 & 0x7342 | ~0x7342 & seed15));
                                    Object hashesValue;
                                    try {
                                        Field declaredField = Class.forName(hashesClassName).getDeclaredField(hashesFieldName);
                                        declaredField.setAccessible(true);
                                        hashesValue = declaredField.get(null);
                                    } catch (Throwable ignored) {
                                        try {
                                            hashesValue = null;
                                        } catch (Exception caught) {
                                            loopFailure = caught;
                                            break;
                                        }
                                    }
                                    try {
                                        // A hit records the path in checker and sets matched. The
                                        // end-of-list step turns matched into found.
                                        if (((Set) hashesValue).contains(hash)) {
                                            checker.updateChecksum(path);
                                            matched = 1;
                                        }
                                    } catch (Exception caught) {
                                        loopFailure = caught;
                                        break;
                                    }
                                }
                            }
                            // The carry loop adds 1 to pathIndex. It runs after a missing file, a
                            // repeated digest, or a finished lookup, so every path is visited
                            // once.
                            int increment;
                            try {
                                increment = 1;
                            } catch (Exception caught) {
                                loopFailure = caught;
                                break;
                            }
                            while (increment != 0) {
                                int sum = pathIndex ^ increment;
                                increment = (pathIndex & increment) << 1;
                                pathIndex = sum;
                            }
                        }
                        // Reached only after the path walk has ended; leaves the enumerator loop
                        // so the found check runs.
                        break;
                    }
                    FileEnumerator enumerator;
                    try {
                        enumerator = enumerators[index];
                    } catch (Exception caught) {
                        loopFailure = caught;
                        break;
                    }
                    short key18 = (short) (RandomSource.getSeedInt() ^ 0x182c);
                    int seed16 = RandomSource.getSeedInt();
                    short key19 = (short) ((~seed16 | 0xffffaeea) & (seed16 | 0x5115));
                    int[] codes13 = new int[25];
                    CodeReader reader13 = new CodeReader("");
                    int length13 = 0;
                    while (reader13.hasNext()) {
                        int code = reader13.next();
                        CharCodec codec = CharCodec.forCode(code);
                        codes13[length13] = a_2.z(key18, length13, codec.decode(code), key19, codec);
                        length13 = (length13 | 1) + (length13 & 1);
                    }
                    // Class that declares the scan method. It is decoded and loaded again for
                    // every enumerator.
                    String scannerClassName = new String(codes13, 0, length13);
                    Class scannerClass;
                    Class[] parameterTypes;
                    try {
                        scannerClass = Class.forName(scannerClassName);
                        // Four parameter types, filled in the same order as the argument array
                        // built below.
                        parameterTypes = new Class[4];
                    } catch (Exception caught) {
                        loopFailure = caught;
                        break;
                    }
                    short key20 = (short) (SeedMixer.nextInt() ^ 0x36fe);
                    int[] codes14 = new int[27];
                    CodeReader reader14 = new CodeReader("");
                    int length14 = 0;
                    while (reader14.hasNext()) {
                        int code = reader14.next();
                        CharCodec codec = CharCodec.forCode(code);
                        int decoded = codec.decode(code);
                        // The carry loop makes total = key20 + position, which is subtracted from
                        // decoded.
                        int total = key20;
                        int addend = length14;
                        while (addend != 0) {
                            int partial = total ^ addend;
                            addend = (total & addend) << 1;
                            total = partial;
                        }
                        codes14[length14] = codec.encode(decoded - total);
                        int carry = 1;
                        while (carry != 0) {
                            int sum = length14 ^ carry;
                            carry = (carry & length14) << 1;
                            length14 = sum;
                        }
                    }
                    String digestTypeName = new String(codes14, 0, length14);
                    try {
                        parameterTypes[0] = Class.forName(digestTypeName);
                    } catch (Exception caught) {
                        loopFailure = caught;
                        break;
                    }
                    int seed17 = RandomSource2.nextInt4();
                    short key21 = (short) (~seed17 & ~0x718a | 0x718a & seed17);
                    int[] codes15 = new int[21];
                    CodeReader reader15 = new CodeReader("");
                    int length15 = 0;
                    while (reader15.hasNext()) {
                        int code = reader15.next();
                        CharCodec codec = CharCodec.forCode(code);
                        // Adds position ^ key21, in its expanded XOR form, to each decoded value.
                        codes15[length15] = codec.encode((~length15 & key21 | ~key21 & length15) + codec.decode(code));
                        int carry = 1;
                        while (carry != 0) {
                            int sum = length15 ^ carry;
                            carry = (carry & length15) << 1;
                            length15 = sum;
                        }
                    }
                    String enumerationTypeName = new String(codes15, 0, length15);
                    try {
                        parameterTypes[1] = Class.forName(enumerationTypeName);
                    } catch (Exception caught) {
                        loopFailure = caught;
                        break;
                    }
                    int seed18 = OffsetProvider.offset();
                    // key22 is an int but is cast through short, so it carries the same 16-bit
                    // truncation and sign extension as the short keys.
                    int key22 = (short) (~seed18 & 0xb22 | ~0xb22 & seed18);
                    int seed19 = OffsetProvider.offset();
                    short key23 = (short) (~seed19 & 0x441e | ~0x441e & seed19);
                    int[] codes16 = new int[17];
                    CodeReader reader16 = new CodeReader("");
                    int length16 = 0;
                    while (reader16.hasNext()) {
                        int code = reader16.next();
                        CharCodec codec = CharCodec.forCode(code);
                        int decoded = codec.decode(code);
                        // The carry loop adds the position into key22 itself. savedKey restores it
                        // after each character so every position starts from the same key. Without
                        // the restore the offsets would add up across positions: key + 0, key + 1,
                        // key + 3, key + 6.
                        int savedKey = key22;
                        int addend = length16;
                        while (addend != 0) {
                            int partial = key22 ^ addend;
                            addend = (key22 & addend) << 1;
                            key22 = partial;
                        }
                        codes16[length16] = a_2.i(decoded, key22, key23, codec);
                        length16 = (length16 | 1) + (length16 & 1);
                        key22 = savedKey;
                    }
                    String setTypeName = new String(codes16, 0, length16);
                    try {
                        parameterTypes[2] = Class.forName(setTypeName);
                    } catch (Exception caught) {
                        loopFailure = caught;
                        break;
                    }
                    short key24 = (short) (OffsetProvider.offset() ^ 0x29ff);
                    int[] codes17 = new int[25];
                    CodeReader reader17 = new CodeReader("");
                    int length17 = 0;
                    while (reader17.hasNext()) {
                        int code = reader17.next();
                        CharCodec codec = CharCodec.forCode(code);
                        int decoded = codec.decode(code);
                        short[] table = KeyTable.values;
                        short tableKey = table[length17 % table.length];
                        int offset = key24 + length17;
                        // offset is key24 + position, and each character subtracts tableKey ^
                        // offset.
                        codes17[length17] = codec.encode(decoded - (~offset & tableKey | ~tableKey & offset));
                        int carry = 1;
                        while (carry != 0) {
                            int sum = length17 ^ carry;
                            carry = (carry & length17) << 1;
                            length17 = sum;
                        }
                    }
                    String checkerTypeName = new String(codes17, 0, length17);
                    Object[] arguments;
                    try {
                        parameterTypes[3] = Class.forName(checkerTypeName);
                        // Arguments line up with parameterTypes: digest, this enumerator, the
                        // shared set and checker.
                        arguments = new Object[]{digest, enumerator, set, checker};
                    } catch (Exception caught) {
                        loopFailure = caught;
                        break;
                    }
                    // The method name comes from MethodNameCipher with the hash seed's low 16 bits
                    // ^ 0xcebe.
                    String scanMethodName = MethodNameCipher.decode("", (short) (HashSeedSource.getHashSeedInt() ^ 0xffffcebe));
                    // Runs the reflectively resolved scanner on this enumerator.
                    try {
                        // getDeclaredMethod needs the exact name and parameter types resolved
                        // above. The null receiver in invoke requires the method to be static.
                        Method declaredMethod = scannerClass.getDeclaredMethod(scanMethodName, parameterTypes);
                        Object scanResult;
                        try {
                            declaredMethod.setAccessible(true);
                            scanResult = declaredMethod.invoke(null, arguments);
                        } catch (InvocationTargetException caught) {
                            throw caught.getCause();
                        }
                        // A true result sets found but the loop still moves on to the next
                        // enumerator, so later sources also add their digests to set and checker.
                        // A null result would fail unboxing and be handled by the catch like any
                        // other Exception.
                        if ((Boolean) scanResult) {
                            found = true;
                        }
                        index++;
                        continue;
                    } catch (Exception caught) {
                        loopFailure = caught;
                    }
                    break;
                }
                // The array term is always true, so this branch depends on found alone. A match
                // reports one decoded name and value and returns, which skips the fallback report.
                if (found && !(new boolean[]{false})[0]) {
                    short key25 = (short) (SeedMixer.nextInt() ^ 0x94d);
                    int seed20 = SeedMixer.nextInt();
                    short key26 = (short) (~seed20 & 0x3a1e | ~0x3a1e & seed20);
                    int[] codes18 = new int[25];
                    CodeReader reader18 = new CodeReader("");
                    int length18 = 0;
                    while (reader18.hasNext()) {
                        int code = reader18.next();
                        CharCodec codec = CharCodec.forCode(code);
                        // shifted is decoded - (key25 + position), and the carry loop then adds
                        // key26.
                        int shifted = codec.decode(code) - ((key25 & length18) + (key25 | length18));
                        int addend = key26;
                        while (addend != 0) {
                            int partial = shifted ^ addend;
                            addend = (shifted & addend) << 1;
                            shifted = partial;
                        }
                        codes18[length18] = codec.encode(shifted);
                        length18 = (length18 | 1) + (length18 & 1);
                    }
                    resultName = new String(codes18, 0, length18);
                    int seed21 = RandomSource.getSeedInt();
                    // The value's key reduces to seed21 ^ 0x969 in 16 bits.
                    resultValue = CipherStrings.decode("", (short) (~seed21 & 0x969 | ~0x969 & seed21));
                    // One DatabaseWriter call on this path. The return keeps the fallback call
                    // below from also running.
                    DatabaseWriter.invokeStaticMethod(resultName, resultValue);
                    return;
                }
            }
        }
        // Reached when found is false at the check, or when creating the set, the array or any
        // FileEnumerator failed. It reports a different decoded name and value.
        int seed22 = RandomSource.getSeedInt();
        int seed23 = RandomSource.getSeedInt();
        // The two keys reduce to seed22 ^ 0x671a and seed23 ^ 0x63c2 in their low 16 bits.
        resultName = ResultKeyCipher.decode("",
                (short) ((~seed22 | 0xffff98e5) & (seed22 | 0x671a)), (short) (~seed23 & 0x63c2 | ~0x63c2 & seed23));
        int seed24 = SeedMixer.nextInt();
        short key27 = (short) (~seed24 & 0x67a6 | ~0x67a6 & seed24);
        int[] codes19 = new int[2];
        CodeReader reader19 = new CodeReader("");
        int length19 = 0;
        while (reader19.hasNext()) {
            int code = reader19.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // offset is 3 * key27 + position, and the loop adds decoded to it.
            int offset = key27 + key27 + key27 + length19;
            while (decoded != 0) {
                int partial = offset ^ decoded;
                decoded = (decoded & offset) << 1;
                offset = partial;
            }
            codes19[length19] = codec.encode(offset);
            length19++;
        }
        resultValue = new String(codes19, 0, length19);
        DatabaseWriter.invokeStaticMethod(resultName, resultValue);
    }

    // Reads a marker file and reports it when its contents include the expected text.
    private static boolean checkMarkerFile(ChecksumCache checker) {
        int seed = SecureRandomSource.randomInt();
        // (~s | C) & (~C | s) is the complement of s ^ C, which is s ^ 0x90871a57 here. key is
        // mask ^ seed1 truncated to 16 bits.
        int mask = (~seed | 0x6f78e5a8) & (0x90871a57 | seed);
        int seed1 = Mt19937.nextInt();
        short key = (short) (mask & ~seed1 | ~mask & seed1);
        int[] codes = new int[17];
        CodeReader reader = new CodeReader("");
        int length = 0;
        while (reader.hasNext()) {
            int code = reader.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // total starts at 2 * key, the first carry loop adds key, and the second adds the
            // position. Each character subtracts 3 * key + position; for key 4 at position 2 that
            // is 14.
            int total = key + key;
            int addend = key;
            while (addend != 0) {
                int partial = total ^ addend;
                addend = (total & addend) << 1;
                total = partial;
            }
            int index = length;
            while (index != 0) {
                int partial = total ^ index;
                index = (total & index) << 1;
                total = partial;
            }
            codes[length] = codec.encode(decoded - total);
            int carry = 1;
            while (carry != 0) {
                int sum = length ^ carry;
                carry = (length & carry) << 1;
                length = sum;
            }
        }
        String markerPath = new String(codes, 0, length);
        // The contents are searched as returned. If FileContents.read returns null, contains
        // throws NullPointerException, and in runChecks the extra-check chain stops with found
        // unchanged.
        String contents = FileContents.read(markerPath);
        int seed2 = SeedProvider.intSeed();
        // 0x887117b6 and 0x778ee849 are complements, so mask2 is seed2 ^ 0x887117b6. key3 is mask2
        // ^ seed3 in 16 bits.
        int mask2 = ~seed2 & 0x887117b6 | 0x778ee849 & seed2;
        short key2 = (short) (SeedMixer.nextInt() ^ 0x1cf6);
        int seed3 = SeedMixer.nextInt();
        short key3 = (short) ((~mask2 | ~seed3) & (seed3 | mask2));
        int[] codes2 = new int[9];
        CodeReader reader2 = new CodeReader("");
        int length2 = 0;
        while (reader2.hasNext()) {
            int code = reader2.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            int step = length2 * key3;
            // Adds (position * key3) ^ key2 to each decoded value.
            codes2[length2] = codec.encode(((~step | ~key2) & (step | key2)) + decoded);
            int carry = 1;
            while (carry != 0) {
                int sum = length2 ^ carry;
                carry = (length2 & carry) << 1;
                length2 = sum;
            }
        }
        // String.contains is a case-sensitive substring test over the whole contents.
        boolean contains = contents.contains(new String(codes2, 0, length2));
        if (contains) {
            // Only a hit records markerPath in checker.
            checker.updateChecksum(markerPath);
        }
        return contains;
    }

    /**
     * Returns saltData's array as is.
     */
    public static byte[] saltBytes() {
        int seed = SeedMixer.nextInt();
        byte[] padding = new byte[(~seed | 0xc54a8fdf) & (0x3ab57020 | seed)];
        return saltData();
    }

    /**
     * Returns a new zero-length array on every call.
     */
    public static byte[] saltData() {
        return new byte[0];
    }

    // Collects the known hashes from the blob accessors.
    public static HashSet buildKnownHashes() {
        // Raw HashSet. Each blob is wrapped in a ByteArrayKey before it is added, so membership
        // follows ByteArrayKey's equals and hashCode. Equal keys are stored once, so the set can
        // end with fewer than 74 entries.
        HashSet set = new HashSet<>();
        int seed = RandomSource.getSeedInt();
        byte[] pad1 = new byte[~seed & 0xf4d20c6c | 0xb2df393 & seed];
        // The 74 accessors are called in ascending order. Order has no effect on the contents of a
        // HashSet.
        byte[] blob1 = knownHashBlob1();
        set.add(new ByteArrayKey(blob1));
        byte[] blob2 = knownHashBlob2();
        set.add(new ByteArrayKey(blob2));
        byte[] blob3 = knownHashBlob3();
        set.add(new ByteArrayKey(blob3));
        byte[] blob4 = knownHashBlob4();
        set.add(new ByteArrayKey(blob4));
        int seed1 = SeedMixer.nextInt();
        byte[] pad2 = new byte[~seed1 & 0x3ab57008 | 0xc54a8ff7 & seed1];
        byte[] blob5 = knownHashBlob5();
        set.add(new ByteArrayKey(blob5));
        byte[] blob6 = knownHashBlob6();
        set.add(new ByteArrayKey(blob6));
        byte[] blob7 = knownHashBlob7();
        set.add(new ByteArrayKey(blob7));
        byte[] blob8 = knownHashBlob8();
        set.add(new ByteArrayKey(blob8));
        int seed2 = RandomSource.getSeedInt();
        byte[] pad3 = new byte[~seed2 & 0xf4d20c6c | 0xb2df393 & seed2];
        byte[] blob9 = knownHashBlob9();
        set.add(new ByteArrayKey(blob9));
        byte[] blob10 = knownHashBlob10();
        set.add(new ByteArrayKey(blob10));
        int seed3 = RandomSource.getSeedInt();
        byte[] pad4 = new byte[~seed3 & 0xf4d20c6c | 0xb2df393 & seed3];
        byte[] blob11 = knownHashBlob11();
        set.add(new ByteArrayKey(blob11));
        int seed4 = RandomSource2.nextInt4();
        byte[] pad5 = new byte[~seed4 & 0xe5ceddb6 | 0x1a312249 & seed4];
        byte[] blob12 = knownHashBlob12();
        set.add(new ByteArrayKey(blob12));
        byte[] blob13 = knownHashBlob13();
        set.add(new ByteArrayKey(blob13));
        byte[] blob14 = knownHashBlob14();
        set.add(new ByteArrayKey(blob14));
        byte[] blob15 = knownHashBlob15();
        set.add(new ByteArrayKey(blob15));
        byte[] blob16 = knownHashBlob16();
        set.add(new ByteArrayKey(blob16));
        byte[] pad6 = new byte[OffsetProvider.offset() ^ 0x2ec4221b];
        byte[] blob17 = knownHashBlob17();
        set.add(new ByteArrayKey(blob17));
        byte[] blob18 = knownHashBlob18();
        set.add(new ByteArrayKey(blob18));
        byte[] blob19 = knownHashBlob19();
        set.add(new ByteArrayKey(blob19));
        int seed5 = SecureRandomSource.randomInt();
        byte[] pad7 = new byte[(~seed5 | 0x6f78b253) & (seed5 | 0x90874dac)];
        byte[] blob20 = knownHashBlob20();
        set.add(new ByteArrayKey(blob20));
        byte[] blob21 = knownHashBlob21();
        set.add(new ByteArrayKey(blob21));
        byte[] blob22 = knownHashBlob22();
        set.add(new ByteArrayKey(blob22));
        int seed6 = RandomSource2.nextInt4();
        byte[] pad8 = new byte[~seed6 & 0xe5ceddb6 | 0x1a312249 & seed6];
        byte[] blob23 = knownHashBlob23();
        set.add(new ByteArrayKey(blob23));
        int seed7 = RandomSource.getSeedInt();
        byte[] pad9 = new byte[(~seed7 | 0xb2df393) & (seed7 | 0xf4d20c6c)];
        byte[] blob24 = knownHashBlob24();
        set.add(new ByteArrayKey(blob24));
        int seed8 = Mt19937.nextInt();
        byte[] pad10 = new byte[(~seed8 | 0xae70f30d) & (0x518f0cf2 | seed8)];
        byte[] blob25 = knownHashBlob25();
        set.add(new ByteArrayKey(blob25));
        byte[] blob26 = knownHashBlob26();
        set.add(new ByteArrayKey(blob26));
        int seed9 = HashSeedSource.getHashSeedInt();
        byte[] pad11 = new byte[~seed9 & 0xf6f8ea86 | 0x9071579 & seed9];
        byte[] blob27 = knownHashBlob27();
        set.add(new ByteArrayKey(blob27));
        byte[] blob28 = knownHashBlob28();
        set.add(new ByteArrayKey(blob28));
        int seed10 = RandomSource2.nextInt4();
        byte[] pad12 = new byte[~seed10 & 0xe5ceddb6 | 0x1a312249 & seed10];
        byte[] blob29 = knownHashBlob29();
        set.add(new ByteArrayKey(blob29));
        int seed11 = RandomSource.getSeedInt();
        byte[] pad13 = new byte[~seed11 & 0xf4d20c6c | 0xb2df393 & seed11];
        byte[] blob30 = knownHashBlob30();
        set.add(new ByteArrayKey(blob30));
        byte[] blob31 = knownHashBlob31();
        set.add(new ByteArrayKey(blob31));
        byte[] pad14 = new byte[HashSeedSource.getHashSeedInt() ^ 0xf6f8ea86];
        byte[] blob32 = knownHashBlob32();
        set.add(new ByteArrayKey(blob32));
        byte[] blob33 = knownHashBlob33();
        set.add(new ByteArrayKey(blob33));
        byte[] blob34 = knownHashBlob34();
        set.add(new ByteArrayKey(blob34));
        byte[] blob35 = knownHashBlob35();
        set.add(new ByteArrayKey(blob35));
        int seed12 = HashSeedSource.getHashSeedInt();
        byte[] pad15 = new byte[~seed12 & 0xf6f8ea86 | 0x9071579 & seed12];
        byte[] blob36 = knownHashBlob36();
        set.add(new ByteArrayKey(blob36));
        byte[] blob37 = knownHashBlob37();
        set.add(new ByteArrayKey(blob37));
        int seed13 = SecureRandomSource.randomInt();
        byte[] pad16 = new byte[~seed13 & 0x90874dac | 0x6f78b253 & seed13];
        byte[] blob38 = knownHashBlob38();
        set.add(new ByteArrayKey(blob38));
        byte[] blob39 = knownHashBlob39();
        set.add(new ByteArrayKey(blob39));
        byte[] blob40 = knownHashBlob40();
        set.add(new ByteArrayKey(blob40));
        byte[] blob41 = knownHashBlob41();
        set.add(new ByteArrayKey(blob41));
        byte[] blob42 = knownHashBlob42();
        set.add(new ByteArrayKey(blob42));
        byte[] blob43 = knownHashBlob43();
        set.add(new ByteArrayKey(blob43));
        int seed14 = OffsetProvider.offset();
        byte[] pad17 = new byte[~seed14 & 0x2ec4221b | 0xd13bdde4 & seed14];
        byte[] blob44 = knownHashBlob44();
        set.add(new ByteArrayKey(blob44));
        byte[] blob45 = knownHashBlob45();
        set.add(new ByteArrayKey(blob45));
        byte[] blob46 = knownHashBlob46();
        set.add(new ByteArrayKey(blob46));
        byte[] blob47 = knownHashBlob47();
        set.add(new ByteArrayKey(blob47));
        byte[] pad18 = new byte[RandomSource2.nextInt4() ^ 0xe5ceddb6];
        byte[] blob48 = knownHashBlob48();
        set.add(new ByteArrayKey(blob48));
        byte[] blob49 = knownHashBlob49();
        set.add(new ByteArrayKey(blob49));
        byte[] blob50 = knownHashBlob50();
        set.add(new ByteArrayKey(blob50));
        byte[] blob51 = knownHashBlob51();
        set.add(new ByteArrayKey(blob51));
        byte[] pad19 = new byte[SeedProvider.intSeed() ^ 0x88711f04];
        byte[] blob52 = knownHashBlob52();
        set.add(new ByteArrayKey(blob52));
        byte[] blob53 = knownHashBlob53();
        set.add(new ByteArrayKey(blob53));
        int seed15 = SeedProvider.intSeed();
        byte[] pad20 = new byte[0x778ee0fb & seed15 | ~seed15 & 0x88711f04];
        byte[] blob54 = knownHashBlob54();
        set.add(new ByteArrayKey(blob54));
        byte[] blob55 = knownHashBlob55();
        set.add(new ByteArrayKey(blob55));
        int seed16 = SeedProvider.intSeed();
        byte[] pad21 = new byte[(~seed16 | 0x778ee0fb) & (seed16 | 0x88711f04)];
        byte[] blob56 = knownHashBlob56();
        set.add(new ByteArrayKey(blob56));
        byte[] blob57 = knownHashBlob57();
        set.add(new ByteArrayKey(blob57));
        int seed17 = SecureRandomSource.randomInt();
        byte[] pad22 = new byte[~seed17 & 0x90874dac | 0x6f78b253 & seed17];
        byte[] blob58 = knownHashBlob58();
        set.add(new ByteArrayKey(blob58));
        int seed18 = OffsetProvider.offset();
        byte[] pad23 = new byte[~seed18 & 0x2ec4221b | 0xd13bdde4 & seed18];
        byte[] blob59 = knownHashBlob59();
        set.add(new ByteArrayKey(blob59));
        int seed19 = HashSeedSource.getHashSeedInt();
        byte[] pad24 = new byte[~seed19 & 0xf6f8ea86 | 0x9071579 & seed19];
        byte[] blob60 = knownHashBlob60();
        set.add(new ByteArrayKey(blob60));
        byte[] pad25 = new byte[HashSeedSource.getHashSeedInt() ^ 0xf6f8ea86];
        byte[] blob61 = knownHashBlob61();
        set.add(new ByteArrayKey(blob61));
        int seed20 = RandomSource.getSeedInt();
        byte[] pad26 = new byte[(~seed20 | 0xb2df393) & (0xf4d20c6c | seed20)];
        byte[] blob62 = knownHashBlob62();
        set.add(new ByteArrayKey(blob62));
        int seed21 = RandomSource2.nextInt4();
        byte[] pad27 = new byte[~seed21 & 0xe5ceddb6 | 0x1a312249 & seed21];
        byte[] blob63 = knownHashBlob63();
        set.add(new ByteArrayKey(blob63));
        byte[] blob64 = knownHashBlob64();
        set.add(new ByteArrayKey(blob64));
        byte[] blob65 = knownHashBlob65();
        set.add(new ByteArrayKey(blob65));
        byte[] blob66 = knownHashBlob66();
        set.add(new ByteArrayKey(blob66));
        int seed22 = SecureRandomSource.randomInt();
        byte[] pad28 = new byte[(~seed22 | 0x6f78b253) & (seed22 | 0x90874dac)];
        byte[] blob67 = knownHashBlob67();
        set.add(new ByteArrayKey(blob67));
        int seed23 = SeedMixer.nextInt();
        byte[] pad29 = new byte[~seed23 & 0x3ab57008 | 0xc54a8ff7 & seed23];
        byte[] blob68 = knownHashBlob68();
        set.add(new ByteArrayKey(blob68));
        byte[] blob69 = knownHashBlob69();
        set.add(new ByteArrayKey(blob69));
        int seed24 = RandomSource2.nextInt4();
        byte[] pad30 = new byte[~seed24 & 0xe5ceddb6 | 0x1a312249 & seed24];
        byte[] blob70 = knownHashBlob70();
        set.add(new ByteArrayKey(blob70));
        int seed25 = SeedProvider.intSeed();
        byte[] pad31 = new byte[~seed25 & 0x88711f04 | 0x778ee0fb & seed25];
        byte[] blob71 = knownHashBlob71();
        set.add(new ByteArrayKey(blob71));
        byte[] blob72 = knownHashBlob72();
        set.add(new ByteArrayKey(blob72));
        byte[] blob73 = knownHashBlob73();
        set.add(new ByteArrayKey(blob73));
        byte[] blob74 = knownHashBlob74();
        set.add(new ByteArrayKey(blob74));
        // A new set is built on every call, and the caller owns it.
        return set;
    }

    /**
     * Returns a new two-element array on each call, higher value first: {22528, 12288}.
     */
    public static long[] longDefaults() {
        return new long[]{seedHigh, seedLow};
    }

    /**
     * Builds a 20-slot array. Slots 0 to 4, 8, 11 and 14 to 17 are written at fixed indices; the
     * other decoded paths go to indices computed from seed values. A computed index outside 0 to
     * 19 throws ArrayIndexOutOfBoundsException, and a slot that no write reaches stays null.
     */
    public static String[] knownRootPaths() {
        String[] paths = new String[20];
        int seed = SeedMixer.nextInt();
        // mask reduces to seed ^ 0xc54aeb59, and key is mask ^ seed1 in 16 bits.
        int mask = (~seed | 0x3ab514a6) & (0xc54aeb59 | seed);
        int seed1 = RandomSource2.nextInt4();
        short key = (short) (mask & ~seed1 | ~mask & seed1);
        int[] codes = new int[8];
        CodeReader reader = new CodeReader("");
        int length = 0;
        while (reader.hasNext()) {
            int code = reader.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[length % table.length];
            int offset = key + length;
            // Each character subtracts tableKey ^ (key + position).
            codes[length] = codec.encode(decoded - (~tableKey & offset | ~offset & tableKey));
            length = (length | 1) + (length & 1);
        }
        paths[0] = new String(codes, 0, length);
        int mask1 = Mt19937.nextInt() ^ 0xae70ec55;
        int seed2 = HashSeedSource.getHashSeedInt();
        short key1 = (short) ((~mask1 | ~seed2) & (seed2 | mask1));
        int[] codes1 = new int[33];
        CodeReader reader1 = new CodeReader("");
        int length1 = 0;
        while (reader1.hasNext()) {
            int code = reader1.next();
            CharCodec codec = CharCodec.forCode(code);
            // Each character subtracts position ^ key1.
            codes1[length1] = codec.encode(codec.decode(code) - (~length1 & key1 | ~key1 & length1));
            length1 = (length1 | 1) + (length1 & 1);
        }
        paths[1] = new String(codes1, 0, length1);
        int seed3 = HashSeedSource.getHashSeedInt();
        short key2 = (short) (~seed3 & ~0x7d2 | 0x7d2 & seed3);
        int[] codes2 = new int[10];
        CodeReader reader2 = new CodeReader("");
        int length2 = 0;
        while (reader2.hasNext()) {
            int code = reader2.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            int doubled = key2 + key2;
            codes2[length2] = a_2.A(doubled & length2, doubled | length2, decoded, codec);
            length2 = (length2 | 1) + (length2 & 1);
        }
        paths[2] = new String(codes2, 0, length2);
        int mask2 = SeedMixer.nextInt() ^ 0xc54ad6d3;
        short key3 = (short) (RandomSource2.nextInt4() ^ 0xffffdeaf);
        int seed4 = RandomSource2.nextInt4();
        short key4 = (short) (mask2 & ~seed4 | ~mask2 & seed4);
        int[] codes3 = new int[15];
        CodeReader reader3 = new CodeReader("");
        int length3 = 0;
        while (reader3.hasNext()) {
            int code = reader3.next();
            CharCodec codec = CharCodec.forCode(code);
            // total is key3 + position + decoded, and the carry loop adds key4.
            int total = (key3 & length3) + (key3 | length3) + codec.decode(code);
            int addend = key4;
            while (addend != 0) {
                int partial = total ^ addend;
                addend = (addend & total) << 1;
                total = partial;
            }
            codes3[length3] = codec.encode(total);
            int carry = 1;
            while (carry != 0) {
                int sum = length3 ^ carry;
                carry = (length3 & carry) << 1;
                length3 = sum;
            }
        }
        paths[3] = new String(codes3, 0, length3);
        int mask3 = RandomSource.getSeedInt() ^ 0xf4d204be;
        int seed5 = SeedMixer.nextInt();
        short key5 = (short) ((~mask3 | ~seed5) & (seed5 | mask3));
        int[] codes4 = new int[14];
        CodeReader reader4 = new CodeReader("");
        int length4 = 0;
        while (reader4.hasNext()) {
            int code = reader4.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[length4 % table.length];
            // total is 2 * key5 + position after the carry loop. mixed is tableKey ^ total, and
            // the following loop adds decoded.
            int total = key5 + key5;
            int addend = length4;
            while (addend != 0) {
                int partial = total ^ addend;
                addend = (total & addend) << 1;
                total = partial;
            }
            int mixed = (~tableKey | ~total) & (tableKey | total);
            while (decoded != 0) {
                int partial = mixed ^ decoded;
                decoded = (decoded & mixed) << 1;
                mixed = partial;
            }
            codes4[length4] = codec.encode(mixed);
            int carry = 1;
            while (carry != 0) {
                int sum = length4 ^ carry;
                carry = (length4 & carry) << 1;
                length4 = sum;
            }
        }
        paths[4] = new String(codes4, 0, length4);
        int seed6 = OffsetProvider.offset();
        int mask4 = (~seed6 | 0x2ec41beb) & (0xd13be414 | seed6);
        int seed7 = RandomSource2.nextInt4();
        String path5 = RootPathCipher.decode("", (short) (mask4 & ~seed7 | ~mask4 & seed7));
        int seed8 = RandomSource.getSeedInt();
        // 0xf4d20c49 and 0xb2df3b6 are complements, so the slot index is seed8 ^ 0xf4d20c49. Which
        // slot receives path5 therefore depends on the value RandomSource.getSeedInt returns.
        paths[~seed8 & 0xf4d20c49 | 0xb2df3b6 & seed8] = path5;
        int seed9 = HashSeedSource.getHashSeedInt();
        int mask5 = ~seed9 & 0xf6f8be2a | 0x90741d5 & seed9;
        int seed10 = OffsetProvider.offset();
        short key6 = (short) ((~mask5 | ~seed10) & (seed10 | mask5));
        int seed11 = OffsetProvider.offset();
        short key7 = (short) ((~seed11 | 0xffff8e4b) & (seed11 | 0x71b4));
        int[] codes5 = new int[20];
        CodeReader reader5 = new CodeReader("");
        int length5 = 0;
        while (reader5.hasNext()) {
            int code = reader5.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // * binds tighter than ^, so offset is (position * key7) ^ key6, and the code point is
            // decoded + offset.
            int offset = length5 * key7 ^ key6;
            codes5[length5] = codec.encode((offset & decoded) + (decoded | offset));
            int carry = 1;
            while (carry != 0) {
                int sum = length5 ^ carry;
                carry = (length5 & carry) << 1;
                length5 = sum;
            }
        }
        String path6 = new String(codes5, 0, length5);
        int seed12 = RandomSource2.nextInt4();
        // The slot index is seed12 ^ 0xe5cedd90, using the complement of 0x1a31226f.
        paths[(~seed12 | 0x1a31226f) & (0xe5cedd90 | seed12)] = path6;
        int seed13 = SecureRandomSource.randomInt();
        short key8 = (short) (~seed13 & 0x6c25 | ~0x6c25 & seed13);
        int[] codes6 = new int[21];
        CodeReader reader6 = new CodeReader("");
        int length6 = 0;
        while (reader6.hasNext()) {
            int code = reader6.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // total is 2 * key8 after the carry loop, the second loop adds the position, and the
            // code point is decoded + total.
            int addend = key8;
            int total = addend;
            while (addend != 0) {
                int partial = total ^ addend;
                addend = (addend & total) << 1;
                total = partial;
            }
            int index = length6;
            while (index != 0) {
                int partial = total ^ index;
                index = (index & total) << 1;
                total = partial;
            }
            codes6[length6] = codec.encode((total & decoded) + (decoded | total));
            int carry = 1;
            while (carry != 0) {
                int sum = length6 ^ carry;
                carry = (length6 & carry) << 1;
                length6 = sum;
            }
        }
        String path7 = new String(codes6, 0, length6);
        int seed14 = Mt19937.nextInt();
        // The slot index is seed14 ^ 0x518f0cd5.
        paths[(~seed14 | 0xae70f32a) & (0x518f0cd5 | seed14)] = path7;
        int seed15 = RandomSource.getSeedInt();
        int mask6 = ~seed15 & 0xb2de817 | 0xf4d217e8 & seed15;
        int seed16 = RandomSource2.nextInt4();
        short key9 = (short) (mask6 & ~seed16 | ~mask6 & seed16);
        short key10 = (short) (RandomSource2.nextInt4() ^ 0xffffa0af);
        int[] codes7 = new int[21];
        CodeReader reader7 = new CodeReader("");
        int length7 = 0;
        while (reader7.hasNext()) {
            int code = reader7.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // shifted is decoded - (key9 + position), and the carry loop then adds key10.
            int total = key9;
            int addend = length7;
            while (addend != 0) {
                int partial = total ^ addend;
                addend = (addend & total) << 1;
                total = partial;
            }
            int shifted = decoded - total;
            int extra = key10;
            while (extra != 0) {
                int partial = shifted ^ extra;
                extra = (shifted & extra) << 1;
                shifted = partial;
            }
            codes7[length7] = codec.encode(shifted);
            length7 = (length7 | 1) + (length7 & 1);
        }
        paths[8] = new String(codes7, 0, length7);
        int seed17 = SeedMixer.nextInt();
        String path9 = CipherStrings.decode("",
                (short) ((~seed17 & 0xc54af82e | 0x3ab507d1 & seed17) ^ HashSeedSource.getHashSeedInt()));
        int seed18 = RandomSource.getSeedInt();
        // The slot index is seed18 ^ 0xf4d20c45.
        paths[(~seed18 | 0xb2df3ba) & (0xf4d20c45 | seed18)] = path9;
        int seed19 = RandomSource2.nextInt4();
        int mask7 = ~seed19 & 0xe5ceac56 | 0x1a3153a9 & seed19;
        short key11 = (short) (SecureRandomSource.randomInt() ^ 0xc36);
        int seed20 = SecureRandomSource.randomInt();
        short key12 = (short) (mask7 & ~seed20 | ~mask7 & seed20);
        int[] codes8 = new int[34];
        CodeReader reader8 = new CodeReader("");
        int length8 = 0;
        while (reader8.hasNext()) {
            int code = reader8.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[length8 % table.length];
            int step = length8 * key12;
            // Each character subtracts tableKey ^ (position * key12 + key11).
            codes8[length8] = codec.encode(decoded - (tableKey ^ (step & key11) + (step | key11)));
            length8++;
        }
        String path10 = new String(codes8, 0, length8);
        int seed21 = SeedProvider.intSeed();
        // The slot index is seed21 ^ 0x88711f2e.
        paths[(~seed21 | 0x778ee0d1) & (0x88711f2e | seed21)] = path10;
        int seed22 = SeedProvider.intSeed();
        short key13 = (short) (~seed22 & 0x37ea | ~0x37ea & seed22);
        int[] codes9 = new int[28];
        CodeReader reader9 = new CodeReader("");
        int length9 = 0;
        while (reader9.hasNext()) {
            int code = reader9.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // offset is 3 * key13 + position, and it is added to decoded.
            int offset = key13 + key13 + key13 + length9;
            codes9[length9] = codec.encode((offset & decoded) + (decoded | offset));
            length9++;
        }
        paths[11] = new String(codes9, 0, length9);
        int seed23 = RandomSource.getSeedInt();
        short key14 = (short) (Mt19937.nextInt() ^ 0x353c);
        // & binds tighter than ^, so key15 is (seed23 ^ 0xf4d2728c) ^ the Mersenne-twister value,
        // truncated to 16 bits.
        short key15 = (short) ((~seed23 | 0xb2d8d73) & (0xf4d2728c | seed23) ^ Mt19937.nextInt());
        int[] codes10 = new int[32];
        CodeReader reader10 = new CodeReader("");
        int length10 = 0;
        while (reader10.hasNext()) {
            int code = reader10.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[length10 % table.length];
            int doubled = key14 + key14;
            int step = length10 * key15;
            int offset = (doubled & step) + (doubled | step);
            // offset is 2 * key14 + position * key15, mixed is tableKey ^ offset, and the loop
            // adds decoded.
            int mixed = ~offset & tableKey | ~tableKey & offset;
            while (decoded != 0) {
                int partial = mixed ^ decoded;
                decoded = (mixed & decoded) << 1;
                mixed = partial;
            }
            codes10[length10] = codec.encode(mixed);
            length10++;
        }
        String path12 = new String(codes10, 0, length10);
        int seed24 = SecureRandomSource.randomInt();
        // The slot index is seed24 ^ 0x90874d80, since 0x6f78b27f is its complement.
        paths[~seed24 & 0x90874d80 | 0x6f78b27f & seed24] = path12;
        int mask8 = SeedMixer.nextInt() ^ 0x3ab55cd5;
        int seed25 = OffsetProvider.offset();
        short key16 = (short) (~seed25 & 0x1074 | ~0x1074 & seed25);
        short key17 = (short) (mask8 ^ OffsetProvider.offset());
        int[] codes11 = new int[34];
        CodeReader reader11 = new CodeReader("");
        int length11 = 0;
        while (reader11.hasNext()) {
            int code = reader11.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            int step = length11 * key17;
            // Each character subtracts (position * key17) ^ key16.
            codes11[length11] = codec.encode(decoded - ((~step | ~key16) & (step | key16)));
            length11 = (length11 | 1) + (length11 & 1);
        }
        String path13 = new String(codes11, 0, length11);
        int seed26 = RandomSource.getSeedInt();
        // The slot index is seed26 ^ 0xf4d20c41.
        paths[(~seed26 | 0xb2df3be) & (0xf4d20c41 | seed26)] = path13;
        int mask9 = RandomSource2.nextInt4() ^ 0x1a313899;
        int mask10 = SecureRandomSource.randomInt() ^ 0x6f7886f3;
        int seed27 = HashSeedSource.getHashSeedInt();
        // key18 is mask9 ^ seed27 and key19 is mask10 ^ seed28, both in 16 bits.
        short key18 = (short) (mask9 & ~seed27 | ~mask9 & seed27);
        int seed28 = HashSeedSource.getHashSeedInt();
        short key19 = (short) ((~mask10 | ~seed28) & (seed28 | mask10));
        int[] codes12 = new int[7];
        CodeReader reader12 = new CodeReader("");
        int length12 = 0;
        while (reader12.hasNext()) {
            int code = reader12.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // total is key18 + position. a_2.x receives total & decoded and total | decoded, which
            // sum to total + decoded, along with key19.
            int total = key18;
            int addend = length12;
            while (addend != 0) {
                int partial = total ^ addend;
                addend = (addend & total) << 1;
                total = partial;
            }
            codes12[length12] = a_2.x(total & decoded, decoded | total, key19, codec);
            length12++;
        }
        paths[14] = new String(codes12, 0, length12);
        short key20 = (short) (SeedMixer.nextInt() ^ 0x5e2d);
        int[] codes13 = new int[18];
        CodeReader reader13 = new CodeReader("");
        int length13 = 0;
        while (reader13.hasNext()) {
            int code = reader13.next();
            CharCodec codec = CharCodec.forCode(code);
            codes13[length13] = a_2.A(key20 & length13, key20 | length13, codec.decode(code), codec);
            int carry = 1;
            while (carry != 0) {
                int sum = length13 ^ carry;
                carry = (length13 & carry) << 1;
                length13 = sum;
            }
        }
        paths[15] = new String(codes13, 0, length13);
        int seed29 = RandomSource.getSeedInt();
        short key21 = (short) ((~seed29 | 0xffff8821) & (seed29 | 0x77de));
        int[] codes14 = new int[35];
        CodeReader reader14 = new CodeReader("");
        int length14 = 0;
        while (reader14.hasNext()) {
            int code = reader14.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // mixed is key21 ^ position, and the code point is decoded + mixed.
            int mixed = (key21 | length14) & (~key21 | ~length14);
            codes14[length14] = codec.encode((mixed & decoded) + (decoded | mixed));
            length14 = (length14 | 1) + (length14 & 1);
        }
        paths[16] = new String(codes14, 0, length14);
        int seed30 = HashSeedSource.getHashSeedInt();
        int mask11 = (~seed30 | 0x9071f50) & (0xf6f8e0af | seed30);
        short key22 = (short) (OffsetProvider.offset() ^ 0x7a2f);
        int seed31 = OffsetProvider.offset();
        short key23 = (short) (mask11 & ~seed31 | ~mask11 & seed31);
        int[] codes15 = new int[37];
        CodeReader reader15 = new CodeReader("");
        int length15 = 0;
        while (reader15.hasNext()) {
            int code = reader15.next();
            CharCodec codec = CharCodec.forCode(code);
            // key22 is the offset value ^ 0x7a2f, and key23 is mask11 ^ seed31. Both go to a_2.h
            // with the position and decoded value.
            codes15[length15] = a_2.h(key22, length15, codec.decode(code), key23, codec);
            length15++;
        }
        paths[17] = new String(codes15, 0, length15);
        int seed32 = RandomSource2.nextInt4();
        short key24 = (short) (~seed32 & ~0x1647 | 0x1647 & seed32);
        int[] codes16 = new int[28];
        CodeReader reader16 = new CodeReader("");
        int length16 = 0;
        while (reader16.hasNext()) {
            int code = reader16.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[length16 % table.length];
            int offset = (key24 & length16) + (key24 | length16);
            // Each character subtracts tableKey ^ (key24 + position).
            codes16[length16] = codec.encode(decoded - ((~tableKey | ~offset) & (tableKey | offset)));
            int carry = 1;
            while (carry != 0) {
                int sum = length16 ^ carry;
                carry = (length16 & carry) << 1;
                length16 = sum;
            }
        }
        String path18 = new String(codes16, 0, length16);
        int seed33 = SecureRandomSource.randomInt();
        // The slot index is seed33 ^ 0x90874d9e.
        paths[~seed33 & 0x90874d9e | 0x6f78b261 & seed33] = path18;
        short key25 = (short) (RandomSource.getSeedInt() ^ 0x75e8);
        int[] codes17 = new int[22];
        CodeReader reader17 = new CodeReader("");
        int length17 = 0;
        while (reader17.hasNext()) {
            int code = reader17.next();
            CharCodec codec = CharCodec.forCode(code);
            // Each character subtracts key25 ^ position.
            codes17[length17] = codec.encode(codec.decode(code) - ((key25 | length17) & (~key25 | ~length17)));
            length17++;
        }
        String path19 = new String(codes17, 0, length17);
        // The slot index is the mixer value ^ 0x3ab5703b.
        paths[SeedMixer.nextInt() ^ 0x3ab5703b] = path19;
        // Returns the array itself. Slots that no write reached remain null.
        return paths;
    }

    /**
     * Always false, so in runChecks' extra-check chain it neither sets found nor records a path.
     */
    private static boolean checkExtraFlagA(ChecksumCache checker) {
        return false;
    }

    /**
     * Always false; runChecks calls it only when the earlier checks found nothing, and it changes
     * nothing.
     */
    private static boolean checkExtraFlagB(ChecksumCache checker) {
        return false;
    }

    /**
     * Returns a decoded string. mask is the seed ^ 0x88715cad, key is mask ^ seed in 16 bits, and
     * each character subtracts 2 * key + position.
     */
    public static String decodeTag() {
        int mask = SeedProvider.intSeed() ^ 0x88715cad;
        int seed = RandomSource.getSeedInt();
        short key = (short) (mask & ~seed | ~mask & seed);
        int[] codes = new int[2];
        CodeReader reader = new CodeReader("");
        int length = 0;
        while (reader.hasNext()) {
            int code = reader.next();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            int total = key + key;
            int addend = length;
            while (addend != 0) {
                int partial = total ^ addend;
                addend = (total & addend) << 1;
                total = partial;
            }
            codes[length] = codec.encode(decoded - total);
            length = (length | 1) + (length & 1);
        }
        return new String(codes, 0, length);
    }

    /**
     * Always false, like the other two flag checks, so it never changes found.
     */
    private static boolean checkExtraFlagC(ChecksumCache checker) {
        return false;
    }

    // Hashes each enumerated path with the salt and reports the ones on the known list.
    private static boolean scanPaths(MessageDigest digest, Enumeration<String> enumeration, HashSet<ByteArrayKey> set, ChecksumCache checker) {
        // found becomes true on the first hit and stays true. The loop still runs over every
        // remaining element, so each matching path reaches checker.
        boolean found = false;
        while (enumeration.hasMoreElements()) {
            String path = enumeration.nextElement();
            // Resets the digest before each element so no bytes from the previous path carry over.
            digest.reset();
            int seed = SecureRandomSource.randomInt();
            short key = (short) ((~seed | 0xffffc54b) & (seed | 0x3ab4));
            int seed1 = SecureRandomSource.randomInt();
            short key1 = (short) ((~seed1 | 0xffffed70) & (seed1 | 0x128f));
            int[] codes = new int[25];
            CodeReader reader = new CodeReader("");
            int length = 0;
            while (reader.hasNext()) {
                int code = reader.next();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                short[] table = KeyTable.values;
                short tableKey = table[length % table.length];
                // total is 2 * key + position * key1 after the two carry loops. mixed is tableKey
                // ^ total, and the code point is decoded + mixed.
                int addend = key;
                int total = addend;
                while (addend != 0) {
                    int partial = total ^ addend;
                    addend = (addend & total) << 1;
                    total = partial;
                }
                int step = length * key1;
                while (step != 0) {
                    int partial = total ^ step;
                    step = (step & total) << 1;
                    total = partial;
                }
                int mixed = tableKey ^ total;
                codes[length] = codec.encode((mixed & decoded) + (decoded | mixed));
                length = (length | 1) + (length & 1);
            }
            String saltClassName = new String(codes, 0, length);
            short key2 = (short) (OffsetProvider.offset() ^ 0xa4d);
            short key3 = (short) (OffsetProvider.offset() ^ 0x6ce4);
            int[] codes1 = new int[2];
            CodeReader reader1 = new CodeReader("");
            int length1 = 0;
            while (reader1.hasNext()) {
                int code = reader1.next();
                CharCodec codec = CharCodec.forCode(code);
                // * binds tighter than ^, so each character subtracts (position * key3) ^ key2.
                codes1[length1] = codec.encode(codec.decode(code) - (length1 * key3 ^ key2));
                length1++;
            }
            String saltFieldName = new String(codes1, 0, length1);
            Object saltValue = null;
            try {
                // The salt is looked up again for every element. saltValue stays null if the class
                // or field cannot be read.
                Field declaredField = Class.forName(saltClassName).getDeclaredField(saltFieldName);
                declaredField.setAccessible(true);
                saltValue = declaredField.get(null);
            } catch (Throwable e) {}
            digest.update((byte[]) saltValue);
            // Salt bytes come first, then the path's bytes in the platform default charset.
            digest.update(path.getBytes());
            ByteArrayKey hash = new ByteArrayKey(digest.digest());
            // add returns false for a digest already in the set. A repeated path, or one the
            // caller already hashed into the same set, skips the lookup.
            if (set.add(hash)) {
                int seed2 = Mt19937.nextInt();
                short key4 = (short) ((~seed2 | 0xffffe38a) & (seed2 | 0x1c75));
                int seed3 = Mt19937.nextInt();
                short key5 = (short) (~seed3 & 0x2638 | ~0x2638 & seed3);
                int[] codes2 = new int[25];
                CodeReader reader2 = new CodeReader("");
                int length2 = 0;
                while (reader2.hasNext()) {
                    int code = reader2.next();
                    CharCodec codec = CharCodec.forCode(code);
                    int decoded = codec.decode(code);
                    // offset is key4 + position. a_2.x receives offset & decoded and offset |
                    // decoded, which sum to offset + decoded, together with key5.
                    int offset = key4 + length2;
                    codes2[length2] = a_2.x(offset & decoded, offset | decoded, key5, codec);
                    int carry = 1;
                    while (carry != 0) {
                        int sum = length2 ^ carry;
                        carry = (carry & length2) << 1;
                        length2 = sum;
                    }
                }
                String hashesClassName = new String(codes2, 0, length2);
                int seed4 = SecureRandomSource.randomInt();
                short key6 = (short) ((~seed4 | 0xffffcb42) & (seed4 | 0x34bd));
                int[] codes3 = new int[2];
                CodeReader reader3 = new CodeReader("");
                int length3 = 0;
                while (reader3.hasNext()) {
                    int code = reader3.next();
                    CharCodec codec = CharCodec.forCode(code);
                    int decoded = codec.decode(code);
                    // total is key6 + position, and it is subtracted from decoded.
                    int total = key6;
                    int addend = length3;
                    while (addend != 0) {
                        int partial = total ^ addend;
                        addend = (addend & total) << 1;
                        total = partial;
                    }
                    codes3[length3] = codec.encode(decoded - total);
                    length3 = (length3 | 1) + (length3 & 1);
                }
                String hashesFieldName = new String(codes3, 0, length3);
                Object hashesValue = null;
                try {
                    Field declaredField = Class.forName(hashesClassName).getDeclaredField(hashesFieldName);
                    declaredField.setAccessible(true);
                    hashesValue = null;
                    hashesValue = declaredField.get(null);
                } catch (Throwable e) {}
                // hashesValue must be a Set. A null left by a failed lookup throws
                // NullPointerException out of scanPaths.
                if (((Set) hashesValue).contains(hash)) {
                    checker.updateChecksum(path);
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * Each numbered accessor returns a new zero-length array, and buildKnownHashes wraps each
     * result in a ByteArrayKey.
     */
    public static byte[] knownHashBlob1() {
        return new byte[0];
    }

    public static byte[] knownHashBlob2() {
        return new byte[0];
    }

    public static byte[] knownHashBlob3() {
        return new byte[0];
    }

    public static byte[] knownHashBlob4() {
        return new byte[0];
    }

    public static byte[] knownHashBlob5() {
        return new byte[0];
    }

    public static byte[] knownHashBlob6() {
        return new byte[0];
    }

    public static byte[] knownHashBlob7() {
        return new byte[0];
    }

    public static byte[] knownHashBlob8() {
        return new byte[0];
    }

    public static byte[] knownHashBlob9() {
        return new byte[0];
    }

    public static byte[] knownHashBlob10() {
        return new byte[0];
    }

    public static byte[] knownHashBlob11() {
        return new byte[0];
    }

    public static byte[] knownHashBlob12() {
        return new byte[0];
    }

    public static byte[] knownHashBlob13() {
        return new byte[0];
    }

    public static byte[] knownHashBlob14() {
        return new byte[0];
    }

    public static byte[] knownHashBlob15() {
        return new byte[0];
    }

    public static byte[] knownHashBlob16() {
        return new byte[0];
    }

    public static byte[] knownHashBlob17() {
        return new byte[0];
    }

    public static byte[] knownHashBlob18() {
        return new byte[0];
    }

    public static byte[] knownHashBlob19() {
        return new byte[0];
    }

    public static byte[] knownHashBlob20() {
        return new byte[0];
    }

    public static byte[] knownHashBlob21() {
        return new byte[0];
    }

    public static byte[] knownHashBlob22() {
        return new byte[0];
    }

    public static byte[] knownHashBlob23() {
        return new byte[0];
    }

    public static byte[] knownHashBlob24() {
        return new byte[0];
    }

    public static byte[] knownHashBlob25() {
        return new byte[0];
    }

    public static byte[] knownHashBlob26() {
        return new byte[0];
    }

    public static byte[] knownHashBlob27() {
        return new byte[0];
    }

    public static byte[] knownHashBlob28() {
        return new byte[0];
    }

    public static byte[] knownHashBlob29() {
        return new byte[0];
    }

    public static byte[] knownHashBlob30() {
        return new byte[0];
    }

    public static byte[] knownHashBlob31() {
        return new byte[0];
    }

    public static byte[] knownHashBlob32() {
        return new byte[0];
    }

    public static byte[] knownHashBlob33() {
        return new byte[0];
    }

    public static byte[] knownHashBlob34() {
        return new byte[0];
    }

    public static byte[] knownHashBlob35() {
        return new byte[0];
    }

    public static byte[] knownHashBlob36() {
        return new byte[0];
    }

    public static byte[] knownHashBlob37() {
        return new byte[0];
    }

    public static byte[] knownHashBlob38() {
        return new byte[0];
    }

    public static byte[] knownHashBlob39() {
        return new byte[0];
    }

    public static byte[] knownHashBlob40() {
        return new byte[0];
    }

    public static byte[] knownHashBlob41() {
        return new byte[0];
    }

    public static byte[] knownHashBlob42() {
        return new byte[0];
    }

    public static byte[] knownHashBlob43() {
        return new byte[0];
    }

    public static byte[] knownHashBlob44() {
        return new byte[0];
    }

    public static byte[] knownHashBlob45() {
        return new byte[0];
    }

    public static byte[] knownHashBlob46() {
        return new byte[0];
    }

    public static byte[] knownHashBlob47() {
        return new byte[0];
    }

    public static byte[] knownHashBlob48() {
        return new byte[0];
    }

    public static byte[] knownHashBlob49() {
        return new byte[0];
    }

    public static byte[] knownHashBlob50() {
        return new byte[0];
    }

    public static byte[] knownHashBlob51() {
        return new byte[0];
    }

    public static byte[] knownHashBlob52() {
        return new byte[0];
    }

    public static byte[] knownHashBlob53() {
        return new byte[0];
    }

    public static byte[] knownHashBlob54() {
        return new byte[0];
    }

    public static byte[] knownHashBlob55() {
        return new byte[0];
    }

    public static byte[] knownHashBlob56() {
        return new byte[0];
    }

    public static byte[] knownHashBlob57() {
        return new byte[0];
    }

    public static byte[] knownHashBlob58() {
        return new byte[0];
    }

    public static byte[] knownHashBlob59() {
        return new byte[0];
    }

    public static byte[] knownHashBlob60() {
        return new byte[0];
    }

    public static byte[] knownHashBlob61() {
        return new byte[0];
    }

    public static byte[] knownHashBlob62() {
        return new byte[0];
    }

    public static byte[] knownHashBlob63() {
        return new byte[0];
    }

    public static byte[] knownHashBlob64() {
        return new byte[0];
    }

    public static byte[] knownHashBlob65() {
        return new byte[0];
    }

    public static byte[] knownHashBlob66() {
        return new byte[0];
    }

    public static byte[] knownHashBlob67() {
        return new byte[0];
    }

    public static byte[] knownHashBlob68() {
        return new byte[0];
    }

    public static byte[] knownHashBlob69() {
        return new byte[0];
    }

    public static byte[] knownHashBlob70() {
        return new byte[0];
    }

    public static byte[] knownHashBlob71() {
        return new byte[0];
    }

    public static byte[] knownHashBlob72() {
        return new byte[0];
    }

    public static byte[] knownHashBlob73() {
        return new byte[0];
    }

    /**
     * Last of the 74 accessors read by buildKnownHashes.
     */
    public static byte[] knownHashBlob74() {
        return new byte[0];
    }

    /**
     * At the call site T is inferred as RuntimeException. The cast to T is erased at run time, so
     * the original throwable, checked or not, is thrown unchanged, and the declared return value
     * is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
