/*
 * Holds shared primitive constants and a set of String constants that are built once, when the
 * class initialises, from character readers passed through Transform and helper mixers. Every
 * String field is assigned in the static block, each by its own loop or helper call. Their key
 * values come from generator classes such as ConstantSource, Mt19937, OffsetProvider,
 * KeySlotTable, SecureRandomSource and RandomSource, so the order of the block fixes the order in
 * which those generators are consulted.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

public final class ObfuscatedStrings {

    public static final String stringKR;

    public static final String stringXS;

    /**
     * Primitive fields with constant initializers are compile-time constants that javac copies
     * into other classes, so changing one requires those classes to be recompiled.
     */
    public static final boolean flagAo = false;

    public static final int countKR = 0x1;

    /**
     * 0xfa0 is 4000 in decimal.
     */
    public static final int limit4000 = 0xfa0;

    public static final boolean flagEo = true;

    public static final String stringLR;

    public static final String stringZS;

    public static final boolean flagao = false;

    public static final int sizeZR = 0x64;

    public static final boolean flageo = false;

    public static final boolean flagQo = false;

    public static final boolean flagVo = false;

    public static final String stringQS;

    /**
     * 0x493e0 is 300000 in decimal.
     */
    public static final int timeoutXR = 0x493e0;

    public static final boolean flagqo = false;

    /**
     * 0x2af6 is 11000 in decimal.
     */
    public static final int codeLR = 0x2af6;

    public static final int levelXR = 0x11;

    /**
     * 0xea60 is 60000 in decimal.
     */
    public static final int limitVR = 0xea60;

    public static final int modeVR = 0x1;

    public static final int limitQR = 0x7d0;

    public static final boolean flagvo = true;

    public static final boolean flagxo = false;

    public static final boolean flagwo = false;

    public static final boolean flagWo = true;

    public static final String stringZSB;

    public static final boolean flagzo = false;

    public static final String stringqS;

    public static final String stringZR;

    public static final String stringYS;

    public static final String stringXSB;

    public static final boolean flaguo = true;

    public static final String stringyS;

    static {
        int portSeed = ConstantSource.next();
        // The masks are complements, so this is the low 16 bits of portSeed XOR 0x548c.
        short portBase = (short) ((~portSeed | 0xffffab73) & (portSeed | 0x548c));
        int portStepSeed = ConstantSource.next();
        // By the same pattern, this is portStepSeed XOR 0x3f70.
        short portStep = (short) ((~portStepSeed | 0xffffc08f) & (portStepSeed | 0x3f70));
        // A capacity of 15 bounds the string length; a longer reader would overflow the array.
        int[] ports = new int[0xf];
        CharReader charReader = new CharReader("");
        int index = 0;
        while (charReader.hasNext()) {
            int ch = charReader.nextChar();
            Transform transform = Transform.select(ch);
            int rot = transform.rotate(ch);
            short[] parts = KeyTable.shifts;
            short part = parts[index % parts.length];
            int temp = index * portStep + (portBase + portBase);
            // (~part & temp) | (~temp & part) is part XOR temp, where temp is 2 * portBase + index
            // * portStep; that value plus the rotated character goes through mix.
            ports[index] = transform.mix((~part & temp | ~temp & part) + rot);
            index++;
        }
        stringKR = new String(ports, 0, index);

        int schemeMask = OffsetProvider.nextOffset() ^ 0x2ec40f65;
        int schemeSeed = Mt19937.nextInt();
        // (~m | ~s) & (s | m) reduces to schemeMask XOR schemeSeed, truncated to 16 bits.
        short schemeBase = (short) ((~schemeMask | ~schemeSeed) & (schemeSeed | schemeMask));
        int schemeStepSeed = Mt19937.nextInt();
        // This is schemeStepSeed XOR 0x5cf6.
        short schemeStep = (short) (~schemeStepSeed & 0x5cf6 | ~0x5cf6 & schemeStepSeed);
        int[] schemes = new int[0x7];
        CharReader reader = new CharReader("");
        int len = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform trans = Transform.select(ch);
            int rot = trans.rotate(ch);
            int step = len * schemeStep;
            // Subtracts step XOR schemeBase, where step grows by schemeStep at each position.
            schemes[len] = trans.mix(rot - (~step & schemeBase | ~schemeBase & step));
            len = (len | 1) + (len & 1);
        }
        stringXS = new String(schemes, 0, len);

        int segmentMask = SecureRandomSource.randomInt() ^ 0x6f7893e4;
        int segmentSeed = KeySlotTable.getHashSeedInt();
        // This is segmentMask XOR segmentSeed.
        short segmentBase = (short) (segmentMask & ~segmentSeed | ~segmentMask & segmentSeed);
        int segmentStepSeed = KeySlotTable.getHashSeedInt();
        // 0x9c and 0xffffff63 are complements, so this is segmentStepSeed XOR 0xffffff63, cut to
        // 16 bits.
        short segmentStep = (short) ((~segmentStepSeed | 0x9c) & (segmentStepSeed | 0xffffff63));
        int[] segments = new int[0xe];
        CharReader charReader1 = new CharReader("");
        int index1 = 0;
        while (charReader1.hasNext()) {
            int ch = charReader1.nextChar();
            Transform transform = Transform.select(ch);
            segments[index1] = a_2.z(segmentBase & index1, segmentBase | index1, transform.rotate(ch), segmentStep, transform);
            index1++;
        }
        stringLR = new String(segments, 0, index1);

        short conditionBase = (short) (ConstantSource.next() ^ 0x1be0);
        int[] conditions = new int[0x13];
        CharReader reader3 = new CharReader("");
        int index2 = 0;
        while (reader3.hasNext()) {
            int ch = reader3.nextChar();
            Transform transform = Transform.select(ch);
            int rot = transform.rotate(ch);
            int sum = conditionBase;
            int carry = index2;
            // Carry-propagating add that leaves sum = conditionBase + index2; for 5 and 3 it goes
            // 6 carry 2, 4 carry 4, 0 carry 8, then 8.
            while (carry != 0) {
                int xor = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = xor;
            }
            conditions[index2] = transform.mix(rot - sum);
            // A second carry loop adds 1 to index2.
            int increment = 1;
            while (increment != 0) {
                int xor = index2 ^ increment;
                increment = (index2 & increment) << 1;
                index2 = xor;
            }
        }
        stringZS = new String(conditions, 0, index2);

        int formatSeed = OffsetProvider.nextOffset();
        // Produced by a single TransactionFormat.decodeString call with one 16-bit key, formatSeed
        // XOR 0x61a4, instead of a per-character loop.
        stringQS = TransactionFormat.decodeString("", (short) ((~formatSeed | 0xffff9e5b) & (formatSeed | 0x61a4)));

        short stepBase = (short) (OffsetProvider.nextOffset() ^ 0x5373);
        int stepSeed = OffsetProvider.nextOffset();
        // This is stepSeed XOR 0x4b4f.
        short stepKey = (short) (~stepSeed & 0x4b4f | ~0x4b4f & stepSeed);
        int[] steps = new int[0x12];
        CharReader reader4 = new CharReader("");
        int index3 = 0;
        while (reader4.hasNext()) {
            int ch = reader4.nextChar();
            Transform trans = Transform.select(ch);
            int rot = trans.rotate(ch);
            int sum = stepBase;
            int carry = index3;
            // The same carry addition leaves sum = stepBase + index3, which a_2.i combines with
            // the rotated character and stepKey.
            while (carry != 0) {
                int xor = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = xor;
            }
            steps[index3] = a_2.i(rot, sum, stepKey, trans);
            index3++;
        }
        stringZSB = new String(steps, 0, index3);

        // Keyed by one RandomSource value XOR 0x6df8 and passed to TextDecoder.decode.
        stringqS = TextDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 0x6df8));

        int amountSeed = RandomSource.getSeedInt();
        // The two masks are complements, so the bracketed part is amountSeed XOR 0x88710d5a. Since
        // & binds tighter than ^, that result is then XORed with an OffsetProvider value.
        short amountKey = (short) ((~amountSeed | 0x778ef2a5) & (0x88710d5a | amountSeed) ^ OffsetProvider.nextOffset());
        int[] amounts = new int[0x2a];
        CharReader charReader2 = new CharReader("");
        int amountIndex = 0;
        while (charReader2.hasNext()) {
            int ch = charReader2.nextChar();
            Transform transform = Transform.select(ch);
            // (k | i) & (~k | ~i) is k XOR i, so at position i the value amountKey XOR i is
            // subtracted from the rotated character; the capacity is 42.
            amounts[amountIndex] = transform.mix(transform.rotate(ch) - ((amountKey | amountIndex) & (~amountKey | ~amountIndex)));
            amountIndex = (amountIndex | 1) + (amountIndex & 1);
        }
        stringZR = new String(amounts, 0, amountIndex);

        int percentSeed = SecureRandomSource.randomInt();
        short percentBase = (short) (~percentSeed & 0x2473 | ~0x2473 & percentSeed);
        int[] percent = new int[0x12];
        CharReader charReader3 = new CharReader("");
        int percentIndex = 0;
        while (charReader3.hasNext()) {
            int ch = charReader3.nextChar();
            Transform transform = Transform.select(ch);
            int rot = transform.rotate(ch);
            int carry = percentBase;
            int sum = carry;
            // With sum and carry both starting at percentBase, this doubles it: for 3 the first
            // pass gives 0 with carry 6, and the next gives 6 with carry 0.
            while (carry != 0) {
                int xor = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = xor;
            }
            // percentIndex is passed separately, so the doubled base stays fixed while the
            // position varies.
            percent[percentIndex] = a_2.A(sum, percentIndex, rot, transform);
            percentIndex = (percentIndex | 1) + (percentIndex & 1);
        }
        stringYS = new String(percent, 0, percentIndex);

        short defaultBase = (short) (ConstantSource.next() ^ 0x741b);
        int defaultSeed = ConstantSource.next();
        short defaultStep = (short) ((~defaultSeed | 0xffffd0d7) & (defaultSeed | 0x2f28));
        int[] defaults = new int[0x7];
        CharReader charReader4 = new CharReader("");
        int defaultIndex = 0;
        while (charReader4.hasNext()) {
            int ch = charReader4.nextChar();
            Transform transform = Transform.select(ch);
            int rot = transform.rotate(ch);
            // Equals defaultBase + defaultIndex by the (a & b) + (a | b) identity.
            int sum = (defaultBase & defaultIndex) + (defaultBase | defaultIndex);
            // This carry loop adds rot into sum and ends with rot at zero, so mix receives base +
            // index + rotated character + defaultStep.
            while (rot != 0) {
                int xor = sum ^ rot;
                rot = (rot & sum) << 1;
                sum = xor;
            }
            defaults[defaultIndex] = transform.mix(sum + defaultStep);
            defaultIndex = (defaultIndex | 1) + (defaultIndex & 1);
        }
        stringXSB = new String(defaults, 0, defaultIndex);

        int delaySeed = Mt19937.nextInt();
        // The masks are complements, so delayMask is delaySeed XOR 0xf4d25212; delayBase is then
        // that value XOR delayKey, cut to 16 bits.
        int delayMask = (~delaySeed | 0xb2daded) & (0xf4d25212 | delaySeed);
        int delayKey = RandomSource.getSeedInt();
        short delayBase = (short) (delayMask & ~delayKey | ~delayMask & delayKey);
        int[] delays = new int[0x4];
        CharReader reader5 = new CharReader("");
        int delayIndex = 0;
        while (reader5.hasNext()) {
            int ch = reader5.nextChar();
            Transform trans = Transform.select(ch);
            int rot = trans.rotate(ch);
            short[] parts = KeyTable.shifts;
            short part = parts[delayIndex % parts.length];
            int doubled = delayBase + delayBase;
            // Parsed as part ^ (2 * delayBase + delayIndex), because + binds before ^; the next
            // line adds rot through the (a & b) + (a | b) identity. The array holds only 4 values.
            int mixed = part ^ (doubled & delayIndex) + (doubled | delayIndex);
            delays[delayIndex] = trans.mix((mixed & rot) + (rot | mixed));
            delayIndex = (delayIndex | 1) + (delayIndex & 1);
        }
        stringyS = new String(delays, 0, delayIndex);
    }

}
