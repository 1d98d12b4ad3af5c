/*
 * Runs a keyed two-word block transform whose round keys live in one int array. The constructor
 * passes the raw key to a method found by reflection and keeps the returned int[] as state.
 * processFinal mixes two input words through the keys from first to last, and processBlock walks
 * them from last to first with the inverse arithmetic. Helper calls inside these methods are
 * reflective, with names rebuilt character by character at run time, and each
 * InvocationTargetException is unwrapped so callers see the callee's own exception. config
 * supplies word size, rotation amounts, round count and output size, and reset scrambles state in
 * place.
 */
package vela.fornax.lupus.trace;

import com.pelnelin.pin.sdk.PathUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

/**
 * processBlock, processFinal and reset all share the one state array rather than copies, so a
 * reset between two calls changes the keys the later call uses.
 */
public class ReflectiveBlockCipher implements BlockTransform {
    /**
     * Round keys, one int each. It is set once from the constructor's reflective call, read by
     * processBlock from the highest index down and by processFinal from index 0 up, and XORed with
     * random values in place by reset. Its length fixes the number of rounds in both process
     * methods.
     */
    private final int[] state;
    /**
     * Source of wordSize, roundCount, firstRotation, secondRotation and blockSize. deriveRoundKeys
     * also calls a no-argument method on it to get the list of key lengths it accepts.
     */
    private final ValueHolder config;

    /**
     * Throws whatever the reflectively reached code throws, unwrapped, so a rejected key surfaces
     * as that code's own exception type.
     */
    public ReflectiveBlockCipher(byte[] key, ValueHolder config) throws Throwable {
        // config is assigned before the reflective call below, so an instance method invoked on
        // this during construction can already read it. state is assigned only after that call
        // returns, so reading state there would see null.
        this.config = config;
        // Class and method names are decoded at run time and resolved by reflection.
        int seed = SeedGenerator.nextSeed() ^ 0x7a17b83b;
        short classBase = (short) (seed ^ RandomSeedProvider.nextInt5());
        short classStep = (short) (RandomSeedProvider.nextInt5() ^ 0x4ed0);
        // The buffer holds at most 23 code points, and a longer decoded name would throw
        // ArrayIndexOutOfBoundsException inside the loop. The same limits recur below: 23 code
        // points for class names (26 in reset) and 2 for method names.
        int[] classChars = new int[23];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Each character goes through its CharShifter index and PathUtils.shiftCode together
            // with the base, its own position and the step, so position takes part in the result.
            classChars[classLength] = PathUtils.shiftCode(classBase, classLength, shifter.toIndex(codePoint), classStep, shifter);
            classLength++;
        }
        Class<?> cls = androidx.exifinterface.media.a_2.k(classChars, 0, classLength);
        int nameSeed = SeedGenerator.nextSeed();
        int saltSeed = Entropy.nextSeed() ^ 0xbb546f0b;
        short nameKey = (short) ((nameSeed ^ 0x7a17964e) ^ RandomSeedProvider.nextInt5());
        short nameSalt = (short) (saltSeed ^ RandomSeedProvider.nextInt5());
        // getDeclaredMethod sees only methods declared by cls itself, not inherited ones, and a
        // match needs exactly one byte[] parameter.
        Method m = cls.getDeclaredMethod(NameCipher.decode("", nameKey, nameSalt), byte[].class);
        Object roundKeys;
        try {
            // setAccessible(true) lets the call go through even when the method is private.
            m.setAccessible(true);
            // Invoked on this, so cls must be this class or one of its supertypes; otherwise
            // invoke throws IllegalArgumentException.
            roundKeys = m.invoke(this, key);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause keeps the exception type a direct call would have given. Every
            // reflective call in this class follows the same pattern.
            throw e.getCause();
        }
        // A result that is not an int[] ends construction with ClassCastException. A null result
        // leaves state null, and the process methods then fail on state.length.
        this.state = (int[]) roundKeys;
    }

    /**
     * Builds the round-key array from the key. The key length must equal one entry of the config's
     * length list. The last key word becomes keys[0], and the other words fill a circular buffer
     * w. Each later key comes from two rotations, by firstRotation of a buffer slot and by
     * secondRotation of the previous key. Word reads and rotations are all reflective calls.
     */
    private int[] deriveRoundKeys(byte[] key) throws Throwable {
        ValueHolder config = this.config;
        int classSeed = SeedGenerator.nextSeed() ^ 0x7a17d60d;
        short classBase = (short) (classSeed ^ SaltSource.nextSeed());
        int[] classChars = new int[23];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            classChars[classLength] = shifter.fromIndex(classBase + classLength + index);
            classLength++;
        }
        Class<?> configClass = androidx.exifinterface.media.a_2.k(classChars, 0, classLength);
        short nameKey = (short) ((SeedGenerator.nextSeed() ^ 0x7a17b719) ^ RandomSeedProvider.nextInt5());
        int[] nameChars = new int[2];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            nameChars[nameLength] = shifter.fromIndex(index - (nameKey + nameLength));
            nameLength++;
        }
        Method sizesGetter = androidx.exifinterface.media.a_2.y(nameChars, 0, nameLength, configClass, null);
        Object sizesResult;
        try {
            sizesGetter.setAccessible(true);
            // Invoked on config with no arguments. Its result is cast to int[] and compared entry
            // by entry with key.length.
            sizesResult = sizesGetter.invoke(config, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int[] widthList = (int[]) sizesResult;
        // The first entry equal to key.length wins and the method returns from inside the loop, so
        // a duplicate entry changes nothing. An empty list falls through to the exception below,
        // and a null one throws NullPointerException here.
        for (int val : widthList) {
            if (key.length == val) {
                ValueHolder holder = this.config;
                int wordSize = holder.wordSize;
                // Number of key words: a 16-byte key with wordSize 4 gives nk = 4. Integer
                // division drops trailing bytes when key.length is not a multiple of wordSize, and
                // wordSize 0 throws ArithmeticException.
                int nk = key.length / wordSize;
                // With roundCount 27 and nk 4, keyCount = 27 + 4 - 2 = 29. roundCount + nk - 2
                // must be at least 1: a negative value throws NegativeArraySizeException, and zero
                // makes the keys[0] store below fail.
                int keyCount = holder.roundCount + nk - 2;
                int[] keys = new int[keyCount];
                int lastWord = nk - 1;
                Class<?> cls = Class.forName(ClassNameCipher.decode("",
                        (short) (SeedGenerator.nextSeed() ^ 0xffff9175)));
                Class<?>[] loadTypes = {byte[].class, int.class, int.class};
                // Targets the key's last word: for nk 4 and wordSize 4 the offset is 3 * 4 = 12,
                // with length 4.
                Object[] loadArgs = {key, lastWord * wordSize, wordSize};
                int firstSeed = SaltSource.nextSeed();
                int secondSeed = SaltSource.nextSeed();
                Method m = cls.getDeclaredMethod(TextCipher.decodeName("", (short) (firstSeed ^ 0x3204),
                        (short) (secondSeed ^ 0x2508)), loadTypes);
                Object loaded;
                try {
                    m.setAccessible(true);
                    loaded = m.invoke(null, loadArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // keys[0] is taken straight from the key, and every later entry is computed by the
                // schedule loop.
                keys[0] = (Integer) loaded;
                int[] w = new int[nk];
                // The remaining key words are read from the end of the key towards its start.
                for (int i = 0; i < nk - 1; i++) {
                    // For nk 4, pass i = 0 reads offset 8 (word 2), i = 1 reads offset 4, and i =
                    // 2 reads offset 0. So w[0..2] hold words 2, 1 and 0, and w[3] stays 0 until
                    // the first schedule pass writes it. With nk 1 the loop is skipped and w[0]
                    // starts at 0.
                    int wordIndex = nk - i - 2;
                    Class<?> wordClass = Class.forName(SymbolCipher.decode("",
                            (short) (Entropy.nextSeed() ^ 0x35e5)));
                    Class<?>[] wordTypes = {byte[].class, int.class, int.class};
                    Object[] wordArgs = {key, wordIndex * wordSize, wordSize};
                    int wordSeed = RandomSeedProvider.nextInt5();
                    Method readWord = wordClass.getDeclaredMethod(TokenCipher.decodeName("",
                            (short) (wordSeed ^ 0x160e), (short) (RandomSeedProvider.nextInt5() ^ 0x4b3e)), wordTypes);
                    Object read;
                    try {
                        readWord.setAccessible(true);
                        read = readWord.invoke(null, wordArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    w[i] = (Integer) read;
                }
                // Produces keys[1] through keys[keyCount - 1], one per pass, using w as a circular
                // buffer of nk slots. Each pass reads slot i % nk and overwrites the slot just
                // before it.
                for (int i = 0; i < keyCount - 1; i++) {
                    // Equals (i - 1) mod nk without a negative remainder. For nk 4, i = 0 gives 3
                    // and i = 1 gives 0, so pass 3 reads w[3], which pass 0 wrote.
                    int target = (i + nk - 1) % nk;
                    int last = w[i % nk];
                    int firstShift = this.config.firstRotation;
                    Class<?> rotateClass = Class.forName(TextCipher.decodeClassName("",
                            (short) (SeedGenerator.nextSeed() ^ 0xffff8052)));
                    Class<?>[] rotateTypes = {int.class, int.class};
                    // The buffer slot read this pass is handed, with firstRotation, to an (int,
                    // int) method invoked on this.
                    Object[] rotateArgs = {last, firstShift};
                    short rotateKey = (short) (SeedGenerator.nextSeed() ^ 0xffffe9eb);
                    int[] rotateChars = new int[2];
                    CodePointReader rotateReader = new CodePointReader("");
                    int rotateLength = 0;
                    while (rotateReader.hasNext()) {
                        int codePoint = rotateReader.next();
                        CharShifter shifter = CharShifter.of(codePoint);
                        int index = shifter.toIndex(codePoint);
                        // Masks are indexed modulo the table length, so names longer than the
                        // table reuse its entries from the start.
                        short mask = MaskTable.masks[rotateLength % MaskTable.masks.length];
                        rotateChars[rotateLength] = shifter.fromIndex(index - (mask ^ (rotateKey + rotateLength)));
                        rotateLength++;
                    }
                    Method rotate = rotateClass.getDeclaredMethod(new String(rotateChars, 0, rotateLength), rotateTypes);
                    Object rotated;
                    try {
                        rotate.setAccessible(true);
                        rotated = rotate.invoke(this, rotateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int temp = (Integer) rotated + keys[i];
                    // The addition above wraps modulo 2^32. XOR with the pass index i makes passes
                    // differ even for equal inputs: pass 0 leaves temp unchanged, and pass 5 flips
                    // bits 0 and 2.
                    w[target] = temp ^ i;
                    int next = i + 1;
                    int prev = keys[i];
                    int secondShift = this.config.secondRotation;
                    Class<?> secondClass = Class.forName(MaskTable.decodeClassName("",
                            (short) (OffsetSource.nextSeed() ^ 0xdcb)));
                    Class<?>[] secondTypes = {int.class, int.class};
                    // The second rotation is applied to keys[i], the key produced by the previous
                    // pass, not to the buffer slot.
                    Object[] secondArgs = {prev, secondShift};
                    int labelSeed = SeedGenerator.nextSeed();
                    Method secondRotate = secondClass.getDeclaredMethod(TextCipher.decodeLabel("",
                            (short) (labelSeed ^ ~0x1722), (short) (SeedGenerator.nextSeed() ^ 0xffffc965)), secondTypes);
                    Object secondRotated;
                    try {
                        secondRotate.setAccessible(true);
                        secondRotated = secondRotate.invoke(this, secondArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int rotatedKey = (Integer) secondRotated;
                    // Uses w[target] after it has been overwritten above, so the two assignments
                    // cannot be swapped.
                    keys[next] = rotatedKey ^ w[target];
                }
                return keys;
            }
        }
        // Reached only when no listed length equals key.length. The message is a prefix, then the
        // list as Arrays.toString prints it (for example [16, 24, 32]), then a suffix.
        StringBuilder builder = new StringBuilder();
        short prefixKey = (short) (SeedGenerator.nextSeed() ^ ~0x6936);
        int[] prefixChars = new int[19];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            int doubled = prefixKey + prefixKey;
            prefixChars[prefixLength] = PathUtils.offsetCode(doubled & prefixKey, doubled | prefixKey, prefixLength, index, shifter);
            prefixLength++;
        }
        builder.append(new String(prefixChars, 0, prefixLength)).append(Arrays.toString(widthList));
        int firstSeed = Entropy.nextSeed();
        int secondSeed = Entropy.nextSeed();
        String message = builder.append(TokenCipher.decodeMessage("", (short) (firstSeed ^ 0x4a6a),
                (short) (secondSeed ^ 0x7f26))).toString();
        throw new IllegalArgumentException(message);
    }

    private int rotateRight(int val, int shift) {
        // Rotates right within wordSize * 8 bits. With wordSize 4, rotateRight(0x00000001, 8)
        // gives 0 | 0x01000000 = 0x01000000. Java masks int shift counts to five bits, so shift 0
        // yields val | val = val.
        return (val >>> shift) | (val << (config.wordSize * 8 - shift));
    }

    private int rotateLeft(int val, int shift) {
        // With wordSize 4, rotateLeft(0x80000000, 3) works out as 0x80000000 << 3 = 0 and
        // 0x80000000 >>> 29 = 4, so the result is 4.
        return (val << shift) | (val >>> (config.wordSize * 8 - shift));
    }

    @Override
    public int processBlock(byte[] input, int inputOffset, byte[] output, int outputOffset) throws Throwable {
        int size = config.wordSize;
        int mixSeed = MixSource.nextSeed() ^ 0xca40c82c;
        Class<?> cls = Class.forName(TokenCipher.decodeClassName("", (short) (SaltSource.nextSeed() ^ 0x1249),
                (short) (mixSeed ^ SaltSource.nextSeed())));
        Class<?>[] loadTypes = new Class<?>[3];
        Class<?> bytesType = byte[].class;
        loadTypes[0] = bytesType;
        Class<Integer> intType = int.class;
        loadTypes[1] = intType;
        loadTypes[OffsetSource.nextSeed() ^ 0x947e3ba8] = intType;
        Object[] loadArgs = new Object[3];
        loadArgs[0] = input;
        loadArgs[1] = inputOffset;
        loadArgs[SaltSource.nextSeed() ^ 0x116938c4] = size;
        int nonce = NonceSource.nextSeed() ^ 0xd98bbaea;
        int firstSeed = SaltSource.nextSeed();
        int secondSeed = SaltSource.nextSeed();
        Method m = cls.getDeclaredMethod(FieldCipher.decode("", (short) (firstSeed ^ 0x7a30),
                (short) (nonce ^ secondSeed)), loadTypes);
        Object loadBlocksObj;
        try {
            m.setAccessible(true);
            // Invoked statically with input, inputOffset and size. Its int result is the first
            // value of the pair.
            loadBlocksObj = m.invoke(null, loadArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int extractedBlock = (Integer) loadBlocksObj;
        int typeSeed = MixSource.nextSeed();
        Class<?> secondClass = Class.forName(MaskTable.decodeTypeName("", (short) (typeSeed ^ ~0x58d9)));
        Class<?>[] secondTypes = {bytesType, intType, intType};
        // The second value starts right after the first, at inputOffset + size.
        Object[] secondArgs = {input, inputOffset + size, size};
        short nameKey = (short) (Entropy.nextSeed() ^ 0x7552);
        int[] nameChars = new int[2];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            nameChars[nameLength] = shifter.fromIndex((nameLength ^ nameKey) + index);
            nameLength++;
        }
        Method secondLoader = secondClass.getDeclaredMethod(new String(nameChars, 0, nameLength), secondTypes);
        Object t0;
        try {
            secondLoader.setAccessible(true);
            t0 = secondLoader.invoke(null, secondArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int t = (Integer) t0;
        // Rounds run over the round keys in reverse order.
        int round = state.length;
        // Pre-decrement makes the first pass use index state.length - 1 and the last pass use
        // index 0. With an empty state no pass runs, and the two input ints go straight to the
        // write calls.
        while (--round >= 0) {
            // Each pass undoes one processFinal pass if the two (int, int) methods resolved here
            // invert the ones processFinal resolves for the same amounts. processFinal sets x' =
            // rot2(x) ^ t', so here x is recovered from x' ^ t'.
            int mixed = extractedBlock ^ t;
            int secondShift = config.secondRotation;
            short classBase = (short) (RandomSeedProvider.nextInt5() ^ 0x172f);
            short classOffset = (short) (RandomSeedProvider.nextInt5() ^ 0x2961);
            int[] classChars = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.toIndex(codePoint);
                classChars[classLength] = shifter.fromIndex(classBase + classLength + index - classOffset);
                classLength++;
            }
            Class<?> rotateClass = androidx.exifinterface.media.a_2.k(classChars, 0, classLength);
            Class<?>[] rotateTypes = {int.class, int.class};
            Object[] rotateArgs = {mixed, secondShift};
            int firstPad = PadSource.nextSeed();
            int secondPad = PadSource.nextSeed();
            Method rotate = rotateClass.getDeclaredMethod(NameCipher.decode("", (short) (firstPad ^ ~0x4d58),
                    (short) (secondPad ^ ~0x6b64)), rotateTypes);
            Object rotated;
            try {
                rotate.setAccessible(true);
                rotated = rotate.invoke(this, rotateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            extractedBlock = (Integer) rotated;
            int roundKey = state[round];
            // Mirrors t' = (rot1(t) + x) ^ k in reverse. The key is XORed off first, then the new
            // extractedBlock is subtracted with wrap-around modulo 2^32, and the result goes with
            // firstRotation to the second (int, int) method.
            int difference = (t ^ roundKey) - extractedBlock;
            int firstShift = config.firstRotation;
            short otherBase = (short) (OffsetSource.nextSeed() ^ 0x7d20);
            int[] otherChars = new int[23];
            CodePointReader otherReader = new CodePointReader("");
            int otherLength = 0;
            while (otherReader.hasNext()) {
                int codePoint = otherReader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.toIndex(codePoint);
                otherChars[otherLength] = shifter.fromIndex(otherBase + otherLength + index);
                otherLength++;
            }
            Class<?> otherClass = androidx.exifinterface.media.a_2.k(otherChars, 0, otherLength);
            Class<?>[] otherTypes = {int.class, int.class};
            Object[] otherArgs = {difference, firstShift};
            Method rotateBack = otherClass.getDeclaredMethod(MaskTable.decodeName("",
                    (short) (PadSource.nextSeed() ^ 0xffffca44)), otherTypes);
            Object rotatedBack;
            try {
                rotateBack.setAccessible(true);
                rotatedBack = rotateBack.invoke(this, otherArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // t is updated after extractedBlock because the subtraction above needs the new
            // extractedBlock.
            t = (Integer) rotatedBack;
        }
        short writerBase = (short) (RandomSeedProvider.nextInt5() ^ 0x3fa9);
        int[] writerChars = new int[23];
        CodePointReader writerReader = new CodePointReader("");
        int writerLength = 0;
        while (writerReader.hasNext()) {
            int codePoint = writerReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            short mask = MaskTable.masks[writerLength % MaskTable.masks.length];
            int shifted = writerBase + writerBase + writerLength;
            writerChars[writerLength] = shifter.fromIndex((mask ^ shifted) + index);
            writerLength++;
        }
        Class<?> writerClass = androidx.exifinterface.media.a_2.k(writerChars, 0, writerLength);
        Class<?>[] writeTypes = {int.class, bytesType, int.class, int.class};
        // The first output value is extractedBlock, written at outputOffset with size as its
        // length.
        Object[] writeArgs = {extractedBlock, output, outputOffset, size};
        short writeKey = (short) (RandomSeedProvider.nextInt5() ^ 0x1b60);
        short writeStep = (short) (RandomSeedProvider.nextInt5() ^ 0x2f84);
        int[] writeChars = new int[2];
        CodePointReader writeReader = new CodePointReader("");
        int writeLength = 0;
        while (writeReader.hasNext()) {
            int codePoint = writeReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            writeChars[writeLength] = PathUtils.maskCode(writeKey & writeLength, writeKey | writeLength,
                    shifter.toIndex(codePoint), writeStep, shifter);
            writeLength++;
        }
        Method write = writerClass.getDeclaredMethod(new String(writeChars, 0, writeLength), writeTypes);
        try {
            write.setAccessible(true);
            write.invoke(null, writeArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int secondOffset = outputOffset + size;
        short secondKey = (short) (NonceSource.nextSeed() ^ 0xffff8203);
        int[] secondChars = new int[23];
        CodePointReader secondReader = new CodePointReader("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            secondChars[secondLength] = shifter.fromIndex(shifter.toIndex(codePoint) - (secondLength ^ secondKey));
            secondLength++;
        }
        Class<?> secondWriter = androidx.exifinterface.media.a_2.k(secondChars, 0, secondLength);
        Class<?>[] secondWriteTypes = {int.class, bytesType, int.class, int.class};
        // t goes to outputOffset + size, matching where the second value was read from.
        Object[] secondWriteArgs = {t, output, secondOffset, size};
        int firstMix = MixSource.nextSeed();
        int secondMix = MixSource.nextSeed();
        Method secondWrite = secondWriter.getDeclaredMethod(TokenCipher.decodeName("", (short) (firstMix ^ ~0x36e),
                (short) (secondMix ^ ~0x206c)), secondWriteTypes);
        try {
            secondWrite.setAccessible(true);
            secondWrite.invoke(null, secondWriteArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Reports 2 * wordSize. It does not read config.blockSize, which is what getOutputSize
        // returns.
        return size * 2;
    }

    @Override
    public int processFinal(byte[] input, int inputOffset, byte[] output, int outputOffset) throws Throwable {
        int size = config.wordSize;
        int classSeed = MixSource.nextSeed();
        Class<?> cls = Class.forName(TextCipher.decodeClassName("", (short) (classSeed ^ ~0x3c68)));
        Class<?>[] loadTypes = new Class<?>[3];
        Class<?> bytesType = byte[].class;
        loadTypes[0] = bytesType;
        Class<?> intType = loadTypes[1] = int.class;
        loadTypes[SaltSource.nextSeed() ^ 0x116938c4] = intType;
        Object[] loadArgs = new Object[RandomSeedProvider.nextInt5() ^ 0x5bbd49ce];
        loadArgs[0] = input;
        loadArgs[1] = inputOffset;
        loadArgs[Entropy.nextSeed() ^ 0xbb541786] = size;
        int padSeed = PadSource.nextSeed() ^ 0x3f64f97e;
        short nameKey = (short) (padSeed ^ OffsetSource.nextSeed());
        int[] nameChars = new int[2];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            short mask = MaskTable.masks[nameLength % MaskTable.masks.length];
            nameChars[nameLength] = shifter.fromIndex(index - (mask ^ (nameKey + nameLength)));
            nameLength++;
        }
        Method m = cls.getDeclaredMethod(new String(nameChars, 0, nameLength), loadTypes);
        Object loadBlocksObj;
        try {
            m.setAccessible(true);
            loadBlocksObj = m.invoke(null, loadArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int extractedBlock = (Integer) loadBlocksObj;
        Class<?> secondClass = Class.forName(MaskTable.decodeClassName("", (short) (SaltSource.nextSeed() ^ 0x1d40)));
        Class<?>[] secondTypes = {bytesType, int.class, int.class};
        Object[] secondArgs = {input, inputOffset + size, size};
        short labelKey = (short) (MixSource.nextSeed() ^ 0xffffe88e);
        int labelSeed = MixSource.nextSeed();
        Method secondLoader = secondClass.getDeclaredMethod(TextCipher.decodeLabel("", labelKey,
                (short) (labelSeed ^ ~0x3528)), secondTypes);
        Object t0;
        try {
            secondLoader.setAccessible(true);
            t0 = secondLoader.invoke(null, secondArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // t holds the second input value, read from inputOffset + size.
        int t = (Integer) t0;
        int[] roundKeys = this.state;
        int length = roundKeys.length;
        int round = 0;
        // One pass per round key. With an empty state the loop is skipped and the input values are
        // written back as read.
        while (round < length) {
            int roundKey = roundKeys[round];
            int firstShift = config.firstRotation;
            Class<?> rotateClass = Class.forName(TextCipher.decodeTypeName("",
                    (short) (RandomSeedProvider.nextInt5() ^ 0x76ac)));
            Class<?>[] rotateTypes = {int.class, int.class};
            Object[] rotateArgs = {t, firstShift};
            short rotateBase = (short) (RandomSeedProvider.nextInt5() ^ 0x7d13);
            short rotateOffset = (short) (RandomSeedProvider.nextInt5() ^ 0x14db);
            int[] rotateChars = new int[2];
            CodePointReader rotateReader = new CodePointReader("");
            int rotateLength = 0;
            while (rotateReader.hasNext()) {
                int codePoint = rotateReader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.toIndex(codePoint);
                rotateChars[rotateLength] = shifter.fromIndex(index - (rotateBase + rotateLength) + rotateOffset);
                rotateLength++;
            }
            Method rotate = rotateClass.getDeclaredMethod(new String(rotateChars, 0, rotateLength), rotateTypes);
            Object rotated;
            try {
                rotate.setAccessible(true);
                rotated = rotate.invoke(this, rotateArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int mixed = (Integer) rotated;
            // t' = (rot1(t) + x) ^ k, where the addition wraps modulo 2^32 before the key is XORed
            // in. With rot1(t) = 0xFFFFFFFF, x = 2 and k = 0, the sum wraps to 1, so t' = 1.
            t = (mixed + extractedBlock) ^ roundKey;
            int secondShift = config.secondRotation;
            short classBase = (short) (PadSource.nextSeed() ^ 0xffffe319);
            short classStep = (short) (PadSource.nextSeed() ^ ~0xb97);
            int[] classChars = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.toIndex(codePoint);
                short mask = MaskTable.masks[classLength % MaskTable.masks.length];
                int shifted = classBase + classBase + classLength * classStep;
                classChars[classLength] = shifter.fromIndex((shifted ^ mask) + index);
                classLength++;
            }
            Class<?> otherClass = androidx.exifinterface.media.a_2.k(classChars, 0, classLength);
            Class<?>[] otherTypes = {int.class, int.class};
            Object[] otherArgs = {extractedBlock, secondShift};
            short methodBase = (short) (Entropy.nextSeed() ^ 0xd6d);
            short methodStep = (short) (Entropy.nextSeed() ^ 0x720);
            int[] methodChars = new int[2];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int value = methodBase + methodLength + shifter.toIndex(codePoint);
                methodChars[methodLength] = shifter.fromIndex(value + methodStep);
                methodLength++;
            }
            Method secondRotate = otherClass.getDeclaredMethod(new String(methodChars, 0, methodLength), otherTypes);
            Object secondRotated;
            try {
                secondRotate.setAccessible(true);
                secondRotated = secondRotate.invoke(this, otherArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Uses the t computed earlier in this same pass, so the two updates depend on their
            // order. processBlock undoes them in the opposite order.
            extractedBlock = (Integer) secondRotated ^ t;
            round++;
        }
        short writerBase = (short) (NonceSource.nextSeed() ^ ~0x4cfd);
        int[] writerChars = new int[23];
        CodePointReader writerReader = new CodePointReader("");
        int writerLength = 0;
        while (writerReader.hasNext()) {
            int codePoint = writerReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            writerChars[writerLength] = shifter.fromIndex(index - (writerBase + writerBase + writerLength));
            writerLength++;
        }
        Class<?> writerClass = androidx.exifinterface.media.a_2.k(writerChars, 0, writerLength);
        Class<?>[] writeTypes = {int.class, bytesType, int.class, int.class};
        // extractedBlock goes to outputOffset and t to outputOffset + size, the same positions
        // processBlock reads them from.
        Object[] writeArgs = {extractedBlock, output, outputOffset, size};
        Method write = writerClass.getDeclaredMethod(MemberCipher.decode("",
                (short) (NonceSource.nextSeed() ^ ~0x6f5b)), writeTypes);
        try {
            write.setAccessible(true);
            write.invoke(null, writeArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int secondOffset = outputOffset + size;
        short secondBase = (short) (SeedGenerator.nextSeed() ^ ~0x629a);
        short secondStep = (short) (SeedGenerator.nextSeed() ^ ~0x364e);
        int[] secondChars = new int[23];
        CodePointReader secondReader = new CodePointReader("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            secondChars[secondLength] = PathUtils.shiftCode(secondBase, secondLength, shifter.toIndex(codePoint), secondStep, shifter);
            secondLength++;
        }
        Class<?> secondWriter = androidx.exifinterface.media.a_2.k(secondChars, 0, secondLength);
        Class<?>[] secondWriteTypes = {int.class, bytesType, int.class, int.class};
        Object[] secondWriteArgs = {t, output, secondOffset, size};
        int firstSeed = Entropy.nextSeed();
        int secondSeed = Entropy.nextSeed();
        Method secondWrite = secondWriter.getDeclaredMethod(NameCipher.decode("", (short) (firstSeed ^ 0x17b3),
                (short) (secondSeed ^ 0x365e)), secondWriteTypes);
        try {
            secondWrite.setAccessible(true);
            secondWrite.invoke(null, secondWriteArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return size * 2;
    }

    @Override
    public int getOutputSize() {
        // Taken directly from config.blockSize. It is not derived from wordSize, unlike the counts
        // the process methods return.
        return config.blockSize;
    }

    @Override
    public void reset() throws Throwable {
        short classBase = (short) (NonceSource.nextSeed() ^ ~0x14ae);
        int[] classChars = new int[26];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int index = shifter.toIndex(codePoint);
            classChars[classLength] = shifter.fromIndex(classBase + classLength + index);
            classLength++;
        }
        Constructor<?> constructor = kotlinx.datetime.serializers.a_2.e(classChars, 0, classLength, null);
        Object t0;
        try {
            constructor.setAccessible(true);
            // The instance is created with no constructor arguments.
            t0 = constructor.newInstance((Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // If the constructed object is not a SecureRandom, this throws ClassCastException before
        // state is touched.
        Random random = (SecureRandom) t0;
        // Each element gets its own nextInt() value, and an empty state leaves nothing to change.
        for (int i = 0; i < state.length; i++) {
            state[i] ^= random.nextInt();
        }
    }
}
