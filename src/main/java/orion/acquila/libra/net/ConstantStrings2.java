/*
 * Builds five static strings once, when the class is first initialized. Each string is read one
 * code point at a time through CharReader, a Transform is chosen per code point, and its rotate
 * result is combined with a key that depends on the position. The keys come from PackageIntegrity,
 * SeedMixer, OffsetProvider and Mt19937, so each string depends on what those sources return at
 * load time and on the order the blocks call them. Four strings are decoded inline, while
 * fourthConstant is handed to TextDecoder.decode.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

public class ConstantStrings2 {
    public static String firstConstant;
    public static String secondConstant;
    public static String thirdConstant;
    public static String fourthConstant;
    public static String fifthConstant;

    static {
        // Every field starts as an empty string and is then replaced by its decoded value, in the
        // order first, second, third, fourth, fifth.
        fifthConstant = "";
        thirdConstant = "";
        fourthConstant = "";
        secondConstant = "";
        firstConstant = "";
        short s = (short) (PackageIntegrity.getSeedInt() ^ 0x37c3);
        int[] iArr = new int[27];
        CharReader charReader = new CharReader("");
        int length = 0;
        while (charReader.hasNext()) {
            int cp = charReader.nextChar();
            Transform transform4 = Transform.select(cp);
            int enc2 = transform4.rotate(cp);
            // The carry loop adds i to position2 without using +. With both starting at s it
            // yields 2s, and the next line makes i3 = 3s; for s = 5 that is 10, then 15.
            int i = s;
            int position2 = i;
            while (i != 0) {
                int i2 = i ^ position2;
                i = (i & position2) << 1;
                position2 = i2;
            }
            int i3 = position2 + s;
            // Each buffer has a fixed size (27 here), so a source longer than the buffer would
            // throw ArrayIndexOutOfBoundsException; only the first length slots become the string.
            iArr[length] = a_2.C(length & i3, i3 | length, enc2, transform4);
            // This loop adds 1 to length by carry propagation, the same as length++.
            int i4 = 1;
            while (i4 != 0) {
                int i5 = length ^ i4;
                i4 = (length & i4) << 1;
                length = i5;
            }
        }
        firstConstant = new String(iArr, 0, length);
        int sd = SeedMixer.nextInt();
        // (~sd | ~k) & (sd | k) equals sd ^ k, and 0xffffa8fc is the complement of 0x5703, so s2
        // is the low 16 bits of sd XOR 0x5703; the same identity gives s3.
        short s2 = (short) ((~sd | 0xffffa8fc) & (sd | 0x5703));
        int sd2 = SeedMixer.nextInt();
        short s3 = (short) ((~sd2 | 0xffffa259) & (sd2 | 0x5da6));
        int[] iArr2 = new int[15];
        CharReader charReader2 = new CharReader("");
        int length2 = 0;
        while (charReader2.hasNext()) {
            int cp = charReader2.nextChar();
            Transform transform5 = Transform.select(cp);
            int enc = transform5.rotate(cp);
            short[] sArr = KeyTable.values;
            // The key table is indexed cyclically, so position length2 uses entry length2 modulo
            // the table size.
            short s5 = sArr[length2 % sArr.length];
            int operand1 = length2 * s3;
            // Because + binds tighter than ^ and (a & b) + (a | b) equals a + b, the subtracted
            // key is s5 ^ (length2 * s3 + s2).
            iArr2[length2] = transform5.mix(enc - (s5 ^ (operand1 & s2) + (operand1 | s2)));
            // (x | 1) + (x & 1) is x + 1 for any x.
            length2 = (length2 | 1) + (length2 & 1);
        }
        secondConstant = new String(iArr2, 0, length2);
        short s6 = (short) (OffsetProvider.getOffsetInt() ^ 0x7307);
        int[] iArr3 = new int[31];
        CharReader charReader3 = new CharReader("");
        int length3 = 0;
        while (charReader3.hasNext()) {
            int cp = charReader3.nextChar();
            Transform transform6 = Transform.select(cp);
            int enc3 = transform6.rotate(cp);
            iArr3[length3] = a_2.C(s6, length3, enc3, transform6);
            length3++;
        }
        thirdConstant = new String(iArr3, 0, length3);
        int sd3 = Mt19937.nextInt();
        fourthConstant = TextDecoder.decode("",
                (short) ((~sd3 | 0xffff88e0) & (sd3 | 0x771f)), (short) (Mt19937.nextInt() ^ 0x57b));
        int sd4 = PackageIntegrity.getSeedInt();
        // The and-or form is sd4 XOR 0x7757, truncated to a short.
        short s4 = (short) (~sd4 & 0x7757 | ~0x7757 & sd4);
        int[] iArr4 = new int[39];
        CharReader charReader4 = new CharReader("");
        int length4 = 0;
        while (charReader4.hasNext()) {
            int cp = charReader4.nextChar();
            Transform transform7 = Transform.select(cp);
            int enc4 = transform7.rotate(cp);
            // The carry loop adds length4 to 2 * s4, so with s4 = 3 at position 2 the key added to
            // enc4 is 8.
            int sum = s4 + s4;
            int carry = length4;
            while (carry != 0) {
                int i8 = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = i8;
            }
            iArr4[length4] = transform7.mix(sum + enc4);
            int i9 = 1;
            while (i9 != 0) {
                int i10 = length4 ^ i9;
                i9 = (length4 & i9) << 1;
                length4 = i10;
            }
        }
        fifthConstant = new String(iArr4, 0, length4);
    }

    public ConstantStrings2() {
    }
}
