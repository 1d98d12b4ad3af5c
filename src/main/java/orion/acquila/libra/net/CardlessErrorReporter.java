/*
 * Turns result callbacks into error or success reports for a cardless-transaction listener, and
 * separately builds a prepared exception. Each ResultListener callback packs its arguments into an
 * Object array and passes them to dispatch with a fixed code. dispatch reduces that code modulo a
 * value computed at call time. For three remainders it builds a PelneLinError or a
 * CardlessTransactionResult and hands it to the listener of the task given at construction.
 * buildFailure, which is static and needs no instance, decodes a message and fifteen stack frames
 * through reflective constructor calls. It returns an ActivityNotFoundException carrying those
 * frames, and the caller decides whether to throw it.
 */
package orion.acquila.libra.net;

import android.content.ActivityNotFoundException;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.results.CardlessTransactionResult;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Its only state is the task passed in at construction. Every case in dispatch that does work
 * reads the listener or the service from that task. dispatch is private, so outside code reaches
 * it only through the three callbacks or through dispatchCode.
 */
public class CardlessErrorReporter implements ResultListener {
    /**
     * Final and assigned once. dispatch reads listener and service from it on every call that
     * reaches a working case, so the task must stay usable for as long as callbacks can arrive.
     */
    final CardlessTransactionTask session;

    /**
     * The task is stored without a check. A null task would only show up later, when a working
     * dispatch case dereferences session.
     */
    public CardlessErrorReporter(CardlessTransactionTask task) {
        this.session = task;
    }

    /**
     * Boxes the two ints so that dispatch can read them back as Integer objects at positions 0 and
     * 1, with the message at position 2. Case 101 in dispatch unpacks exactly this order.
     */
    @Override
    public void onStatus(int i, int i2, String str) {
        // Code 101 lands on case 101 only when the divisor computed in dispatch has a magnitude
        // above 101. For a divisor of 5000, 101 % 5000 is 101 and the status is reported. For a
        // divisor of 50 the remainder is 1, which falls to default, and nothing reaches the
        // listener.
        dispatch(101, Integer.valueOf(i), Integer.valueOf(i2), str);
    }

    @Override
    public void onSuccess2(Object obj) {
        // The object is the only element of the varargs array. The one-element case in dispatch
        // casts it to EmvElementList, so an object of another type would raise ClassCastException
        // if that case is selected.
        dispatch(120439, obj);
    }

    @Override
    public void onError(InternalErrorCodes internalErrorCodes, String str) {
        // The error code and message go in positions 0 and 1, the order that case 71 in dispatch
        // reads. Whether 41857 reduces to 71 depends on the divisor computed at call time.
        dispatch(41857, internalErrorCodes, str);
    }

    // Builds an ActivityNotFoundException whose message and stack trace frames are decoded at runtime.
    public static RuntimeException buildFailure() throws Throwable {
        // (~a | ~K) & (a | K) equals a XOR K, so s is seed XOR 0x2ca3 cut to 16 bits by the short
        // cast. For seed 1 that gives 0x2ca2. The same mask identity appears in nearly every key
        // step below.
        int seed = SecureRandomSource.randomInt();
        short s = (short) ((~seed | 0xffffd35c) & (seed | 0x2ca3));
        // The buffer holds at most 153 code points. If the reader yielded more, the store would
        // throw ArrayIndexOutOfBoundsException. count ends as the number actually written, and
        // only that prefix becomes the string.
        int[] iArr = new int[153];
        CharReader charReader = new CharReader("");
        int count = 0;
        // Every decoding loop in this method follows this pattern. The reader yields code points
        // one at a time. Each code point goes to the CharDecoder selected for it, is rotated, is
        // combined with a key that depends on its position, and the result is stored at that
        // position.
        while (charReader.hasNext()) {
            int nextChar = charReader.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i2 = select.rotate(nextChar);
            // i3 is twice s. The pair (i3 & count, i3 | count) always sums to i3 + count, because
            // (a & b) + (a | b) equals a + b for any ints.
            int i3 = s + s;
            iArr[count] = a_2.C(i3 & count, i3 | count, i2, select);
            count++;
        }
        // The String(int[], offset, count) constructor reads the array as code points. Any value
        // outside the valid range makes it throw IllegalArgumentException.
        String str1 = new String(iArr, 0, count);
        // This exception object carries the decoded message. It travels through error, saved and
        // thrown, and is the object returned at the end after its stack trace has been replaced.
        ActivityNotFoundException error = new ActivityNotFoundException(str1);
        int seed1 = SeedMixer.nextInt();
        // The masks are complements in 16 bits, so s2 is seed1 XOR 0x17c7. s3 is a plain XOR with
        // 0x54b4.
        short s2 = (short) ((~seed1 | 0xffffe838) & (seed1 | 0x17c7));
        short s3 = (short) (SeedMixer.nextInt() ^ 0x54b4);
        int[] iArr1 = new int[27];
        CharReader charReader1 = new CharReader("");
        int i1 = 0;
        while (charReader1.hasNext()) {
            int nextChar = charReader1.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            // (s2 & i1) + (s2 | i1) is s2 + i1, so this step subtracts the key plus the position
            // from the rotated value.
            int i3 = select.rotate(nextChar) - ((s2 & i1) + (s2 | i1));
            int i4 = s3;
            // This loop adds s3 to i3 without using +. XOR keeps the sum without carries, AND
            // shifted left carries the overflow bits, and the loop stops once the carry is zero.
            // For 5 + 3: 6 with carry 2, then 4 with carry 4, then 0 with carry 8, then 8 with
            // carry 0, giving 8. It ends within 32 passes because the carry shifts out.
            while (i4 != 0) {
                int i5 = i3 ^ i4;
                i4 = (i3 & i4) << 1;
                i3 = i5;
            }
            iArr1[i1] = select.mix(i3);
            i1++;
        }
        // str4 is the first constructor argument for both frame 0 and frame 1.
        String str4 = new String(iArr1, 0, i1);
        int seed2 = OffsetProvider.offset();
        // The masks are complements in 16 bits, so s5 is seed2 XOR 0x3fe7.
        short s5 = (short) ((~seed2 | 0xffffc018) & (seed2 | 0x3fe7));
        int[] iArr2 = new int[24];
        CharReader charReader2 = new CharReader("");
        int i2 = 0;
        while (charReader2.hasNext()) {
            int nextChar = charReader2.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i4 = select.rotate(nextChar);
            int i5 = s5;
            int i6 = i2;
            // Adds the position i2 to s5 by carry propagation. The rotated value is then added to
            // that sum before mixing.
            while (i6 != 0) {
                int i7 = i5 ^ i6;
                i6 = (i6 & i5) << 1;
                i5 = i7;
            }
            iArr2[i2] = select.mix(i5 + i4);
            i2++;
        }
        // str6 is the second argument of frame 0 only. Frame 1 uses str15 instead.
        String str6 = new String(iArr2, 0, i2);
        int seed3 = KeySlotTable.getHashSeedInt();
        // ~a & ~K | K & a is the XNOR form, so s7 is the complement of seed3 XOR 0xb80, cut to 16
        // bits.
        short s7 = (short) (~seed3 & ~0xb80 | 0xb80 & seed3);
        int seed4 = KeySlotTable.getHashSeedInt();
        // (~a | K) & (a | ~K) also gives the complement of a XOR K, here with K equal to 0x22c6.
        short s8 = (short) ((~seed4 | 0x22c6) & (seed4 | 0xffffdd39));
        int[] iArr3 = new int[20];
        CharReader charReader3 = new CharReader("");
        int i3 = 0;
        while (charReader3.hasNext()) {
            int nextChar = charReader3.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i5 = select.rotate(nextChar);
            // The shared key table is cycled by position modulo its length. It must not be empty,
            // because % by zero throws ArithmeticException.
            short[] keys = KeyTable.values;
            short s9 = keys[i3 % keys.length];
            int i6 = i3 * s8;
            // i7 is i3 * s8 + s7, using the (a & b) + (a | b) sum identity. The next line's ~i7 &
            // s9 | ~s9 & i7 is i7 XOR s9.
            int i7 = (i6 & s7) + (i6 | s7);
            iArr3[i3] = select.mix(i5 - (~i7 & s9 | ~s9 & i7));
            i3++;
        }
        // str9 is the third constructor argument for frames 0 and 1.
        String str9 = new String(iArr3, 0, i3);
        int seed5 = SecureRandomSource.randomInt();
        // The masks are complements, so s10 is seed5 XOR 0x20a0.
        short s10 = (short) ((~seed5 | 0xffffdf5f) & (seed5 | 0x20a0));
        int[] iArr4 = new int[27];
        CharReader charReader4 = new CharReader("");
        int i4 = 0;
        while (charReader4.hasNext()) {
            int nextChar = charReader4.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i6 = select.rotate(nextChar);
            // Together with the three carry loops below, this builds 2*s10, then 3*s10, then adds
            // the position, then adds the rotated value. For s10 = 2, position 1 and rotated value
            // 100, the sum is 6 + 1 + 100 = 107.
            int i7 = s10 + s10;
            int i8 = s10;
            while (i8 != 0) {
                int i9 = i7 ^ i8;
                i8 = (i7 & i8) << 1;
                i7 = i9;
            }
            int i9 = i4;
            while (i9 != 0) {
                int i10 = i7 ^ i9;
                i9 = (i7 & i9) << 1;
                i7 = i10;
            }
            while (i6 != 0) {
                int i10 = i7 ^ i6;
                i6 = (i6 & i7) << 1;
                i7 = i10;
            }
            iArr4[i4] = select.mix(i7);
            // (i4 | 1) + (i4 & 1) is i4 + 1. For 4 it is 5 + 0 = 5, and for 5 it is 5 + 1 = 6.
            i4 = (i4 | 1) + (i4 & 1);
        }
        Class cls = a_2.k(iArr4, 0, i4);
        int seed6 = Mt19937.nextInt();
        // Class.forName throws ClassNotFoundException if the decoded name is not loadable. Like
        // every checked failure in this method, it propagates because buildFailure declares
        // Throwable.
        Class cls1 = Class.forName(ConfigConstants.decode("", (short) (~seed6 & 0x635c | ~0x635c & seed6),
                (short) (Mt19937.nextInt() ^ 0x4122)));
        // s11 is an XOR with 0x5253. s12 is seed7 XOR 0x39ef through the complement-mask identity.
        short s11 = (short) (SeedProvider.intSeed() ^ 0x5253);
        int seed7 = SeedProvider.intSeed();
        short s12 = (short) ((~seed7 | 0xffffc610) & (seed7 | 0x39ef));
        int[] iArr5 = new int[16];
        CharReader charReader5 = new CharReader("");
        int i5 = 0;
        while (charReader5.hasNext()) {
            int nextChar = charReader5.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i7 = select.rotate(nextChar);
            int i8 = i5 * s12;
            // (i8 | s11) & (~i8 | ~s11) is i8 XOR s11, so each position subtracts (i5 * s12) XOR
            // s11.
            iArr5[i5] = select.mix(i7 - ((i8 | s11) & (~i8 | ~s11)));
            i5++;
        }
        Class cls2 = a_2.k(iArr5, 0, i5);
        short s13 = (short) (Mt19937.nextInt() ^ 0x7023);
        short s14 = (short) (Mt19937.nextInt() ^ 0x7b3e);
        int[] iArr6 = new int[16];
        CharReader charReader6 = new CharReader("");
        int i6 = 0;
        while (charReader6.hasNext()) {
            int nextChar = charReader6.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i8 = select.rotate(nextChar);
            // i9 becomes s13 plus the position, and it goes to a_2.x together with the rotated
            // value and s14.
            int i9 = s13;
            int i10 = i6;
            while (i10 != 0) {
                int i11 = i9 ^ i10;
                i10 = (i9 & i10) << 1;
                i9 = i11;
            }
            iArr6[i6] = a_2.x(i9 & i8, i9 | i8, s14, select);
            i6++;
        }
        // These are three decoded classes plus int. getConstructor only finds public constructors
        // with exactly these types, and throws NoSuchMethodException otherwise.
        Class[] paramTypes = {cls1, cls2, a_2.k(iArr6, 0, i6), int.class};
        // The values follow the order of paramTypes. The int 1622 is boxed here and unboxed by
        // reflection for the int parameter. Each frame's last argument is an int of this kind.
        Object[] args = {str4, str6, str9, 1622};
        Constructor constructor = cls.getConstructor(paramTypes);
        Object instance;
        try {
            // setAccessible is called before every newInstance in this method, so the call does
            // not depend on the constructor being accessible from this package.
            constructor.setAccessible(true);
            instance = constructor.newInstance(args);
        } catch (InvocationTargetException ex) {
            // The wrapped cause is rethrown, so a caller sees the constructor's own exception
            // rather than InvocationTargetException. If the cause were null, throw would raise
            // NullPointerException.
            throw ex.getCause();
        }
        // StackTraceElement is final, so this cast succeeds only if cls names that exact class.
        // The four arguments then fill its declaring-class, method-name, file-name and line-number
        // constructor.
        StackTraceElement element = (StackTraceElement) instance;
        String str15 = SymbolDecoder.decode("",
                (short) (RandomSource2.nextInt4() ^ 0xffff86ca));
        // cls3 is the class whose constructor builds frame 1. Like every class in this method, it
        // is resolved by name at run time.
        Class<?> cls3 = Class.forName(TransactionFormat.decodeString("", (short) (KeySlotTable.getHashSeedInt() ^ 0xffffd28e)));
        short s16 = (short) (Mt19937.nextInt() ^ 0x72cd);
        int seed8 = Mt19937.nextInt();
        // s17 is seed8 XOR 0x52e8. Each position sends the rotated value, s16 plus the position,
        // and s17 to a_2.i.
        short s17 = (short) ((~seed8 | 0xffffad17) & (seed8 | 0x52e8));
        int[] iArr7 = new int[16];
        CharReader charReader7 = new CharReader("");
        int i7 = 0;
        while (charReader7.hasNext()) {
            int nextChar = charReader7.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i9 = select.rotate(nextChar);
            int i10 = s16;
            int i11 = i7;
            while (i11 != 0) {
                int i12 = i10 ^ i11;
                i11 = (i11 & i10) << 1;
                i10 = i12;
            }
            iArr7[i7] = a_2.i(i9, i10, s17, select);
            i7++;
        }
        Class cls4 = a_2.k(iArr7, 0, i7);
        int seed9 = SeedProvider.intSeed();
        // ~a & K | ~K & a is a XOR K, so s18 is seed9 XOR 0x7800.
        short s18 = (short) (~seed9 & 0x7800 | ~0x7800 & seed9);
        int[] iArr8 = new int[16];
        CharReader charReader8 = new CharReader("");
        int i8 = 0;
        while (charReader8.hasNext()) {
            int nextChar = charReader8.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i10 = select.rotate(nextChar);
            short[] keys = KeyTable.values;
            short s19 = keys[i8 % keys.length];
            int i11 = s18 + i8;
            // (~s19 | ~i11) & (s19 | i11) is s19 XOR i11. The step subtracts the key entry XOR
            // (s18 + position).
            iArr8[i8] = select.mix(i10 - ((~s19 | ~i11) & (s19 | i11)));
            i8++;
        }
        // Frame 1's third parameter type is resolved through CrashHandler.decryptString, not
        // through a local loop.
        Class[] paramTypes1 = {cls4, a_2.k(iArr8, 0, i8),
                Class.forName(CrashHandler.decryptString("",
                (short) (SeedProvider.intSeed() ^ 0x2107))), int.class};
        // This reuses str4 and str9 from frame 0, so frames 0 and 1 differ only in the second
        // string and the line value 1417.
        Object[] args1 = {str4, str15, str9, 1417};
        Constructor<?> constructor1 = cls3.getConstructor(paramTypes1);
        Object instance1;
        try {
            constructor1.setAccessible(true);
            instance1 = constructor1.newInstance(args1);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element1 = (StackTraceElement) instance1;
        int seed10 = Mt19937.nextInt();
        // s19 is seed10 XOR 0x28ad. The first loop below doubles it, because i13 starts equal to
        // i12 and then has i12 added. The second loop adds the position.
        short s19 = (short) ((~seed10 | 0xffffd752) & (seed10 | 0x28ad));
        int[] iArr9 = new int[20];
        CharReader charReader9 = new CharReader("");
        int i9 = 0;
        while (charReader9.hasNext()) {
            int nextChar = charReader9.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i11 = select.rotate(nextChar);
            int i12 = s19;
            int i13 = i12;
            while (i12 != 0) {
                int i14 = i13 ^ i12;
                i12 = (i12 & i13) << 1;
                i13 = i14;
            }
            int i14 = i9;
            while (i14 != 0) {
                int i15 = i13 ^ i14;
                i14 = (i14 & i13) << 1;
                i13 = i15;
            }
            // The value handed to mix is the rotated value minus (2*s19 + position).
            iArr9[i9] = select.mix(i11 - i13);
            i9 = (i9 | 1) + (i9 & 1);
        }
        // str20 is the first argument for frames 2 through 5.
        String str20 = new String(iArr9, 0, i9);
        int seed11 = RandomSource2.nextInt4();
        // This is the XNOR form, so s21 is the complement of seed11 XOR 0x2072. s22 XORs with a
        // constant whose high half the short cast drops.
        short s21 = (short) (~seed11 & ~0x2072 | 0x2072 & seed11);
        short s22 = (short) (RandomSource2.nextInt4() ^ 0xffffbcc8);
        int[] iArr10 = new int[22];
        CharReader charReader10 = new CharReader("");
        int i10 = 0;
        while (charReader10.hasNext()) {
            int nextChar = charReader10.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i12 = select.rotate(nextChar);
            int i13 = s21;
            int i14 = i10;
            while (i14 != 0) {
                int i15 = i13 ^ i14;
                i14 = (i14 & i13) << 1;
                i13 = i15;
            }
            // i15 is i13 + i12, the key plus position plus the rotated value. The loop after it
            // adds s22.
            int i15 = (i13 & i12) + (i12 | i13);
            int i16 = s22;
            while (i16 != 0) {
                int i17 = i15 ^ i16;
                i16 = (i16 & i15) << 1;
                i15 = i17;
            }
            iArr10[i10] = select.mix(i15);
            i10 = (i10 | 1) + (i10 & 1);
        }
        // str23 is the second argument for frames 2 and 3.
        String str23 = new String(iArr10, 0, i10);
        short s24 = (short) (RandomSource.getSeedInt() ^ 0x4fa5);
        int[] iArr11 = new int[13];
        CharReader charReader11 = new CharReader("");
        int i11 = 0;
        while (charReader11.hasNext()) {
            int nextChar = charReader11.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i13 = select.rotate(nextChar);
            short[] keys = KeyTable.values;
            short s25 = keys[i11 % keys.length];
            int i14 = s24;
            int i15 = i14;
            while (i14 != 0) {
                int i16 = i15 ^ i14;
                i14 = (i14 & i15) << 1;
                i15 = i16;
            }
            int i16 = i15 + i11;
            int i17 = (~s25 | ~i16) & (s25 | i16);
            // Adds the rotated value to (key entry XOR (2*s24 + position)).
            while (i13 != 0) {
                int i18 = i17 ^ i13;
                i13 = (i13 & i17) << 1;
                i17 = i18;
            }
            iArr11[i11] = select.mix(i17);
            // This loop adds 1 to i11 by carry, which advances the position.
            int i18 = 1;
            while (i18 != 0) {
                int i19 = i11 ^ i18;
                i18 = (i11 & i18) << 1;
                i11 = i19;
            }
        }
        // str25 is the third argument for frames 2 through 5.
        String str25 = new String(iArr11, 0, i11);
        // cls5 is resolved by name and builds frame 2.
        Class<?> cls5 = Class.forName(EncryptedRequest.decodeText("", (short) (Mt19937.nextInt() ^ 0x7d2f)));
        short s26 = (short) (Mt19937.nextInt() ^ 0x37e6);
        short s27 = (short) (Mt19937.nextInt() ^ 0x522f);
        int[] iArr12 = new int[16];
        CharReader charReader12 = new CharReader("");
        int i12 = 0;
        while (charReader12.hasNext()) {
            int nextChar = charReader12.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i14 = select.rotate(nextChar);
            // * binds tighter than ^, so i15 is (position * s27) XOR s26. The next line adds the
            // rotated value through the (a & b) + (a | b) identity.
            int i15 = i12 * s27 ^ s26;
            iArr12[i12] = select.mix((i15 & i14) + (i14 | i15));
            int i16 = 1;
            while (i16 != 0) {
                int i17 = i12 ^ i16;
                i16 = (i12 & i16) << 1;
                i12 = i17;
            }
        }
        Class cls6 = a_2.k(iArr12, 0, i12);
        short s28 = (short) (SeedProvider.intSeed() ^ 0x92b);
        int[] iArr13 = new int[16];
        CharReader charReader13 = new CharReader("");
        int i13 = 0;
        while (charReader13.hasNext()) {
            int nextChar = charReader13.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i15 = select.rotate(nextChar);
            // i16 is 2*s28 plus the position, and the rotated value is added before mixing.
            int i16 = s28 + s28;
            int i17 = i13;
            while (i17 != 0) {
                int i18 = i16 ^ i17;
                i17 = (i16 & i17) << 1;
                i16 = i18;
            }
            iArr13[i13] = select.mix(i16 + i15);
            i13 = (i13 | 1) + (i13 & 1);
        }
        Class cls7 = a_2.k(iArr13, 0, i13);
        short s29 = (short) (SecureRandomSource.randomInt() ^ 0x5194);
        int seed12 = SecureRandomSource.randomInt();
        // s30 is seed12 XOR 0x7476. s29, the position, the rotated value and s30 all go to a_2.D.
        short s30 = (short) (~seed12 & 0x7476 | ~0x7476 & seed12);
        int[] iArr14 = new int[16];
        CharReader charReader14 = new CharReader("");
        int i14 = 0;
        while (charReader14.hasNext()) {
            int nextChar = charReader14.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            iArr14[i14] = a_2.D(s29, i14, select.rotate(nextChar), s30, select);
            i14++;
        }
        Class[] paramTypes2 = {cls6, cls7, a_2.k(iArr14, 0, i14), int.class};
        // Frame 2 takes the three shared strings and 3370.
        Object[] args2 = {str20, str23, str25, 3370};
        Constructor<?> constructor2 = cls5.getConstructor(paramTypes2);
        Object instance2;
        try {
            constructor2.setAccessible(true);
            instance2 = constructor2.newInstance(args2);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element2 = (StackTraceElement) instance2;
        int seed13 = SecureRandomSource.randomInt();
        // s31 is seed13 XOR 0x4711. The pair (s31 & i15, s31 | i15) sums to s31 plus the position.
        short s31 = (short) ((~seed13 | 0xffffb8ee) & (seed13 | 0x4711));
        int[] iArr15 = new int[27];
        CharReader charReader15 = new CharReader("");
        int i15 = 0;
        while (charReader15.hasNext()) {
            int nextChar = charReader15.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            iArr15[i15] = a_2.C(s31 & i15, s31 | i15, select.rotate(nextChar), select);
            i15 = (i15 | 1) + (i15 & 1);
        }
        Class cls8 = a_2.k(iArr15, 0, i15);
        int seed14 = SecureRandomSource.randomInt();
        // s32 is seed14 XOR 0x2c73, and s33 below is seed15 XOR 0x6d29.
        short s32 = (short) ((~seed14 | 0xffffd38c) & (seed14 | 0x2c73));
        int seed15 = SecureRandomSource.randomInt();
        short s33 = (short) ((~seed15 | 0xffff92d6) & (seed15 | 0x6d29));
        int[] iArr16 = new int[16];
        CharReader charReader16 = new CharReader("");
        int i16 = 0;
        CharReader charReader17;
        // charReader17 is set to charReader16 on each pass, so the update leaves the same reader
        // in place and the loop reads it to the end.
        for (; charReader16.hasNext(); charReader16 = charReader17) {
            int nextChar = charReader16.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i18 = select.rotate(nextChar);
            short[] keys = KeyTable.values;
            charReader17 = charReader16;
            // + and * bind tighter than ^, so the step subtracts key XOR (position * s33 + s32).
            // For key 7, position 2, s33 = 3 and s32 = 1, that is 7 XOR 7 = 0, and the rotated
            // value passes unchanged.
            iArr16[i16] = select.mix(i18 - (keys[i16 % keys.length] ^ i16 * s33 + s32));
            int i19 = 1;
            while (i19 != 0) {
                int i20 = i16 ^ i19;
                i19 = (i19 & i16) << 1;
                i16 = i20;
            }
        }
        Class cls9 = a_2.k(iArr16, 0, i16);
        int seed16 = OffsetProvider.offset();
        // s34 is seed16 XOR 0x2239.
        short s34 = (short) (~seed16 & 0x2239 | ~0x2239 & seed16);
        int[] iArr17 = new int[16];
        CharReader charReader18 = new CharReader("");
        int i17 = 0;
        while (charReader18.hasNext()) {
            int nextChar = charReader18.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i19 = select.rotate(nextChar);
            int i20 = s34 + s34;
            // i21 is 2*s34 + s34 + position, which is 3*s34 plus the position. The loop below adds
            // the rotated value, and when the carry i19 reaches zero, i22 holds the sum.
            int i21 = (i20 & s34) + (i20 | s34) + i17;
            int i22;
            while (true) {
                i22 = i21;
                if (i19 == 0) {
                    break;
                }
                i21 = i22 ^ i19;
                i19 = (i19 & i22) << 1;
            }
            iArr17[i17] = select.mix(i22);
            int i23 = 1;
            while (i23 != 0) {
                int i24 = i17 ^ i23;
                i23 = (i17 & i23) << 1;
                i17 = i24;
            }
        }
        Class cls10 = a_2.k(iArr17, 0, i17);
        int seed17 = SecureRandomSource.randomInt();
        // s35 is seed17 XOR 0x31e7, and s36 is an XOR with 0x5b53.
        short s35 = (short) (~seed17 & 0x31e7 | ~0x31e7 & seed17);
        short s36 = (short) (SecureRandomSource.randomInt() ^ 0x5b53);
        int[] iArr18 = new int[16];
        CharReader charReader19 = new CharReader("");
        int i18 = 0;
        while (charReader19.hasNext()) {
            int nextChar = charReader19.nextChar();
            // s37, s39 and charReader20 copy values that are written back at the end of the pass,
            // so s35, s36 and the reader are the same on every pass.
            short s37 = s35;
            CharDecoder select = CharDecoder.select(nextChar);
            int i20 = select.rotate(nextChar);
            CharReader charReader20 = charReader19;
            short[] keys = KeyTable.values;
            int i21 = i20;
            short s38 = keys[i18 % keys.length];
            int i22 = s37;
            int i23 = i22;
            while (i22 != 0) {
                int i24 = i23 ^ i22;
                i22 = (i23 & i22) << 1;
                i23 = i24;
            }
            int i24 = i18 * s36;
            // i25 is 2*s35 + position*s36. It is XORed with the key entry, and the rotated value
            // is added before mixing.
            int i25 = (i23 & i24) + (i23 | i24);
            short s39 = s36;
            int i26 = ~i25 & s38 | ~s38 & i25;
            int i27 = i21;
            while (i27 != 0) {
                int i28 = i26 ^ i27;
                i27 = (i26 & i27) << 1;
                i26 = i28;
            }
            iArr18[i18] = select.mix(i26);
            int i28 = 1;
            while (i28 != 0) {
                int i29 = i18 ^ i28;
                i28 = (i18 & i28) << 1;
                i18 = i29;
            }
            s35 = s37;
            charReader19 = charReader20;
            s36 = s39;
        }
        Class[] paramTypes3 = {cls9, cls10, a_2.k(iArr18, 0, i18), int.class};
        // Frame 3 takes the same three strings as frame 2, with line value 3331.
        Object[] args3 = {str20, str23, str25, 3331};
        Constructor constructor3 = cls8.getConstructor(paramTypes3);
        Object instance3;
        try {
            constructor3.setAccessible(true);
            instance3 = constructor3.newInstance(args3);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element3 = (StackTraceElement) instance3;
        short s37 = (short) (RandomSource2.nextInt4() ^ 0xffffe8a4);
        short s38 = (short) (RandomSource2.nextInt4() ^ 0xffff8958);
        int[] iArr19 = new int[13];
        CharReader charReader20 = new CharReader("");
        int i19 = 0;
        while (charReader20.hasNext()) {
            int nextChar = charReader20.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i21 = select.rotate(nextChar);
            int i22 = i19 * s38;
            // The XNOR-free form ~i22 & s37 | ~s37 & i22 is i22 XOR s37. The step subtracts
            // (position * s38) XOR s37.
            iArr19[i19] = select.mix(i21 - (~i22 & s37 | ~s37 & i22));
            int i23 = 1;
            while (i23 != 0) {
                int i24 = i19 ^ i23;
                i23 = (i19 & i23) << 1;
                i19 = i24;
            }
        }
        // str39 is the second argument of frames 4 and 5.
        String str39 = new String(iArr19, 0, i19);
        int seed18 = RandomSource.getSeedInt();
        // s40 is seed18 XOR 0x7d92. s40, the position, the rotated value and s41 go to a_2.z.
        short s40 = (short) (~seed18 & 0x7d92 | ~0x7d92 & seed18);
        short s41 = (short) (RandomSource.getSeedInt() ^ 0x1074);
        int[] iArr20 = new int[27];
        CharReader charReader21 = new CharReader("");
        int i20 = 0;
        while (charReader21.hasNext()) {
            int nextChar = charReader21.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            iArr20[i20] = a_2.z(s40, i20, select.rotate(nextChar), s41, select);
            i20++;
        }
        Class cls11 = a_2.k(iArr20, 0, i20);
        short s42 = (short) (RandomSource.getSeedInt() ^ 0x4993);
        int[] iArr21 = new int[16];
        CharReader charReader22 = new CharReader("");
        int i21 = 0;
        while (charReader22.hasNext()) {
            int nextChar = charReader22.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            // The pair (s42 & i21, s42 | i21) sums to s42 plus the position.
            iArr21[i21] = a_2.A(s42 & i21, s42 | i21, select.rotate(nextChar), select);
            int i23 = 1;
            while (i23 != 0) {
                int i24 = i21 ^ i23;
                i23 = (i21 & i23) << 1;
                i21 = i24;
            }
        }
        Class cls12 = a_2.k(iArr21, 0, i21);
        int seed19 = SecureRandomSource.randomInt();
        // The masks are complements, so s43 is seed19 XOR 0xb8c. The next loop adds s43 XOR
        // position to the rotated value.
        short s43 = (short) ((~seed19 | 0xfffff473) & (seed19 | 0xb8c));
        int[] iArr22 = new int[16];
        CharReader charReader23 = new CharReader("");
        int i22 = 0;
        while (charReader23.hasNext()) {
            int nextChar = charReader23.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            iArr22[i22] = select.mix((s43 ^ i22) + select.rotate(nextChar));
            int i24 = 1;
            while (i24 != 0) {
                int i25 = i22 ^ i24;
                i24 = (i22 & i24) << 1;
                i22 = i25;
            }
        }
        Class cls13 = a_2.k(iArr22, 0, i22);
        int seed20 = SeedMixer.nextInt();
        // s44 is seed20 XOR 0x7446. s45 is an XOR with 0x441c. The loop sends the rotated value,
        // s44 plus the position, and s45 to a_2.i.
        short s44 = (short) (~seed20 & 0x7446 | ~0x7446 & seed20);
        short s45 = (short) (SeedMixer.nextInt() ^ 0x441c);
        int[] iArr23 = new int[16];
        CharReader charReader24 = new CharReader("");
        int i23 = 0;
        while (charReader24.hasNext()) {
            int nextChar = charReader24.nextChar();
            short s46 = s44;
            CharDecoder select = CharDecoder.select(nextChar);
            int i25 = select.rotate(nextChar);
            CharReader charReader25 = charReader24;
            int i26 = i23;
            int i27 = s46;
            while (i26 != 0) {
                int i28 = i27 ^ i26;
                i26 = (i27 & i26) << 1;
                i27 = i28;
            }
            ActivityNotFoundException saved = error;
            iArr23[i23] = a_2.i(i25, i27, s45, select);
            int i28 = 1;
            while (i28 != 0) {
                int i29 = i23 ^ i28;
                i28 = (i23 & i28) << 1;
                i23 = i29;
            }
            s44 = s46;
            charReader24 = charReader25;
            error = saved;
        }
        // saved keeps that same exception until it is returned at the end of the method.
        ActivityNotFoundException saved = error;
        Class[] paramTypes4 = {cls12, cls13, a_2.k(iArr23, 0, i23), int.class};
        // Frame 4 takes str20, str39, str25 and 3566.
        Object[] args4 = {str20, str39, str25, 3566};
        Constructor constructor4 = cls11.getConstructor(paramTypes4);
        Object instance4;
        try {
            constructor4.setAccessible(true);
            instance4 = constructor4.newInstance(args4);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element4 = (StackTraceElement) instance4;
        short s46 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffacc4);
        int[] iArr24 = new int[27];
        CharReader charReader25 = new CharReader("");
        int i24 = 0;
        while (charReader25.hasNext()) {
            int nextChar = charReader25.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i26 = select.rotate(nextChar);
            short[] keys = KeyTable.values;
            short s47 = keys[i24 % keys.length];
            int i27 = s46;
            int i28 = i24;
            while (i28 != 0) {
                int i29 = i27 ^ i28;
                i28 = (i28 & i27) << 1;
                i27 = i29;
            }
            // The step subtracts the key entry XOR (s46 + position).
            iArr24[i24] = select.mix(i26 - (s47 ^ i27));
            i24++;
        }
        Class cls14 = a_2.k(iArr24, 0, i24);
        int seed21 = SecureRandomSource.randomInt();
        // The masks are complements, so the key for this name is seed21 XOR 0x25fe.
        Class cls15 = Class.forName(CrashHandler.decryptString("", (short) ((~seed21 | 0xffffda01) & (seed21 | 0x25fe))));
        int seed22 = SeedProvider.intSeed();
        // s47 is seed22 XOR 0x1446, and it is passed to a_2.B twice along with the position.
        short s47 = (short) ((~seed22 | 0xffffebb9) & (seed22 | 0x1446));
        int[] iArr25 = new int[16];
        CharReader charReader26 = new CharReader("");
        int i25 = 0;
        while (charReader26.hasNext()) {
            int nextChar = charReader26.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            iArr25[i25] = a_2.B(s47, s47, i25, select.rotate(nextChar), select);
            i25 = (i25 | 1) + (i25 & 1);
        }
        Class cls16 = a_2.k(iArr25, 0, i25);
        int seed23 = Mt19937.nextInt();
        // s48 is seed23 XOR 0x4741 and s49 is seed24 XOR 0x386d. The loops form s48 + position +
        // rotated value, and s49 is added through the sum identity.
        short s48 = (short) ((~seed23 | 0xffffb8be) & (seed23 | 0x4741));
        int seed24 = Mt19937.nextInt();
        short s49 = (short) (~seed24 & 0x386d | ~0x386d & seed24);
        int[] iArr26 = new int[16];
        CharReader charReader27 = new CharReader("");
        int i26 = 0;
        while (charReader27.hasNext()) {
            int nextChar = charReader27.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i28 = select.rotate(nextChar);
            int i29 = s48;
            int i30 = i26;
            while (i30 != 0) {
                int i31 = i29 ^ i30;
                i30 = (i29 & i30) << 1;
                i29 = i31;
            }
            short s50 = s48;
            while (i28 != 0) {
                int i31 = i29 ^ i28;
                i28 = (i29 & i28) << 1;
                i29 = i31;
            }
            iArr26[i26] = select.mix((i29 & s49) + (i29 | s49));
            int i31 = 1;
            while (i31 != 0) {
                int i32 = i26 ^ i31;
                i31 = (i26 & i31) << 1;
                i26 = i32;
            }
            s48 = s50;
        }
        Class[] paramTypes5 = {cls15, cls16, a_2.k(iArr26, 0, i26), int.class};
        // Frame 5 takes the same strings as frame 4, with 3534.
        Object[] args5 = {str20, str39, str25, 3534};
        Constructor constructor5 = cls14.getConstructor(paramTypes5);
        Object instance5;
        try {
            constructor5.setAccessible(true);
            instance5 = constructor5.newInstance(args5);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element5 = (StackTraceElement) instance5;
        int seed25 = SeedMixer.nextInt();
        // s50 is seed25 XOR 0x407f.
        short s50 = (short) ((~seed25 | 0xffffbf80) & (seed25 | 0x407f));
        int[] iArr27 = new int[17];
        CharReader charReader28 = new CharReader("");
        int i27 = 0;
        while (charReader28.hasNext()) {
            int nextChar = charReader28.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i29 = select.rotate(nextChar);
            short[] keys = KeyTable.values;
            // ^ binds looser than +, so this is key XOR (2*s50 + position), with the rotated value
            // then added.
            iArr27[i27] = select.mix((keys[i27 % keys.length] ^ s50 + s50 + i27) + i29);
            int i30 = 1;
            while (i30 != 0) {
                int i31 = i27 ^ i30;
                i30 = (i27 & i30) << 1;
                i27 = i31;
            }
        }
        // str51 is the first argument of frame 6.
        String str51 = new String(iArr27, 0, i27);
        short s52 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffff9cae);
        int[] iArr28 = new int[12];
        CharReader charReader29 = new CharReader("");
        int i28 = 0;
        while (charReader29.hasNext()) {
            int nextChar = charReader29.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i30 = select.rotate(nextChar);
            // The first loop doubles s52. Adding s52 again gives 3*s52, which is paired with the
            // position for a_2.A.
            int i31 = s52;
            int i32 = i31;
            while (i31 != 0) {
                int i33 = i32 ^ i31;
                i31 = (i31 & i32) << 1;
                i32 = i33;
            }
            int i33 = i32 + s52;
            iArr28[i28] = a_2.A(i33 & i28, i33 | i28, i30, select);
            int i34 = 1;
            while (i34 != 0) {
                int i35 = i28 ^ i34;
                i34 = (i28 & i34) << 1;
                i28 = i35;
            }
        }
        // str53 is the second argument of frame 6.
        String str53 = new String(iArr28, 0, i28);
        int seed26 = RandomSource.getSeedInt();
        // s54 is seed26 XOR 0x7767 and s55 is seed27 XOR 0x1e5. Each position adds (position *
        // s55) XOR s54 to the rotated value.
        short s54 = (short) (~seed26 & 0x7767 | ~0x7767 & seed26);
        int seed27 = RandomSource.getSeedInt();
        short s55 = (short) (~seed27 & 0x1e5 | ~0x1e5 & seed27);
        int[] iArr29 = new int[9];
        CharReader charReader30 = new CharReader("");
        int i29 = 0;
        while (charReader30.hasNext()) {
            int nextChar = charReader30.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            iArr29[i29] = select.mix((i29 * s55 ^ s54) + select.rotate(nextChar));
            i29 = (i29 | 1) + (i29 & 1);
        }
        // str56 is the third argument for frames 6 and 7.
        String str56 = new String(iArr29, 0, i29);
        int seed28 = SeedProvider.intSeed();
        // s57 is seed28 XOR 0x7a8. The loops form 2*s57 + position + rotated value.
        short s57 = (short) (~seed28 & 0x7a8 | ~0x7a8 & seed28);
        int[] iArr30 = new int[27];
        CharReader charReader31 = new CharReader("");
        int i30 = 0;
        while (charReader31.hasNext()) {
            int nextChar = charReader31.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i32 = select.rotate(nextChar);
            int i33 = s57;
            int i34 = i33;
            while (i33 != 0) {
                int i35 = i34 ^ i33;
                i33 = (i33 & i34) << 1;
                i34 = i35;
            }
            int i35 = i34 + i30;
            while (i32 != 0) {
                int i36 = i35 ^ i32;
                i32 = (i32 & i35) << 1;
                i35 = i36;
            }
            iArr30[i30] = select.mix(i35);
            i30 = (i30 | 1) + (i30 & 1);
        }
        // cls17 builds frame 6.
        Class cls17 = a_2.k(iArr30, 0, i30);
        int seed29 = KeySlotTable.getHashSeedInt();
        // The XNOR form makes s58 the complement of seed29 XOR 0x53b. s59 is the complement of
        // seed30 XOR 0x886.
        short s58 = (short) (~seed29 & ~0x53b | 0x53b & seed29);
        int seed30 = KeySlotTable.getHashSeedInt();
        short s59 = (short) ((~seed30 | 0x886) & (seed30 | 0xfffff779));
        int[] iArr31 = new int[16];
        CharReader charReader32 = new CharReader("");
        int i31 = 0;
        while (charReader32.hasNext()) {
            int nextChar = charReader32.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i33 = select.rotate(nextChar);
            int i34 = s58;
            int i35 = i31;
            while (i35 != 0) {
                int i36 = i34 ^ i35;
                i35 = (i34 & i35) << 1;
                i34 = i36;
            }
            // s58 plus the position, the rotated value and s59 go to a_2.E.
            iArr31[i31] = a_2.E(i33, i34, s59, select);
            i31 = (i31 | 1) + (i31 & 1);
        }
        Class cls18 = a_2.k(iArr31, 0, i31);
        short s60 = (short) (RandomSource.getSeedInt() ^ 0x447a);
        int[] iArr32 = new int[16];
        CharReader charReader33 = new CharReader("");
        int i32 = 0;
        while (charReader33.hasNext()) {
            int nextChar = charReader33.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i34 = select.rotate(nextChar);
            // i35 becomes s60 plus the position, and the rotated value is added before mixing.
            int i35 = s60;
            int i36 = i32;
            while (i36 != 0) {
                int i37 = i35 ^ i36;
                i36 = (i36 & i35) << 1;
                i35 = i37;
            }
            iArr32[i32] = select.mix(i35 + i34);
            i32++;
        }
        Class cls19 = a_2.k(iArr32, 0, i32);
        int seed31 = RandomSource.getSeedInt();
        // s61 is seed31 XOR 0x134b and s62 is seed32 XOR 0x7c91.
        short s61 = (short) ((~seed31 | 0xffffecb4) & (seed31 | 0x134b));
        int seed32 = RandomSource.getSeedInt();
        short s62 = (short) (~seed32 & 0x7c91 | ~0x7c91 & seed32);
        int[] iArr33 = new int[16];
        CharReader charReader34 = new CharReader("");
        int i33 = 0;
        CharReader charReader35;
        for (; charReader34.hasNext(); charReader34 = charReader35) {
            int nextChar = charReader34.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i35 = select.rotate(nextChar);
            short s63 = s61;
            short[] keys = KeyTable.values;
            charReader35 = charReader34;
            short s64 = keys[i33 % keys.length];
            // i36 becomes position * s62 + s61. The step subtracts key XOR i36.
            int i36 = i33 * s62;
            int i37 = s63;
            while (i37 != 0) {
                int i38 = i36 ^ i37;
                i37 = (i36 & i37) << 1;
                i36 = i38;
            }
            iArr33[i33] = select.mix(i35 - (s64 ^ i36));
            // (i33 & 1) + (i33 | 1) is i33 + 1.
            i33 = (i33 & 1) + (i33 | 1);
            s61 = s63;
        }
        Class[] paramTypes6 = {cls18, cls19, a_2.k(iArr33, 0, i33), int.class};
        // Frame 6 takes str51, str53, str56 and 4204.
        Object[] args6 = {str51, str53, str56, 4204};
        Constructor constructor6 = cls17.getConstructor(paramTypes6);
        Object instance6;
        try {
            constructor6.setAccessible(true);
            instance6 = constructor6.newInstance(args6);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element6 = (StackTraceElement) instance6;
        int seed33 = Mt19937.nextInt();
        // str63 is the first argument of frame 7. Its key is seed33 XOR 0xc6b.
        String str63 = LabelDecoder.decode("", (short) ((~seed33 | 0xfffff394) & (seed33 | 0xc6b)));
        int seed34 = RandomSource2.nextInt4();
        // s64 and s65 use the complement-of-XOR form with 0x703b and 0x4308.
        short s64 = (short) ((~seed34 | 0x703b) & (seed34 | 0xffff8fc4));
        int seed35 = RandomSource2.nextInt4();
        short s65 = (short) ((~seed35 | 0x4308) & (seed35 | 0xffffbcf7));
        // str66 has at most three code points. It is used again as frame 13's second argument.
        int[] iArr34 = new int[3];
        CharReader charReader36 = new CharReader("");
        int i34 = 0;
        while (charReader36.hasNext()) {
            int nextChar = charReader36.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i36 = select.rotate(nextChar);
            short[] keys = KeyTable.values;
            short s66 = keys[i34 % keys.length];
            // i37 is 2*s64 + position * s65. It is XORed with the key entry, and the rotated value
            // is added.
            int i37 = s64 + s64;
            int i38 = i34 * s65;
            while (i38 != 0) {
                int i39 = i37 ^ i38;
                i38 = (i37 & i38) << 1;
                i37 = i39;
            }
            int i39 = s66 ^ i37;
            while (i36 != 0) {
                int i40 = i39 ^ i36;
                i36 = (i36 & i39) << 1;
                i39 = i40;
            }
            iArr34[i34] = select.mix(i39);
            int i40 = 1;
            while (i40 != 0) {
                int i41 = i34 ^ i40;
                i40 = (i34 & i40) << 1;
                i34 = i41;
            }
        }
        String str66 = new String(iArr34, 0, i34);
        int seed36 = Mt19937.nextInt();
        // s67 is seed36 XOR 0xb14 and s68 is seed37 XOR 0x2c99. The step subtracts (position *
        // s68) XOR s67.
        short s67 = (short) (~seed36 & 0xb14 | ~0xb14 & seed36);
        int seed37 = Mt19937.nextInt();
        short s68 = (short) (~seed37 & 0x2c99 | ~0x2c99 & seed37);
        int[] iArr35 = new int[27];
        CharReader charReader37 = new CharReader("");
        int i35 = 0;
        while (charReader37.hasNext()) {
            int nextChar = charReader37.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i37 = select.rotate(nextChar);
            int i38 = i35 * s68;
            iArr35[i35] = select.mix(i37 - (~i38 & s67 | ~s67 & i38));
            i35 = (i35 | 1) + (i35 & 1);
        }
        // cls20 builds frame 7.
        Class cls20 = a_2.k(iArr35, 0, i35);
        int seed38 = RandomSource.getSeedInt();
        int seed39 = RandomSource.getSeedInt();
        Class cls21 = Class.forName(PairedKeyDecoder.decode("",
                (short) ((~seed38 | 0xffffb726) & (seed38 | 0x48d9)), (short) (~seed39 & 0x17ab | ~0x17ab & seed39)));
        int seed40 = KeySlotTable.getHashSeedInt();
        // s69 is the complement of seed40 XOR 0x664b.
        short s69 = (short) ((~seed40 | 0x664b) & (seed40 | 0xffff99b4));
        int[] iArr36 = new int[16];
        CharReader charReader38 = new CharReader("");
        int i36 = 0;
        while (charReader38.hasNext()) {
            int nextChar = charReader38.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            iArr36[i36] = a_2.A(s69, i36, select.rotate(nextChar), select);
            i36++;
        }
        Class cls22 = a_2.k(iArr36, 0, i36);
        short s70 = (short) (Mt19937.nextInt() ^ 0x44b0);
        int[] iArr37 = new int[16];
        CharReader charReader39 = new CharReader("");
        int i37 = 0;
        while (charReader39.hasNext()) {
            int nextChar = charReader39.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i39 = select.rotate(nextChar);
            // (~i37 | ~s70) & (s70 | i37) is position XOR s70. It is added to the rotated value.
            int i40 = (~i37 | ~s70) & (s70 | i37);
            iArr37[i37] = select.mix((i40 & i39) + (i40 | i39));
            i37 = (i37 & 1) + (i37 | 1);
        }
        Class[] paramTypes7 = {cls21, cls22, a_2.k(iArr37, 0, i37), int.class};
        // Frame 7 takes str63, str66, str56 and 17355.
        Object[] args7 = {str63, str66, str56, 17355};
        Constructor constructor7 = cls20.getConstructor(paramTypes7);
        Object instance7;
        try {
            constructor7.setAccessible(true);
            instance7 = constructor7.newInstance(args7);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element7 = (StackTraceElement) instance7;
        short s71 = (short) (SeedProvider.intSeed() ^ 0x5bb6);
        int seed41 = SeedProvider.intSeed();
        // s72 is seed41 XOR 0x25e1. The rotated value, s71 plus the position, and s72 go to a_2.i.
        short s72 = (short) (~seed41 & 0x25e1 | ~0x25e1 & seed41);
        int[] iArr38 = new int[18];
        CharReader charReader40 = new CharReader("");
        int i38 = 0;
        while (charReader40.hasNext()) {
            int nextChar = charReader40.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i40 = select.rotate(nextChar);
            int i41 = s71;
            int i42 = i38;
            while (i42 != 0) {
                int i43 = i41 ^ i42;
                i42 = (i42 & i41) << 1;
                i41 = i43;
            }
            iArr38[i38] = a_2.i(i40, i41, s72, select);
            i38++;
        }
        // str73 is the first argument for frames 8 and 9.
        String str73 = new String(iArr38, 0, i38);
        int seed42 = Mt19937.nextInt();
        // s74 is seed42 XOR 0x47f4. i42 is s74 plus the position, and the step subtracts key XOR
        // i42.
        short s74 = (short) ((~seed42 | 0xffffb80b) & (seed42 | 0x47f4));
        int[] iArr39 = new int[14];
        CharReader charReader41 = new CharReader("");
        int i39 = 0;
        while (charReader41.hasNext()) {
            int nextChar = charReader41.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i41 = select.rotate(nextChar);
            short[] keys = KeyTable.values;
            short s75 = keys[i39 % keys.length];
            int i42 = (s74 & i39) + (s74 | i39);
            iArr39[i39] = select.mix(i41 - (~s75 & i42 | ~i42 & s75));
            i39++;
        }
        // str75 is the second argument of frame 8.
        String str75 = new String(iArr39, 0, i39);
        int seed43 = SeedProvider.intSeed();
        // s76 is seed43 XOR 0x6cfb. (s76 | i40) & (~s76 | ~i40) is s76 XOR position, which is
        // subtracted.
        short s76 = (short) (~seed43 & 0x6cfb | ~0x6cfb & seed43);
        int[] iArr40 = new int[12];
        CharReader charReader42 = new CharReader("");
        int i40 = 0;
        while (charReader42.hasNext()) {
            int nextChar = charReader42.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            iArr40[i40] = select.mix(select.rotate(nextChar) - ((s76 | i40) & (~s76 | ~i40)));
            i40 = (i40 | 1) + (i40 & 1);
        }
        // str77 is the third argument for frames 8 and 9.
        String str77 = new String(iArr40, 0, i40);
        short s78 = (short) (RandomSource2.nextInt4() ^ 0xffffa4a1);
        int[] iArr41 = new int[27];
        CharReader charReader43 = new CharReader("");
        int i41 = 0;
        while (charReader43.hasNext()) {
            int nextChar = charReader43.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i43 = select.rotate(nextChar);
            // i44 becomes 2*s78 plus the position, and it is subtracted from the rotated value.
            int i44 = s78 + s78;
            int i45 = i41;
            while (i45 != 0) {
                int i46 = i44 ^ i45;
                i45 = (i44 & i45) << 1;
                i44 = i46;
            }
            iArr41[i41] = select.mix(i43 - i44);
            i41++;
        }
        // cls23 builds frame 8.
        Class cls23 = a_2.k(iArr41, 0, i41);
        Class cls24 = Class.forName(TerminalRecord.decodeLiteral("", (short) (RandomSource2.nextInt4() ^ 0xffffc7a3),
                (short) (RandomSource2.nextInt4() ^ 0xffffe8d5)));
        int seed44 = OffsetProvider.offset();
        Class cls25 = Class.forName(PathUtils.decodeText("", (short) (~seed44 & 0x200b | ~0x200b & seed44)));
        short s79 = (short) (SeedMixer.nextInt() ^ 0x5680);
        int[] iArr42 = new int[16];
        CharReader charReader44 = new CharReader("");
        int i42 = 0;
        while (charReader44.hasNext()) {
            int nextChar = charReader44.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i44 = select.rotate(nextChar);
            // i45 becomes 3*s79. The pair (i45 & i42, i45 | i42) sums to 3*s79 plus the position.
            int i45 = s79 + s79;
            int i46 = s79;
            while (i46 != 0) {
                int i47 = i45 ^ i46;
                i46 = (i45 & i46) << 1;
                i45 = i47;
            }
            iArr42[i42] = a_2.A(i45 & i42, i45 | i42, i44, select);
            i42++;
        }
        Class[] paramTypes8 = {cls24, cls25, a_2.k(iArr42, 0, i42), int.class};
        // Frame 8 takes str73, str75, str77 and 725.
        Object[] args8 = {str73, str75, str77, 725};
        Constructor constructor8 = cls23.getConstructor(paramTypes8);
        Object instance8;
        try {
            constructor8.setAccessible(true);
            instance8 = constructor8.newInstance(args8);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element8 = (StackTraceElement) instance8;
        int seed45 = RandomSource2.nextInt4();
        // s80 and s81 are complements of seed XOR 0x78cc and seed XOR 0x3b73. Each position adds
        // (position * s81) XOR s80.
        short s80 = (short) ((~seed45 | 0x78cc) & (seed45 | 0xffff8733));
        int seed46 = RandomSource2.nextInt4();
        short s81 = (short) ((~seed46 | 0x3b73) & (seed46 | 0xffffc48c));
        int[] iArr43 = new int[15];
        CharReader charReader45 = new CharReader("");
        int i43 = 0;
        while (charReader45.hasNext()) {
            int nextChar = charReader45.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            iArr43[i43] = select.mix((i43 * s81 ^ s80) + select.rotate(nextChar));
            int i45 = 1;
            while (i45 != 0) {
                int i46 = i43 ^ i45;
                i45 = (i43 & i45) << 1;
                i43 = i46;
            }
        }
        // str82 is the second argument of frame 9.
        String str82 = new String(iArr43, 0, i43);
        int seed47 = SeedMixer.nextInt();
        // s83 is seed47 XOR 0x66f. The loop doubles it, and the doubled value is paired with the
        // position.
        short s83 = (short) (~seed47 & 0x66f | ~0x66f & seed47);
        int[] iArr44 = new int[27];
        CharReader charReader46 = new CharReader("");
        int i44 = 0;
        while (charReader46.hasNext()) {
            int nextChar = charReader46.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i46 = select.rotate(nextChar);
            int i47 = s83;
            int i48 = i47;
            while (i47 != 0) {
                int i49 = i48 ^ i47;
                i47 = (i47 & i48) << 1;
                i48 = i49;
            }
            iArr44[i44] = a_2.C(i48 & i44, i48 | i44, i46, select);
            i44 = (i44 | 1) + (i44 & 1);
        }
        // cls26 builds frame 9.
        Class cls26 = a_2.k(iArr44, 0, i44);
        short s84 = (short) (OffsetProvider.offset() ^ 0x932);
        int seed48 = OffsetProvider.offset();
        Class cls27 = Class.forName(MetaDatabase.decodeName("", s84, (short) ((~seed48 | 0xfffffdea) & (seed48 | 0x215))));
        int seed49 = SeedMixer.nextInt();
        // s85 is seed49 XOR 0x715c. Adding the position and then the rotated value gives the mixed
        // input.
        short s85 = (short) ((~seed49 | 0xffff8ea3) & (seed49 | 0x715c));
        int[] iArr45 = new int[16];
        CharReader charReader47 = new CharReader("");
        int i45 = 0;
        while (charReader47.hasNext()) {
            int nextChar = charReader47.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i47 = select.rotate(nextChar);
            int i48 = s85 + i45;
            iArr45[i45] = select.mix((i48 & i47) + (i47 | i48));
            int i49 = 1;
            while (i49 != 0) {
                int i50 = i45 ^ i49;
                i49 = (i45 & i49) << 1;
                i45 = i50;
            }
        }
        // The array is filled slot by slot. The third type comes from ClassNameDecoder and is set
        // before getConstructor reads it.
        Class[] paramTypes9 = new Class[4];
        paramTypes9[0] = cls27;
        paramTypes9[1] = a_2.k(iArr45, 0, i45);
        short s86 = (short) (RandomSource.getSeedInt() ^ 0x573e);
        int seed50 = RandomSource.getSeedInt();
        paramTypes9[2] = Class.forName(ClassNameDecoder.decode("", s86,
                (short) ((~seed50 | 0xffff8b74) & (seed50 | 0x748b))));
        paramTypes9[3] = int.class;
        // Frame 9 reuses str73 and str77 from frame 8, with str82 and the line value 92.
        Object[] args9 = {str73, str82, str77, 92};
        Constructor constructor9 = cls26.getConstructor(paramTypes9);
        Object instance9;
        try {
            constructor9.setAccessible(true);
            instance9 = constructor9.newInstance(args9);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element9 = (StackTraceElement) instance9;
        int seed51 = RandomSource.getSeedInt();
        // s87 is seed51 XOR 0x334e. i49 is 3*s87 plus the position, and the rotated value is
        // added.
        short s87 = (short) (~seed51 & 0x334e | ~0x334e & seed51);
        int[] iArr46 = new int[11];
        CharReader charReader48 = new CharReader("");
        int i46 = 0;
        while (charReader48.hasNext()) {
            int nextChar = charReader48.nextChar();
            CharDecoder select = CharDecoder.select(nextChar);
            int i48 = select.rotate(nextChar);
            int i49 = s87 + s87 + s87 + i46;
            while (i48 != 0) {
                int i50 = i49 ^ i48;
                i48 = (i48 & i49) << 1;
                i49 = i50;
            }
            iArr46[i46] = select.mix(i49);
            i46++;
        }
        // There are fifteen slots. Slots 0 to 9 are filled here and 10 to 14 below, so every slot
        // is set before setStackTrace runs.
        StackTraceElement[] elements = new StackTraceElement[15];
        elements[0] = element;
        elements[1] = element1;
        elements[2] = element2;
        elements[3] = element3;
        elements[4] = element4;
        elements[5] = element5;
        elements[6] = element6;
        elements[7] = element7;
        elements[8] = element8;
        elements[9] = element9;
        Object[] args10 = new Object[4];
        // str88 is frame 10's third argument.
        String str88 = new String(iArr46, 0, i46);
        args10[0] = ConfigConstants.decode("", (short) (KeySlotTable.getHashSeedInt() ^ 0xffffa8ac),
                (short) (KeySlotTable.getHashSeedInt() ^ 0xfffff96c));
        int seed52 = RandomSource.getSeedInt();
        args10[1] = FrameTextDecoder.decode("", (short) ((~seed52 | 0xffff99bc) & (seed52 | 0x6643)), (short) (RandomSource.getSeedInt() ^ 0x1220));
        args10[2] = str88;
        int seed53 = SeedMixer.nextInt();
        // cls28 builds frame 10. From here on, each frame's three parameter types are resolved by
        // name through the decoder helpers.
        Class<?> cls28 = Class.forName(PairedKeyDecoder.decode("",
                (short) ((~seed53 | 0xffffc420) & (seed53 | 0x3bdf)), (short) (SeedMixer.nextInt() ^ 0x4976)));
        Class[] paramTypes10 = new Class[4];
        int seed54 = KeySlotTable.getHashSeedInt();
        paramTypes10[0] = Class.forName(SymbolDecoder.decode("", (short) ((~seed54 | 0x608c) & (seed54 | 0xffff9f73))));
        int seed55 = OffsetProvider.offset();
        paramTypes10[1] = Class.forName(TransactionFormat.decodeString("",
                (short) ((~seed55 | 0xffffdd25) & (seed55 | 0x22da))));
        short s89 = (short) (SecureRandomSource.randomInt() ^ 0x3beb);
        int seed56 = SecureRandomSource.randomInt();
        paramTypes10[2] = Class.forName(MaskedStringDecoder.decode("", s89,
                (short) ((~seed56 | 0xffffebf6) & (seed56 | 0x1409))));
        // intType is the primitive int class, and frames 10 to 14 reuse it as their last parameter
        // type.
        Class<Integer> intType = int.class;
        paramTypes10[3] = intType;
        args10[3] = 137;
        // args11 points to the same array as args10. No copy is made.
        Object[] args11 = args10;
        Constructor<?> constructor10 = cls28.getConstructor(paramTypes10);
        Object instance10;
        try {
            constructor10.setAccessible(true);
            instance10 = constructor10.newInstance(args11);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        // Frame 10 is cast and stored directly into its slot.
        elements[10] = (StackTraceElement) instance10;
        Object[] args12 = new Object[4];
        int seed57 = RandomSource2.nextInt4();
        // str90 becomes frame 11's third argument.
        String str90 = TokenDecoder.decode("", (short) (~seed57 & ~0x331a | 0x331a & seed57));
        int seed58 = SecureRandomSource.randomInt();
        args12[0] = CrashHandler.decryptString("", (short) ((~seed58 | 0xffff8604) & (seed58 | 0x79fb)));
        int seed59 = SeedProvider.intSeed();
        // The assignment stores the decoded text in args12[1] and also keeps it as str91, which
        // frame 14 reuses as its second argument.
        String str91 = (String) (args12[1] = SegmentDecoder.decode("", (short) ((~seed59 | 0xffffc3ba) & (seed59 | 0x3c45))));
        args12[2] = str90;
        int seed60 = SecureRandomSource.randomInt();
        int seed61 = SecureRandomSource.randomInt();
        Class<?> cls30 = Class.forName(TerminalRecord.decodeLiteral("",
                (short) ((~seed60 | 0xffffd8a0) & (seed60 | 0x275f)), (short) (~seed61 & 0x4a17 | ~0x4a17 & seed61)));
        int seed62 = Mt19937.nextInt();
        Class cls31 = Class.forName(PathUtils.decodeText("",
                (short) ((~seed62 | 0xffffbeeb) & (seed62 | 0x4114))));
        int seed63 = RandomSource.getSeedInt();
        Class cls32 = Class.forName(EncryptedRequest.decodeText("", (short) (~seed63 & 0x4c92 | ~0x4c92 & seed63)));
        int seed64 = SecureRandomSource.randomInt();
        int seed65 = SecureRandomSource.randomInt();
        Class[] paramTypes11 = {cls31, cls32,
                Class.forName(DoubleKeyDecoder.decode("", (short) ((~seed64 | 0xffff9ca3) & (seed64 | 0x635c)),
                (short) ((~seed65 | 0xffff8aef) & (seed65 | 0x7510)))), intType};
        // Frame 11's line value is set last, after the parameter types are resolved.
        args12[3] = 5041;
        Object[] args13 = args12;
        Constructor<?> constructor11 = cls30.getConstructor(paramTypes11);
        Object instance11;
        try {
            constructor11.setAccessible(true);
            instance11 = constructor11.newInstance(args13);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        elements[11] = (StackTraceElement) instance11;
        Object[] args14 = new Object[4];
        int seed66 = SeedProvider.intSeed();
        // str92 becomes frame 12's third argument.
        String str92 = PhraseDecoder.decode("", (short) ((~seed66 | 0xffffaf60) & (seed66 | 0x509f)));
        args14[0] = MetaDatabase.decodeName("",
                (short) (Mt19937.nextInt() ^ 0x76bb), (short) (Mt19937.nextInt() ^ 0x56d8));
        int seed67 = Mt19937.nextInt();
        args14[1] = WordDecoder.decode("", (short) ((~seed67 | 0xffffac01) & (seed67 | 0x53fe)));
        args14[2] = str92;
        short s93 = (short) (SeedProvider.intSeed() ^ 0x66e8);
        int seed68 = SeedProvider.intSeed();
        Class<?> cls33 = Class.forName(ClassNameDecoder.decode("", s93,
                (short) ((~seed68 | 0xffff9bab) & (seed68 | 0x6454))));
        int seed69 = SeedProvider.intSeed();
        Class cls34 = Class.forName(LabelDecoder.decode("",
                (short) ((~seed69 | 0xffffb27b) & (seed69 | 0x4d84))));
        int seed70 = RandomSource.getSeedInt();
        int seed71 = RandomSource.getSeedInt();
        Class cls35 = Class.forName(ConfigConstants.decode("",
                (short) ((~seed70 | 0xffff9561) & (seed70 | 0x6a9e)), (short) ((~seed71 | 0xffffcea3) & (seed71 | 0x315c))));
        int seed72 = KeySlotTable.getHashSeedInt();
        int seed73 = KeySlotTable.getHashSeedInt();
        Class[] paramTypes12 = {cls34, cls35,
                Class.forName(FrameTextDecoder.decode("",
                (short) ((~seed72 | 0x1748) & (seed72 | 0xffffe8b7)), (short) (~seed73 & ~0x3419 | 0x3419 & seed73))), intType};
        // Frame 12 uses the line value 511.
        args14[3] = 511;
        Object[] args15 = args14;
        Constructor<?> constructor12 = cls33.getConstructor(paramTypes12);
        Object instance12;
        try {
            constructor12.setAccessible(true);
            instance12 = constructor12.newInstance(args15);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        elements[12] = (StackTraceElement) instance12;
        Object[] args16 = new Object[4];
        int seed74 = SecureRandomSource.randomInt();
        int seed75 = SecureRandomSource.randomInt();
        args16[0] = PairedKeyDecoder.decode("",
                (short) ((~seed74 | 0xffffcfdf) & (seed74 | 0x3020)), (short) (~seed75 & 0x7711 | ~0x7711 & seed75));
        // Frame 13 reuses str66, the three-code-point string from frame 7.
        args16[1] = str66;
        int seed76 = Mt19937.nextInt();
        // The decoded text goes into args16[2] and is kept as str94 for frame 14's third argument.
        String str94 = (String) (args16[2] = SymbolDecoder.decode("",
                (short) ((~seed76 | 0xffffdec1) & (seed76 | 0x213e))));
        int seed77 = SeedMixer.nextInt();
        Class<?> cls36 = Class.forName(TransactionFormat.decodeString("",
                (short) ((~seed77 | 0xffff80fe) & (seed77 | 0x7f01))));
        int seed78 = KeySlotTable.getHashSeedInt();
        Class cls37 = Class.forName(MaskedStringDecoder.decode("", (short) (~seed78 & ~0x5777 | 0x5777 & seed78),
                (short) (KeySlotTable.getHashSeedInt() ^ 0xfffff6a3)));
        int seed79 = KeySlotTable.getHashSeedInt();
        Class cls38 = Class.forName(TokenDecoder.decode("", (short) (~seed79 & ~0x20c0 | 0x20c0 & seed79)));
        int seed80 = SeedProvider.intSeed();
        Class[] paramTypes13 = {cls37, cls38,
                Class.forName(CrashHandler.decryptString("", (short) (~seed80 & 0x422d | ~0x422d & seed80))), intType};
        // Frame 13 uses the line value 793.
        args16[3] = 793;
        Object[] args17 = args16;
        Constructor<?> constructor13 = cls36.getConstructor(paramTypes13);
        Object instance13;
        try {
            constructor13.setAccessible(true);
            instance13 = constructor13.newInstance(args17);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        elements[13] = (StackTraceElement) instance13;
        int seed81 = SeedProvider.intSeed();
        // str95 is the first argument of frame 14.
        String str95 = SegmentDecoder.decode("",
                (short) ((~seed81 | 0xffffb9a8) & (seed81 | 0x4657)));
        int seed82 = SeedMixer.nextInt();
        Class<?> cls39 = Class.forName(TerminalRecord.decodeLiteral("",
                (short) (~seed82 & 0x4eed | ~0x4eed & seed82), (short) (SeedMixer.nextInt() ^ 0x7fe9)));
        Class cls40 = Class.forName(PathUtils.decodeText("", (short) (SeedMixer.nextInt() ^ 0x71d6)));
        Class cls41 = Class.forName(EncryptedRequest.decodeText("", (short) (SeedProvider.intSeed() ^ 0x1d1a)));
        int seed83 = OffsetProvider.offset();
        int seed84 = OffsetProvider.offset();
        Class[] paramTypes14 = {cls40, cls41,
                Class.forName(DoubleKeyDecoder.decode("",
                (short) (~seed83 & 0x7091 | ~0x7091 & seed83), (short) ((~seed84 | 0xffffee0a) & (seed84 | 0x11f5)))), intType};
        // Frame 14 combines str95 with str91 from frame 11 and str94 from frame 13, plus 560.
        Object[] args18 = {str95, str91, str94, 560};
        Constructor<?> constructor14 = cls39.getConstructor(paramTypes14);
        Object instance14;
        try {
            constructor14.setAccessible(true);
            instance14 = constructor14.newInstance(args18);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        elements[14] = (StackTraceElement) instance14;
        ActivityNotFoundException thrown = saved;
        // This replaces the exception's recorded frames with the fifteen built above.
        // Throwable.setStackTrace rejects a null array or a null element with
        // NullPointerException.
        thrown.setStackTrace(elements);
        // The exception is returned, not thrown, so the caller decides whether and where to throw
        // it.
        return thrown;
    }

    /**
     * Unpacks objArr according to the reduced code and reports to session.listener. Each case
     * expects a fixed shape: a wrong type raises ClassCastException, and too few elements raise
     * ArrayIndexOutOfBoundsException.
     */
    private Object dispatch(int i, Object... objArr) {
        // obj is never reassigned, so every path returns null and results go only to the listener.
        Object obj = null;
        // The divisor is recomputed on every call. Java % takes the sign of the dividend, so the
        // positive codes used here give remainders from zero up to one less than the divisor's
        // magnitude. Only 71, 101 and 1226 do any work.
        switch (i % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 71:
                // Case 71 expects an InternalErrorCodes and a String, the shape that onError
                // passes.
                InternalErrorCodes internalErrorCodes = (InternalErrorCodes) objArr[0];
                String str = (String) objArr[1];
                PelneLinError pelneLinError = new PelneLinError();
                pelneLinError.setErrorCode(internalErrorCodes);
                pelneLinError.setInternalErrorMessage(str);
                // The error goes to the task's listener. Nothing is returned to the caller.
                this.session.listener.onCardlessTransactionError(pelneLinError);
                return obj;
            case 101:
                // Case 101 expects two Integers and a String, in the order onStatus boxes them. A
                // null Integer would raise NullPointerException when unboxed.
                int intValue = ((Integer) objArr[0]).intValue();
                int intValue2 = ((Integer) objArr[1]).intValue();
                String str2 = (String) objArr[2];
                PelneLinError pelneLinError2 = new PelneLinError();
                // The public error code comes from ResponseErrorMapper for the code and subcode
                // pair. The raw pair and the message are also stored unchanged.
                pelneLinError2.setErrorCode(ResponseErrorMapper.errorCodeFor(intValue, intValue2));
                pelneLinError2.setInternalErrorCode(intValue);
                pelneLinError2.setInternalErrorSubCode(intValue2);
                pelneLinError2.setInternalErrorMessage(str2);
                this.session.listener.onCardlessTransactionError(pelneLinError2);
                return obj;
            case 1226:
                // Case 1226 expects a single EmvElementList as its only element.
                EmvElementList emvElementList = (EmvElementList) objArr[0];
                CardlessTransactionResult cardlessTransactionResult = new CardlessTransactionResult();
                // The processor is looked up from session.service, and the lookup is repeated for
                // each of the three fields below.
                CardTransactionProcessor config = TransactionManager.getConfig(this.session.service);
                // The custom message comes from parseFields, the transaction id from
                // extractMessage, and the refusal code from extractPan, each run on the same
                // element list.
                cardlessTransactionResult.setCustomMessage(config.parseFields(emvElementList));
                cardlessTransactionResult.setTransactionId(TransactionManager.getConfig(this.session.service).extractMessage(emvElementList));
                cardlessTransactionResult.setRefusalCode(TransactionManager.getConfig(this.session.service).extractPan(emvElementList));
                // Success is reported through the task's listener, just as errors are.
                this.session.listener.onCardlessTransactionSuccess(cardlessTransactionResult);
                return obj;
            // Any other remainder is ignored: nothing is reported and null is returned.
            default:
                return obj;
        }
    }

    /**
     * Passing the array on as the varargs parameter hands dispatch this same array, not a copy, so
     * its elements must follow the shape of the case that the code reduces to.
     */
    public Object dispatchCode(int code, Object... args) {
        return dispatch(code, args);
    }
}
