/*
 * Encrypts and decrypts fixed-size two-word blocks with an add-rotate-xor scheme behind the
 * StreamCipher interface. The constructor expands a key into an int array of round keys, update
 * runs those keys forward over one block, and doFinal runs them backward. Every helper it calls,
 * from byte readers and writers to rotations and the key schedule, is reached through reflection:
 * a class and a method name are rebuilt from code points at the call site, looked up, made
 * accessible and invoked, and InvocationTargetException is unwrapped to its cause. params is
 * read-only state used throughout, roundKeys is the one mutable array shared by update, doFinal
 * and reset, and each block is laid out as y then x, each half bytes long.
 */
package orion.acquila.libra.nk;

import androidx.exifinterface.media.a_2;

import orion.acquila.libra.net.*;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

/**
 * Add-rotate-xor block cipher. Its helper classes and methods are resolved
 * reflectively from encoded names, so this class and its methods xR, KR and vR
 * keep the names those lookups expect.
 */
public class gw implements StreamCipher
{
    /**
     * Cipher geometry read on every call: half is the byte width of each of the two words, alpha
     * and beta are the two rotation amounts, offset together with the key's word count sets how
     * many round keys the schedule yields, and size is what getOutputSize reports.
     */
    private final xm params;
    /**
     * Filled once by the constructor from the key schedule's result; update walks it from index 0
     * upward, doFinal from the last index downward, and reset XORs random values into this same
     * array in place, so blocks after a reset use the altered keys.
     */
    private final int[] roundKeys;

    public gw(byte[] keyBytes, xm params) throws Throwable
    {
        // Assigned before the reflective call below because that call runs an instance method on
        // this object, and the key schedule in this class reads this.params for word size,
        // rotation amounts and accepted key sizes.
        this.params = params;
        int seed = AlphaSeed.value();
        int mixedSeed = AlphaSeed.value() ^ 0x887119d3;
        // Base and step for the class-name loop are recomputed from the seed classes on each
        // construction rather than stored.
        short classBase = (short) (seed ^ 0x88716ad5 ^ BetaSeed.value());
        int otherSeed = BetaSeed.value();
        short classStep = (short) (mixedSeed ^ otherSeed);
        // Holds at most 25 code points; a longer source string would overrun the array and throw
        // ArrayIndexOutOfBoundsException.
        int[] classChars = new int[25];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            // Each mapped value is shifted by (index × step) XOR base, so the same source
            // character yields a different result at each position.
            classChars[classLength] = mapper.fromValue(((classLength * classStep) ^ classBase) + value);
            classLength++;
        }
        // The Class returned here only serves as the owner for the getDeclaredMethod lookup below.
        Class expanderClass = a_2.k(classChars, 0, classLength);
        // The lookup matches exactly one byte[] parameter, so the resolved method must take the
        // raw key array and nothing else.
        Class[] parameterTypes = {byte[].class};
        Object[] arguments = {keyBytes};
        short nameBase = (short) (GammaSeed.value() ^ 0xffffcc72);
        int[] nameChars = new int[2];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            // Each code point is offset by twice nameBase plus its index; the name buffer holds
            // two code points.
            nameChars[nameLength] = mapper.fromValue(nameBase + nameBase + nameLength + value);
            nameLength++;
        }
        // Expands the key through the reflectively resolved key schedule
        Method expandMethod = expanderClass.getDeclaredMethod(new String(nameChars, 0, nameLength), parameterTypes);
        Object result;
        try {
            // Needed because getDeclaredMethod can return a private method, and invoking one
            // without setAccessible throws IllegalAccessException.
            expandMethod.setAccessible(true);
            // Invoked on this rather than statically, so the method runs against the params
            // already assigned above.
            result = expandMethod.invoke(this, arguments);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause lets callers see the target's own exception, such as the
            // IllegalArgumentException raised for an unsupported key length, instead of the
            // reflection wrapper.
            throw e.getCause();
        }
        // The cast assumes the target returns int[]; any other result type throws
        // ClassCastException and construction fails before roundKeys is set.
        roundKeys = (int[]) result;
    }

    // Rotates right within a word of params.half bytes; looked up reflectively by name.
    private int KR(int value, int distance) {
        // The shift count is half*8 - distance because * and - bind tighter than the shifts; for
        // half 4 and distance 8, 0x12345678 becomes 0x78000000 | 0x00123456 = 0x78123456. Java
        // uses only the low five bits of an int shift count.
        return value << params.half * 8 - distance | value >>> distance;
    }

    // Rotates left within a word of params.half bytes; looked up reflectively by name.
    private int vR(int value, int distance) {
        // Mirror of KR: with half 4 and distance 8, 0x12345678 >>> 24 gives 0x12 and << 8 gives
        // 0x34567800, so the result is 0x34567812, which KR by the same distance turns back into
        // 0x12345678.
        return value >>> params.half * 8 - distance | value << distance;
    }

    // Key schedule; looked up reflectively by name.
    private int[] xR(byte[] key) throws Throwable
    {
        // Captured so the key-size method resolved below is invoked on this cipher's own params
        // object.
        xm keyParams = this.params;
        int seed = DeltaSeed.value();
        short classBase = (short) (seed ^ 0x3bfd);
        int stepSeed = DeltaSeed.value();
        short classStep = (short) (stepSeed ^ 0x599e);
        int[] classChars = new int[25];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            // Each class-name code point goes through a_2.D with the base ANDed and ORed with the
            // position, the mapped value and the step.
            classChars[classLength] = a_2.D(classBase & classLength, classBase | classLength, mapper.toValue(codePoint), classStep, mapper);
            classLength++;
        }
        Class paramsClass = a_2.k(classChars, 0, classLength);
        short nameBase = (short) (AlphaSeed.value() ^ 0x159);
        int[] nameChars = new int[2];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            nameChars[nameLength] = mapper.fromValue(nameBase + nameLength + value);
            nameLength++;
        }
        // Supported key lengths in bytes
        Method keySizesMethod = a_2.y(nameChars, 0, nameLength, paramsClass, null);
        Object result;
        try {
            keySizesMethod.setAccessible(true);
            // Called with no arguments on keyParams; a null result would make the for-each below
            // throw NullPointerException.
            result = keySizesMethod.invoke(keyParams, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int[] keySizes = (int[]) result;
        // Only an exact length match proceeds; duplicates in keySizes are harmless since the first
        // match returns, and an empty array falls straight through to the exception.
        for (int keySize : keySizes) {
            if (key.length == keySize) {
                xm blockParams = this.params;
                int wordSize = blockParams.half;
                // Integer division drops any trailing bytes beyond a whole number of words; for
                // half 4 and a 16-byte key, keyWords is 4.
                int keyWords = key.length / wordSize;
                int total = blockParams.offset + keyWords;
                // keys gets offset + keyWords - 2 slots; the round loop writes indices 1 through
                // total - 3, so with keys[0] every slot is filled. For example offset 26 and 4 key
                // words give total 30, 28 keys and rounds 0 to 26.
                int[] keys = new int[total - 2];
                // The last word of the key becomes keys[0]: with half 4 and 16 bytes it is read
                // from bytes 12 to 15.
                int firstWordOffset = (keyWords - 1) * wordSize;
                int readSeed = EpsilonSeed.value();
                short readBase = (short) (readSeed ^ 0x4a8);
                int readStepSeed = EpsilonSeed.value();
                short readStep = (short) (readStepSeed ^ 0x7d1a);
                int[] readClassChars = new int[25];
                CodePointReader readClassReader = new CodePointReader("");
                int readClassLength = 0;
                while (readClassReader.hasNext()) {
                    int codePoint = readClassReader.next();
                    CodePointMapper mapper = CodePointMapper.of(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] table = ShortTable.entries;
                    // Each code point is shifted down by the ShortTable entry, cycled by index
                    // modulo the table length, XORed with index × step + base.
                    readClassChars[readClassLength] = mapper.fromValue(value - (table[readClassLength % table.length] ^ (readClassLength * readStep + readBase)));
                    readClassLength++;
                }
                Class readerClass = a_2.k(readClassChars, 0, readClassLength);
                Class[] readTypes = new Class[3];
                Class byteArrayClass = byte[].class;
                readTypes[0] = byteArrayClass;
                // Parameter list (byte[], int, int) to match a reader taking array, offset and
                // length.
                readTypes[2] = readTypes[1] = int.class;
                Object[] readArguments = {key, firstWordOffset, wordSize};
                short readNameBase = (short) (GammaSeed.value() ^ 0xfffff596);
                int[] readNameChars = new int[2];
                CodePointReader readNameReader = new CodePointReader("");
                int readNameLength = 0;
                while (readNameReader.hasNext()) {
                    int codePoint = readNameReader.next();
                    CodePointMapper mapper = CodePointMapper.of(codePoint);
                    int value = mapper.toValue(codePoint);
                    int tripled = readNameBase + readNameBase + readNameBase;
                    readNameChars[readNameLength] = a_2.C(tripled & readNameLength, tripled | readNameLength, value, mapper);
                    readNameLength++;
                }
                Method readMethod = readerClass.getDeclaredMethod(new String(readNameChars, 0, readNameLength), readTypes);
                Object readResult;
                try {
                    readMethod.setAccessible(true);
                    // The null receiver means the resolved reader has to be static, otherwise
                    // invoke throws NullPointerException; its Integer result is unboxed into
                    // keys[0].
                    readResult = readMethod.invoke(null, readArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                keys[0] = (Integer) readResult;
                // words has keyWords slots but only the first keyWords - 1 are loaded here; the
                // last starts at 0 and is first written in round 0.
                int[] words = new int[keyWords];
                // Loads the remaining key words from the end toward the start: with 4 words of 4
                // bytes, wordIndex 0, 1 and 2 read offsets 8, 4 and 0.
                for (int wordIndex = 0; wordIndex < keyWords - 1; wordIndex++) {
                    int wordSeed = DeltaSeed.value();
                    // The reader class is resolved through Class.forName on every iteration, from
                    // a name built by PairKeyDecoder with two seed-derived keys.
                    Class<?> wordReaderClass = Class.forName(PairKeyDecoder.decode("",
                            (short) (wordSeed ^ 0x2a38), (short) (DeltaSeed.value() ^ 0xf5c)));
                    Class[] wordTypes = new Class[3];
                    wordTypes[0] = byteArrayClass;
                    wordTypes[2] = wordTypes[1] = int.class;
                    Object[] wordArguments = {key, (keyWords - wordIndex - 2) * wordSize, wordSize};
                    int wordBaseSeed = ZetaSeed.value();
                    short wordNameBase = (short) (wordBaseSeed ^ 0xffff8740);
                    int wordStepSeed = ZetaSeed.value();
                    short wordNameStep = (short) (wordStepSeed ^ 0xffff874d);
                    int[] wordNameChars = new int[2];
                    CodePointReader wordNameReader = new CodePointReader("");
                    int wordNameLength = 0;
                    while (wordNameReader.hasNext()) {
                        int codePoint = wordNameReader.next();
                        CodePointMapper mapper = CodePointMapper.of(codePoint);
                        // Each code point is shifted down by (index × step) XOR base.
                        wordNameChars[wordNameLength] = mapper.fromValue(mapper.toValue(codePoint) - (wordNameLength * wordNameStep ^ wordNameBase));
                        wordNameLength++;
                    }
                    Method wordMethod = wordReaderClass.getDeclaredMethod(new String(wordNameChars, 0, wordNameLength), wordTypes);
                    Object wordResult;
                    try {
                        wordMethod.setAccessible(true);
                        wordResult = wordMethod.invoke(null, wordArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    words[wordIndex] = (Integer) wordResult;
                }
                // Runs total - 3 rounds, each deriving the next round key from the current one and
                // one key word.
                for (int round = 0; round < total - 3; round++) {
                    // words acts as a ring: round r reads slot r mod keyWords and writes slot (r -
                    // 1) mod keyWords, the slot read in the previous round. With keyWords 4, round
                    // 0 reads 0 and writes 3, round 1 reads 1 and writes 0, and round 3 reads the
                    // value written in round 0.
                    int wordSlot = (round + keyWords - 1) % keyWords;
                    int word = words[round % keyWords];
                    int alpha = this.params.alpha;
                    int rotateSeed = GammaSeed.value();
                    short rotateBase = (short) ~(rotateSeed ^ 0x44c9);
                    int rotateStepSeed = GammaSeed.value();
                    short rotateStep = (short) (rotateStepSeed ^ 0xffffc6d3);
                    int[] rotateClassChars = new int[25];
                    CodePointReader rotateClassReader = new CodePointReader("");
                    int rotateClassLength = 0;
                    while (rotateClassReader.hasNext()) {
                        int codePoint = rotateClassReader.next();
                        CodePointMapper mapper = CodePointMapper.of(codePoint);
                        int value = mapper.toValue(codePoint);
                        int offset = rotateBase + rotateClassLength;
                        // Each code point goes through a_2.x with base + index ANDed and ORed with
                        // the mapped value, plus the step.
                        rotateClassChars[rotateClassLength] = a_2.x(offset & value, offset | value, rotateStep, mapper);
                        rotateClassLength++;
                    }
                    Class rotateRightClass = a_2.k(rotateClassChars, 0, rotateClassLength);
                    Class[] rotateTypes = new Class[2];
                    rotateTypes[1] = rotateTypes[0] = int.class;
                    Object[] rotateArguments = {word, alpha};
                    short rotateNameBase = (short) (DeltaSeed.value() ^ 0x7a0b);
                    int[] rotateNameChars = new int[2];
                    CodePointReader rotateNameReader = new CodePointReader("");
                    int rotateNameLength = 0;
                    while (rotateNameReader.hasNext()) {
                        int codePoint = rotateNameReader.next();
                        CodePointMapper mapper = CodePointMapper.of(codePoint);
                        int value = mapper.toValue(codePoint);
                        rotateNameChars[rotateNameLength] = mapper.fromValue(value - (rotateNameBase + rotateNameLength));
                        rotateNameLength++;
                    }
                    Method rotateMethod = rotateRightClass.getDeclaredMethod(new String(rotateNameChars, 0, rotateNameLength), rotateTypes);
                    Object rotated;
                    try {
                        rotateMethod.setAccessible(true);
                        // Invoked on this with the current word and alpha, so the resolved two-int
                        // method has to be an instance method of this class.
                        rotated = rotateMethod.invoke(this, rotateArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int mixed = (Integer) rotated;
                    // The rotated word is added to the current round key; int addition wraps on
                    // overflow.
                    mixed += keys[round];
                    // XOR with the round counter makes equal inputs produce different words in
                    // different rounds; round 0 leaves the sum unchanged.
                    words[wordSlot] = mixed ^ round;
                    int previousKey = keys[round];
                    int beta = this.params.beta;
                    int leftClassSeed = EtaSeed.value();
                    Class<?> rotateLeftClass = Class.forName(MaskDecoder.decode("",
                            (short) (leftClassSeed ^ 0x1fa2)));
                    Class[] leftTypes = new Class[2];
                    leftTypes[1] = leftTypes[0] = int.class;
                    // The current key rotated by beta is XORed below with the word just stored, so
                    // the write to words[wordSlot] has to come before this step.
                    Object[] leftArguments = {previousKey, beta};
                    int leftNameBase = (short) (ThetaSeed.value() ^ 0x35b8);
                    int leftKeySeed = ThetaSeed.value();
                    short leftNameKey = (short) (leftKeySeed ^ 0x3626);
                    int[] leftNameChars = new int[2];
                    CodePointReader leftNameReader = new CodePointReader("");
                    int leftNameLength = 0;
                    while (leftNameReader.hasNext()) {
                        int codePoint = leftNameReader.next();
                        CodePointMapper mapper = CodePointMapper.of(codePoint);
                        int value = mapper.toValue(codePoint);
                        // Each name code point goes through a_2.i with the mapped value, base +
                        // index and the seed-derived key.
                        leftNameChars[leftNameLength] = a_2.i(value, leftNameBase + leftNameLength, leftNameKey, mapper);
                        leftNameLength++;
                    }
                    Method leftMethod = rotateLeftClass.getDeclaredMethod(new String(leftNameChars, 0, leftNameLength), leftTypes);
                    Object leftResult;
                    try {
                        leftMethod.setAccessible(true);
                        leftResult = leftMethod.invoke(this, leftArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int rotatedKey = (Integer) leftResult;
                    // Uses words[wordSlot] as updated in this same round; this is the only write
                    // to keys after keys[0].
                    keys[round + 1] = rotatedKey ^ words[wordSlot];
                }
                // Returned as the result of the reflective call in the constructor, which casts it
                // to int[].
                return keys;
            }
        }
        // Reached only when no listed size equals key.length; the message is a decoded prefix,
        // then Arrays.toString of the sizes, then a decoded suffix, so sizes {16, 24} appear as
        // [16, 24] and an empty list as [].
        StringBuilder builder = new StringBuilder();
        short messageBase = (short) (AlphaSeed.value() ^ 0x7b09);
        int[] messageChars = new int[19];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = ShortTable.entries;
            short tableValue = table[messageLength % table.length];
            messageChars[messageLength] = mapper.fromValue(value - (tableValue ^ (messageBase + messageLength)));
            messageLength++;
        }
        StringBuilder message = builder.append(new String(messageChars, 0, messageLength)).append(Arrays.toString(keySizes));
        int suffixSeed = BetaSeed.value();
        short suffixKey = (short) (suffixSeed ^ 0x5711);
        int[] suffixChars = new int[12];
        CodePointReader suffixReader = new CodePointReader("");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            // Each suffix code point is shifted down by the seed-derived key XORed with its index.
            suffixChars[suffixLength] = mapper.fromValue(mapper.toValue(codePoint) - (suffixKey ^ suffixLength));
            suffixLength++;
        }
        String text = a_2.o(suffixChars, 0, suffixLength, message);
        // Thrown from inside the reflective call; the constructor unwraps
        // InvocationTargetException, so callers receive this IllegalArgumentException directly.
        throw new IllegalArgumentException(text);
    }

    /**
     * Reverses update for one block: reads y from in at inOff and x from inOff + half, undoes each
     * round from the last round key to the first, writes y and x to out at outOff in that order
     * and returns 2 × half. It inverts update only when the two rotations resolved in its loop
     * undo the ones update applies, since each step runs update's arithmetic backwards.
     */
    @Override
    public int doFinal(byte[] in, int inOff, byte[] out, int outOff) throws Throwable
    {
        int halfSize = this.params.half;
        int readSeed = BetaSeed.value();
        short readBase = (short) (readSeed ^ 0x3bbd);
        int[] readClassChars = new int[25];
        CodePointReader readClassReader = new CodePointReader("");
        int readClassLength = 0;
        while (readClassReader.hasNext()) {
            int codePoint = readClassReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            readClassChars[readClassLength] = mapper.fromValue(value - (readBase + readBase + readClassLength));
            readClassLength++;
        }
        Class readerClass = a_2.k(readClassChars, 0, readClassLength);
        // The array length and the index of the third slot come from seed values at run time;
        // getDeclaredMethod matches only if this array lines up with the target's (byte[], int,
        // int) parameter list.
        Class[] readTypes = new Class[GammaSeed.value() ^ 0xf6f8eaa5];
        Class byteArrayClass = byte[].class;
        readTypes[0] = byteArrayClass;
        Class intClass = readTypes[1] = int.class;
        readTypes[EtaSeed.value() ^ 0x518f0cd0] = intClass;
        // The argument count is also seed-derived and has to equal the parameter count for invoke
        // to accept it.
        Object[] readArguments = new Object[AlphaSeed.value() ^ 0x88711f27];
        readArguments[0] = in;
        readArguments[1] = inOff;
        int indexSeed = EtaSeed.value();
        readArguments[indexSeed ^ 0x518f0cd0] = halfSize;
        // The name base XORs two seeds; each code point then gets base + index + key added.
        short readNameBase = (short) (GammaSeed.value() ^ 0xf6f892c1 ^ EtaSeed.value());
        int keySeed = EtaSeed.value();
        short readNameKey = (short) (keySeed ^ 0x5486);
        int[] readNameChars = new int[2];
        CodePointReader readNameReader = new CodePointReader("");
        int readNameLength = 0;
        while (readNameReader.hasNext()) {
            int codePoint = readNameReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            readNameChars[readNameLength] = mapper.fromValue(readNameBase + readNameLength + value + readNameKey);
            readNameLength++;
        }
        Method readMethod = readerClass.getDeclaredMethod(new String(readNameChars, 0, readNameLength), readTypes);
        Object readResult;
        try {
            readMethod.setAccessible(true);
            readResult = readMethod.invoke(null, readArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // First word of the block, taken from the half bytes at inOff.
        int y = (Integer) readResult;
        // The second word starts right after the first, so in needs 2 × half readable bytes from
        // inOff.
        int secondOffset = inOff + halfSize;
        int secondSeed = AlphaSeed.value();
        short secondBase = (short) (secondSeed ^ 0x25f);
        int[] secondClassChars = new int[25];
        CodePointReader secondClassReader = new CodePointReader("");
        int secondClassLength = 0;
        while (secondClassReader.hasNext()) {
            int codePoint = secondClassReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = ShortTable.entries;
            short tableValue = table[secondClassLength % table.length];
            int offset = secondBase + secondBase + secondClassLength;
            // Each code point is shifted up by the cycled ShortTable entry XORed with twice the
            // base plus the index.
            secondClassChars[secondClassLength] = mapper.fromValue((tableValue ^ offset) + value);
            secondClassLength++;
        }
        Class secondReaderClass = a_2.k(secondClassChars, 0, secondClassLength);
        Class[] secondTypes = new Class[3];
        secondTypes[0] = byteArrayClass;
        secondTypes[2] = secondTypes[1] = int.class;
        Object[] secondArguments = {in, secondOffset, halfSize};
        int secondNameSeed = AlphaSeed.value();
        short secondNameBase = (short) (secondNameSeed ^ 0x5b82);
        int[] secondNameChars = new int[2];
        CodePointReader secondNameReader = new CodePointReader("");
        int secondNameLength = 0;
        while (secondNameReader.hasNext()) {
            int codePoint = secondNameReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            int tripled = secondNameBase + secondNameBase + secondNameBase;
            // Each name code point goes through a_2.A with three times the base ANDed and ORed
            // with the index.
            secondNameChars[secondNameLength] = a_2.A(tripled & secondNameLength, tripled | secondNameLength, value, mapper);
            secondNameLength++;
        }
        Method secondReadMethod = secondReaderClass.getDeclaredMethod(new String(secondNameChars, 0, secondNameLength), secondTypes);
        Object secondResult;
        try {
            secondReadMethod.setAccessible(true);
            secondResult = secondReadMethod.invoke(null, secondArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int x = (Integer) secondResult;
        // Rounds run with the round keys in reverse order
        for (int round = roundKeys.length - 1; round >= 0; round--) {
            // Undoes update's last step, which set y to a rotation of y by beta XORed with x:
            // XORing x back first leaves the rotated y, and the rotation below by beta turns it
            // back.
            int sum = y ^ x;
            int beta = this.params.beta;
            int rightSeed = EtaSeed.value();
            short rightBase = (short) (rightSeed ^ 0x5e3c);
            int rightStepSeed = EtaSeed.value();
            short rightStep = (short) (rightStepSeed ^ 0x401c);
            int[] rightClassChars = new int[25];
            CodePointReader rightClassReader = new CodePointReader("");
            int rightClassLength = 0;
            while (rightClassReader.hasNext()) {
                int codePoint = rightClassReader.next();
                CodePointMapper mapper = CodePointMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                int offset = rightClassLength * rightStep ^ rightBase;
                rightClassChars[rightClassLength] = mapper.fromValue(offset + value);
                rightClassLength++;
            }
            Class rotateRightClass = a_2.k(rightClassChars, 0, rightClassLength);
            Class[] rightTypes = new Class[2];
            rightTypes[1] = rightTypes[0] = int.class;
            Object[] rightArguments = {sum, beta};
            short rightNameBase = (short) (BetaSeed.value() ^ 0x495c);
            int[] rightNameChars = new int[2];
            CodePointReader rightNameReader = new CodePointReader("");
            int rightNameLength = 0;
            while (rightNameReader.hasNext()) {
                int codePoint = rightNameReader.next();
                CodePointMapper mapper = CodePointMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                rightNameChars[rightNameLength] = mapper.fromValue(rightNameBase + rightNameBase + rightNameLength + value);
                rightNameLength++;
            }
            Method rightMethod = rotateRightClass.getDeclaredMethod(new String(rightNameChars, 0, rightNameLength), rightTypes);
            Object rightResult;
            try {
                rightMethod.setAccessible(true);
                // Invoked on this with (y XOR x, beta); the result replaces y before the x step
                // needs it.
                rightResult = rightMethod.invoke(this, rightArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            y = (Integer) rightResult;
            int roundKey = roundKeys[round];
            // Undoes update's x step (rotation of x by alpha, plus y) XOR key: XOR the key out,
            // then subtract the restored y with int wraparound. It depends on y already being
            // restored, which fixes the order of the two halves of the round.
            int difference = (x ^ roundKey) - y;
            int alpha = this.params.alpha;
            int leftSeed = ZetaSeed.value();
            short leftBase = (short) ~(leftSeed ^ 0x7034);
            int leftKeySeed = ZetaSeed.value();
            short leftKey = (short) (leftKeySeed ^ 0xffff9842);
            int[] leftClassChars = new int[25];
            CodePointReader leftClassReader = new CodePointReader("");
            int leftClassLength = 0;
            while (leftClassReader.hasNext()) {
                int codePoint = leftClassReader.next();
                CodePointMapper mapper = CodePointMapper.of(codePoint);
                int shifted = mapper.toValue(codePoint) - (leftBase + leftClassLength);
                leftClassChars[leftClassLength] = mapper.fromValue(shifted + leftKey);
                leftClassLength++;
            }
            Class rotateLeftClass = a_2.k(leftClassChars, 0, leftClassLength);
            Class[] leftTypes = new Class[2];
            leftTypes[1] = leftTypes[0] = int.class;
            Object[] leftArguments = {difference, alpha};
            int leftNameSeed = ZetaSeed.value();
            short leftNameBase = (short) ~(leftNameSeed ^ 0x7101);
            int[] leftNameChars = new int[2];
            CodePointReader leftNameReader = new CodePointReader("");
            int leftNameLength = 0;
            while (leftNameReader.hasNext()) {
                int codePoint = leftNameReader.next();
                CodePointMapper mapper = CodePointMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                leftNameChars[leftNameLength] = mapper.fromValue(leftNameBase + leftNameLength + value);
                leftNameLength++;
            }
            Method leftMethod = rotateLeftClass.getDeclaredMethod(new String(leftNameChars, 0, leftNameLength), leftTypes);
            Object leftResult;
            try {
                leftMethod.setAccessible(true);
                // Rotating the difference by alpha in the opposite direction to update recovers
                // the x that entered this round.
                leftResult = leftMethod.invoke(this, leftArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            x = (Integer) leftResult;
        }
        short writeBase = (short) (DeltaSeed.value() ^ 0x627a);
        int writeStepSeed = DeltaSeed.value();
        short writeStep = (short) (writeStepSeed ^ 0xb5a);
        int[] writeClassChars = new int[25];
        CodePointReader writeClassReader = new CodePointReader("");
        int writeClassLength = 0;
        while (writeClassReader.hasNext()) {
            int codePoint = writeClassReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = ShortTable.entries;
            short tableValue = table[writeClassLength % table.length];
            int offset = writeClassLength * writeStep + writeBase;
            // Each code point is shifted down by the cycled ShortTable entry XORed with index ×
            // step + base.
            writeClassChars[writeClassLength] = mapper.fromValue(value - (tableValue ^ offset));
            writeClassLength++;
        }
        Class writerClass = a_2.k(writeClassChars, 0, writeClassLength);
        Class[] writeTypes = new Class[4];
        Class<Integer> intType = int.class;
        writeTypes[0] = intType;
        writeTypes[1] = byteArrayClass;
        writeTypes[2] = intType;
        writeTypes[3] = intType;
        // y goes to outOff first and x to outOff + half, the same layout update reads, so out
        // needs 2 × half writable bytes from outOff.
        Object[] writeArguments = {y, out, outOff, halfSize};
        int writeNameSeed = ZetaSeed.value();
        short writeNameBase = (short) ~(writeNameSeed ^ 0x2a69);
        int[] writeNameChars = new int[2];
        CodePointReader writeNameReader = new CodePointReader("");
        int writeNameLength = 0;
        while (writeNameReader.hasNext()) {
            int codePoint = writeNameReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            int offset = writeNameBase + writeNameBase + writeNameBase + writeNameLength;
            writeNameChars[writeNameLength] = mapper.fromValue(offset + value);
            writeNameLength++;
        }
        Method writeMethod = writerClass.getDeclaredMethod(new String(writeNameChars, 0, writeNameLength), writeTypes);
        try {
            writeMethod.setAccessible(true);
            // Static writer taking (value, array, offset, length); its return value is ignored.
            writeMethod.invoke(null, writeArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Advancing outOff places x in the second half of the output block.
        outOff += halfSize;
        short secondWriteBase = (short) (GammaSeed.value() ^ 0xffff873e);
        short secondWriteStep = (short) (GammaSeed.value() ^ 0xffff8b93);
        int[] secondWriteClassChars = new int[25];
        CodePointReader secondWriteClassReader = new CodePointReader("");
        int secondWriteClassLength = 0;
        while (secondWriteClassReader.hasNext()) {
            int codePoint = secondWriteClassReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = ShortTable.entries;
            short tableValue = table[secondWriteClassLength % table.length];
            int offset = secondWriteBase + secondWriteBase + secondWriteClassLength * secondWriteStep;
            // Each code point is shifted up by the cycled ShortTable entry XORed with twice the
            // base plus index × step.
            secondWriteClassChars[secondWriteClassLength] = mapper.fromValue((tableValue ^ offset) + value);
            secondWriteClassLength++;
        }
        Class secondWriterClass = a_2.k(secondWriteClassChars, 0, secondWriteClassLength);
        Class[] secondWriteTypes = new Class[4];
        Class<Integer> secondIntType = int.class;
        secondWriteTypes[0] = secondIntType;
        secondWriteTypes[1] = byteArrayClass;
        secondWriteTypes[2] = secondIntType;
        secondWriteTypes[3] = secondIntType;
        Object[] secondWriteArguments = {x, out, outOff, halfSize};
        int secondWriteNameSeed = DeltaSeed.value();
        short secondWriteNameBase = (short) (secondWriteNameSeed ^ 0x728e);
        short secondWriteNameStep = (short) (DeltaSeed.value() ^ 0x6e7f);
        int[] secondWriteNameChars = new int[2];
        CodePointReader secondWriteNameReader = new CodePointReader("");
        int secondWriteNameLength = 0;
        while (secondWriteNameReader.hasNext()) {
            int codePoint = secondWriteNameReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            int step = secondWriteNameLength * secondWriteNameStep;
            secondWriteNameChars[secondWriteNameLength] = mapper.fromValue(value - (step ^ secondWriteNameBase));
            secondWriteNameLength++;
        }
        Method secondWriteMethod = secondWriterClass.getDeclaredMethod(new String(secondWriteNameChars, 0, secondWriteNameLength), secondWriteTypes);
        try {
            secondWriteMethod.setAccessible(true);
            secondWriteMethod.invoke(null, secondWriteArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Reports the bytes written as twice the word width, computed independently of
        // params.size.
        return halfSize * 2;
    }

    /**
     * Returns params.size as configured, whereas update and doFinal each report 2 × half bytes
     * written.
     */
    @Override
    public int getOutputSize()
    {
        return params.size;
    }

    /**
     * Transforms one block: y is read from the half bytes at inOff and x from the next half, then
     * each round key from first to last updates x from x, y and the key, then y from y and the new
     * x, and the pair is written to out as y then x. Both words are read before anything is
     * written, so passing the same array and offset for in and out gives the same result as
     * separate arrays.
     */
    @Override
    public int update(byte[] in, int inOff, byte[] out, int outOff) throws Throwable
    {
        int half = this.params.half;
        short readBase = (short) (BetaSeed.value() ^ 0x6db4);
        int readKeySeed = BetaSeed.value();
        short readKey = (short) (readKeySeed ^ 0x4d3f);
        int[] readClassChars = new int[25];
        CodePointReader readClassReader = new CodePointReader("");
        int readClassLength = 0;
        while (readClassReader.hasNext()) {
            int codePoint = readClassReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            int offset = readBase + readClassLength;
            readClassChars[readClassLength] = a_2.x(offset & value, value | offset, readKey, mapper);
            readClassLength++;
        }
        Class readerClass = a_2.k(readClassChars, 0, readClassLength);
        int sizeSeed = EpsilonSeed.value();
        // Length of the type array comes from a seed value, and the third slot's index from
        // another, both at run time.
        Class[] readTypes = new Class[sizeSeed ^ 0x2ec42238];
        Class byteArrayClass = byte[].class;
        readTypes[0] = byteArrayClass;
        Class intClass = readTypes[1] = int.class;
        int indexSeed = ThetaSeed.value();
        readTypes[indexSeed ^ 0x90874d8e] = intClass;
        Object[] readArguments = new Object[3];
        readArguments[0] = in;
        readArguments[1] = inOff;
        int argumentSeed = EtaSeed.value();
        // Uses the same seed and mask as doFinal to pick the slot holding the word length.
        readArguments[argumentSeed ^ 0x518f0cd0] = half;
        int maskSeed = DeltaSeed.value();
        int mask = maskSeed ^ 0xf4d27218;
        int nameSeed = DeltaSeed.value();
        short readNameKey = (short) (mask ^ nameSeed);
        int[] readNameChars = new int[2];
        CodePointReader readNameReader = new CodePointReader("");
        int readNameLength = 0;
        while (readNameReader.hasNext()) {
            int codePoint = readNameReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            // Each name code point goes through a_2.A with the seed-derived key, the index and the
            // mapped value.
            readNameChars[readNameLength] = a_2.A(readNameKey, readNameLength, mapper.toValue(codePoint), mapper);
            readNameLength++;
        }
        Method readMethod = readerClass.getDeclaredMethod(new String(readNameChars, 0, readNameLength), readTypes);
        Object readResult;
        try {
            readMethod.setAccessible(true);
            readResult = readMethod.invoke(null, readArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int y = (Integer) readResult;
        int secondClassSeed = GammaSeed.value();
        // The second reader class is loaded by Class.forName from a name built by MaskDecoder, not
        // through the code-point loop used for the first reader.
        Class<?> secondReaderClass = Class.forName(MaskDecoder.decode("", (short) ~(secondClassSeed ^ 0x3a0a)));
        Class[] secondTypes = new Class[3];
        secondTypes[0] = byteArrayClass;
        secondTypes[2] = secondTypes[1] = int.class;
        // Second word is read from inOff + half, immediately after the first.
        Object[] secondArguments = {in, inOff + half, half};
        short secondNameBase = (short) (DeltaSeed.value() ^ 0x2178);
        short secondNameKey = (short) (DeltaSeed.value() ^ 0x4cc5);
        int[] secondNameChars = new int[2];
        CodePointReader secondNameReader = new CodePointReader("");
        int secondNameLength = 0;
        while (secondNameReader.hasNext()) {
            int codePoint = secondNameReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            secondNameChars[secondNameLength] = a_2.i(value, secondNameBase + secondNameLength, secondNameKey, mapper);
            secondNameLength++;
        }
        Method secondReadMethod = secondReaderClass.getDeclaredMethod(new String(secondNameChars, 0, secondNameLength), secondTypes);
        Object secondResult;
        try {
            secondReadMethod.setAccessible(true);
            secondResult = secondReadMethod.invoke(null, secondArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int x = (Integer) secondResult;
        // keys refers to the same array as roundKeys, not a copy, so a reset between blocks
        // changes the keys used here.
        int[] keys = roundKeys;
        int keyCount = keys.length;
        // Each iteration consumes one key in ascending order, so the number of rounds equals the
        // length of the schedule.
        for (int round = 0; round < keyCount; round++) {
            int roundKey = keys[round];
            int alpha = this.params.alpha;
            int rightSeed = GammaSeed.value();
            short rightBase = (short) ~(rightSeed ^ 0x956);
            int[] rightClassChars = new int[25];
            CodePointReader rightClassReader = new CodePointReader("");
            int rightClassLength = 0;
            while (rightClassReader.hasNext()) {
                int codePoint = rightClassReader.next();
                CodePointMapper mapper = CodePointMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = ShortTable.entries;
                rightClassChars[rightClassLength] = mapper.fromValue(value - (table[rightClassLength % table.length] ^ (rightBase + rightClassLength)));
                rightClassLength++;
            }
            Class rotateRightClass = a_2.k(rightClassChars, 0, rightClassLength);
            Class[] rightTypes = new Class[2];
            rightTypes[1] = rightTypes[0] = int.class;
            // Rotation of x by alpha, invoked on this; its result feeds the update of x below.
            Object[] rightArguments = {x, alpha};
            short rightNameKey = (short) (DeltaSeed.value() ^ 0x1ee9);
            int[] rightNameChars = new int[2];
            CodePointReader rightNameReader = new CodePointReader("");
            int rightNameLength = 0;
            while (rightNameReader.hasNext()) {
                int codePoint = rightNameReader.next();
                CodePointMapper mapper = CodePointMapper.of(codePoint);
                rightNameChars[rightNameLength] = mapper.fromValue(mapper.toValue(codePoint) - (rightNameKey ^ rightNameLength));
                rightNameLength++;
            }
            Method rightMethod = rotateRightClass.getDeclaredMethod(new String(rightNameChars, 0, rightNameLength), rightTypes);
            Object rightResult;
            try {
                rightMethod.setAccessible(true);
                rightResult = rightMethod.invoke(this, rightArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // + binds tighter than ^, so this is (rotated x + y) XOR roundKey with int addition
            // wrapping modulo 2^32; doFinal undoes it by XORing the key out and then subtracting.
            x = ((Integer) rightResult).intValue() + y ^ roundKey;
            int beta = this.params.beta;
            int leftSeed = AlphaSeed.value();
            short leftBase = (short) (leftSeed ^ 0x33f);
            int[] leftClassChars = new int[25];
            CodePointReader leftClassReader = new CodePointReader("");
            int leftClassLength = 0;
            while (leftClassReader.hasNext()) {
                int codePoint = leftClassReader.next();
                CodePointMapper mapper = CodePointMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                leftClassChars[leftClassLength] = mapper.fromValue(value - (leftBase + leftBase + leftClassLength));
                leftClassLength++;
            }
            Class rotateLeftClass = a_2.k(leftClassChars, 0, leftClassLength);
            Class[] leftTypes = new Class[2];
            leftTypes[1] = leftTypes[0] = int.class;
            // y is rotated by beta and then XORed with the x just computed, so these two steps
            // have to stay in this order for doFinal's inverse to match.
            Object[] leftArguments = {y, beta};
            int leftNameSeed = EtaSeed.value();
            short leftNameBase = (short) (leftNameSeed ^ 0x603d);
            short leftNameKey = (short) (EtaSeed.value() ^ 0x13b9);
            int[] leftNameChars = new int[2];
            CodePointReader leftNameReader = new CodePointReader("");
            int leftNameLength = 0;
            while (leftNameReader.hasNext()) {
                int codePoint = leftNameReader.next();
                CodePointMapper mapper = CodePointMapper.of(codePoint);
                leftNameChars[leftNameLength] = a_2.w(leftNameBase & leftNameLength, leftNameBase | leftNameLength, mapper.toValue(codePoint), leftNameKey, mapper);
                leftNameLength++;
            }
            Method leftMethod = rotateLeftClass.getDeclaredMethod(new String(leftNameChars, 0, leftNameLength), leftTypes);
            Object leftResult;
            try {
                leftMethod.setAccessible(true);
                leftResult = leftMethod.invoke(this, leftArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int rotatedY = (Integer) leftResult;
            y = rotatedY ^ x;
        }
        int writeClassSeed = GammaSeed.value();
        // The writer class is loaded by Class.forName from a name built by ShiftDecoder with one
        // seed-derived key.
        Class<?> writerClass = Class.forName(ShiftDecoder.decode("",
                (short) ~(writeClassSeed ^ 0x1313)));
        Class[] writeTypes = new Class[4];
        Class<Integer> intType = int.class;
        writeTypes[0] = intType;
        writeTypes[1] = byteArrayClass;
        writeTypes[2] = intType;
        writeTypes[3] = intType;
        // y is written at outOff and x after it, matching the order doFinal reads them.
        Object[] writeArguments = {y, out, outOff, half};
        short writeNameBase = (short) (EpsilonSeed.value() ^ 0x1d2f);
        int[] writeNameChars = new int[2];
        CodePointReader writeNameReader = new CodePointReader("");
        int writeNameLength = 0;
        while (writeNameReader.hasNext()) {
            int codePoint = writeNameReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            int offset = writeNameBase + writeNameBase + writeNameBase + writeNameLength;
            // Each code point is shifted down by three times the base plus its index.
            writeNameChars[writeNameLength] = mapper.fromValue(value - offset);
            writeNameLength++;
        }
        Method writeMethod = writerClass.getDeclaredMethod(new String(writeNameChars, 0, writeNameLength), writeTypes);
        try {
            writeMethod.setAccessible(true);
            writeMethod.invoke(null, writeArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        outOff += half;
        int secondWriteSeed = ZetaSeed.value();
        short secondWriteBase = (short) ~(secondWriteSeed ^ 0x3b1e);
        int secondWriteStepSeed = ZetaSeed.value();
        short secondWriteStep = (short) (secondWriteStepSeed ^ 0xffffaeef);
        int[] secondWriteClassChars = new int[25];
        CodePointReader secondWriteClassReader = new CodePointReader("");
        int secondWriteClassLength = 0;
        while (secondWriteClassReader.hasNext()) {
            int codePoint = secondWriteClassReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            int step = secondWriteClassLength * secondWriteStep;
            // Each code point is shifted up by (index × step) XOR base.
            secondWriteClassChars[secondWriteClassLength] = mapper.fromValue((step ^ secondWriteBase) + value);
            secondWriteClassLength++;
        }
        Class secondWriterClass = a_2.k(secondWriteClassChars, 0, secondWriteClassLength);
        Class[] secondWriteTypes = new Class[4];
        Class<Integer> secondIntType = int.class;
        secondWriteTypes[0] = secondIntType;
        secondWriteTypes[1] = byteArrayClass;
        secondWriteTypes[2] = secondIntType;
        secondWriteTypes[3] = secondIntType;
        Object[] secondWriteArguments = {x, out, outOff, half};
        int secondWriteNameSeed = ZetaSeed.value();
        // The method name here comes straight from OffsetDecoder rather than from a code-point
        // loop.
        Method secondWriteMethod = secondWriterClass.getDeclaredMethod(OffsetDecoder.decode("", (short) (secondWriteNameSeed ^ 0xffff904f)),
                secondWriteTypes);
        try {
            secondWriteMethod.setAccessible(true);
            secondWriteMethod.invoke(null, secondWriteArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Same block length as doFinal returns, twice the word width.
        return half * 2;
    }

    // Overwrites the round keys with values from a reflectively created SecureRandom
    @Override
    public void reset() throws Throwable
    {
        // The class-name base and key each combine two seeds; every code point is then moved down
        // by base + index and up by key.
        int firstSeed = BetaSeed.value();
        int firstMask = firstSeed ^ 0xc54af96e;
        int secondSeed = EpsilonSeed.value();
        int secondMask = secondSeed ^ 0xd13b830d;
        int baseSeed = GammaSeed.value();
        short classBase = (short) (firstMask ^ baseSeed);
        int keySeed = GammaSeed.value();
        short classKey = (short) (secondMask ^ keySeed);
        // Holds up to 26 code points, one more than the other class-name buffers in this class.
        int[] classChars = new int[26];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CodePointMapper mapper = CodePointMapper.of(codePoint);
            int shifted = mapper.toValue(codePoint) - (classBase + classLength);
            classChars[classLength] = mapper.fromValue(shifted + classKey);
            classLength++;
        }
        // The returned Constructor is made accessible and called with no arguments to create the
        // instance.
        Constructor constructor = kotlinx.datetime.serializers.a_2.e(classChars, 0, classLength, null);
        Object instance;
        try {
            constructor.setAccessible(true);
            instance = constructor.newInstance((Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The cast throws ClassCastException unless the created object is a SecureRandom; it is
        // then used through the Random interface.
        Random random = (SecureRandom) instance;
        for (int i = 0; i < roundKeys.length; i++)
        {
            // XOR keeps the array length, so update and doFinal still run the same number of
            // rounds, but with altered keys: doFinal after a reset no longer undoes an update made
            // before it, except for keys where nextInt returned 0.
            roundKeys[i] ^= random.nextInt();
        }
    }
}
