package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTask2 implements Runnable {
    final TelemetryService target;

    public ReflectiveTask2(TelemetryService target) {
        this.target = target;
    }

    // Only the matching selector runs the task; any other selector returns null.
    private Object dispatch(int selector, Object... args) {
        try {
            if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            PelneLinLogger.i(getClass().getSimpleName(),
                    TextDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 0x5064)));
            TelemetryService.prepare(this.target);
            TelemetryService service = this.target;
            int seed = IntegrityKey.value();
            short key = (short) ((~seed | 0xfffffac8) & (seed | 0x537));
            int[] chars = new int[25];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int code = cursor.next();
                CharCodec codec = CharCodec.of(code);
                chars[count] = a_2.B(key, key, count, codec.decode(code), codec);
                count = (count | 1) + (count & 1);
            }
            Method method = a_2.k(chars, 0, count)
                    .getMethod(KeyedDecoder.decode("", (short) (BuildKey.value() ^ 0xffff94fd), (short) (BuildKey.value() ^ 0xffffa4d2)), null);
            try {
                method.setAccessible(true);
                method.invoke(service, null);
                return null;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a NullPointerException whose stack trace is replaced by decoded frames.
    public static RuntimeException buildStackException() throws Throwable {
        int seed = BuildKey.value();
        short key = (short) (~seed & ~0x2132 | 0x2132 & seed);
        int[] chars = new int[74];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int carry = key;
            int sum = carry;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            int carry2 = key;
            while (carry2 != 0) {
                int next = sum ^ carry2;
                carry2 = (carry2 & sum) << 1;
                sum = next;
            }
            int carry3 = count;
            while (carry3 != 0) {
                int next = sum ^ carry3;
                carry3 = (carry3 & sum) << 1;
                sum = next;
            }
            chars[count] = codec.encode(sum + decoded);
            int step = 1;
            while (step != 0) {
                int next = count ^ step;
                step = (count & step) << 1;
                count = next;
            }
        }
        String message = new String(chars, 0, count);
        NullPointerException exception = new NullPointerException(message);
        int seed1 = SessionKey.value();
        short key2 = (short) (~seed1 & 0x60c8 | ~0x60c8 & seed1);
        int seed2 = SessionKey.value();
        short key3 = (short) (~seed2 & 0x5697 | ~0x5697 & seed2);
        int[] chars1 = new int[19];
        StringCursor cursor1 = new StringCursor("");
        int count1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[count1 % table.length];
            int doubled = key2 + key2;
            int scaled = count1 * key3;
            int offset = (doubled & scaled) + (doubled | scaled);
            int sum = ~tableKey & offset | ~offset & tableKey;
            while (decoded != 0) {
                int next = sum ^ decoded;
                decoded = (decoded & sum) << 1;
                sum = next;
            }
            chars1[count1] = codec.encode(sum);
            count1++;
        }
        String className = new String(chars1, 0, count1);
        short key5 = (short) (DeviceKey.value() ^ 0x5d18);
        int seed3 = DeviceKey.value();
        short key6 = (short) (~seed3 & 0x1c3e | ~0x1c3e & seed3);
        int[] chars2 = new int[30];
        StringCursor cursor2 = new StringCursor("");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int scaled = count2 * key6;
            chars2[count2] = codec.encode(decoded - ((~scaled | ~key5) & (scaled | key5)));
            count2++;
        }
        String methodName = new String(chars2, 0, count2);
        short key8 = (short) (SeedMixer.nextInt() ^ 0x62d9);
        int seed4 = SeedMixer.nextInt();
        short key9 = (short) ((~seed4 | 0xffffc69e) & (seed4 | 0x3961));
        int[] chars3 = new int[14];
        StringCursor cursor3 = new StringCursor("");
        int count3 = 0;
        while (cursor3.hasNext()) {
            int code = cursor3.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int sum = key8;
            int carry = count3;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            while (decoded != 0) {
                int next = sum ^ decoded;
                decoded = (decoded & sum) << 1;
                sum = next;
            }
            chars3[count3] = codec.encode(sum - key9);
            count3 = (count3 | 1) + (count3 & 1);
        }
        String fileName = new String(chars3, 0, count3);
        short key11 = (short) (SeedMixer.nextInt() ^ 0x785b);
        int[] chars4 = new int[27];
        StringCursor cursor4 = new StringCursor("");
        int count4 = 0;
        while (cursor4.hasNext()) {
            int code = cursor4.next();
            CharCodec codec = CharCodec.of(code);
            chars4[count4] = a_2.A(key11 & count4, key11 | count4, codec.decode(code), codec);
            count4 = (count4 | 1) + (count4 & 1);
        }
        Class elementClass0 = a_2.k(chars4, 0, count4);
        int seed5 = BuildKey.value();
        short key12 = (short) (~seed5 & ~0xd8 | 0xd8 & seed5);
        int[] chars5 = new int[16];
        StringCursor cursor5 = new StringCursor("");
        int count5 = 0;
        while (cursor5.hasNext()) {
            int code = cursor5.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int mixed = ~count5 & key12 | ~key12 & count5;
            chars5[count5] = codec.encode((mixed & decoded) + (mixed | decoded));
            int step = 1;
            while (step != 0) {
                int next = count5 ^ step;
                step = (step & count5) << 1;
                count5 = next;
            }
        }
        Class paramClass0a = a_2.k(chars5, 0, count5);
        int seed6 = RuntimeKey.value();
        short key13 = (short) ((~seed6 | 0xffffa415) & (seed6 | 0x5bea));
        short key14 = (short) (RuntimeKey.value() ^ 0x60f);
        int[] chars6 = new int[16];
        StringCursor cursor6 = new StringCursor("");
        int count6 = 0;
        while (cursor6.hasNext()) {
            int code = cursor6.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int sum = key13;
            int carry = count6;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = next;
            }
            chars6[count6] = a_2.i(decoded, sum, key14, codec);
            int step = 1;
            while (step != 0) {
                int next = count6 ^ step;
                step = (step & count6) << 1;
                count6 = next;
            }
        }
        Class paramClass0b = a_2.k(chars6, 0, count6);
        int seed7 = RandomSource.getSeedInt();
        short key15 = (short) (~seed7 & 0x6616 | ~0x6616 & seed7);
        int[] chars7 = new int[16];
        StringCursor cursor7 = new StringCursor("");
        int count7 = 0;
        while (cursor7.hasNext()) {
            int code = cursor7.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            chars7[count7] = codec.encode(decoded - (table[count7 % table.length] ^ key15 + count7));
            int step = 1;
            while (step != 0) {
                int next = count7 ^ step;
                step = (step & count7) << 1;
                count7 = next;
            }
        }
        Class[] paramTypes0 = {paramClass0a, paramClass0b, a_2.k(chars7, 0, count7), int.class};
        Object[] args0 = {className, methodName, fileName, 251};
        Constructor constructor = elementClass0.getConstructor(paramTypes0);
        Object instance0;
        try {
            constructor.setAccessible(true);
            instance0 = constructor.newInstance(args0);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element = (StackTraceElement) instance0;
        int seed8 = RuntimeKey.value();
        String methodName1 = TextDecoder.decode("", (short) ((~seed8 | 0xffffcd3e) & (seed8 | 0x32c1)));
        int seed9 = BuildKey.value();
        short key17 = (short) ((~seed9 | 0x5ef2) & (seed9 | 0xffffa10d));
        int[] chars8 = new int[27];
        StringCursor cursor8 = new StringCursor("");
        int count8 = 0;
        while (cursor8.hasNext()) {
            int code = cursor8.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int doubled = key17 + key17;
            chars8[count8] = a_2.A(doubled & count8, doubled | count8, decoded, codec);
            count8 = (count8 | 1) + (count8 & 1);
        }
        Class elementClass1 = a_2.k(chars8, 0, count8);
        short key18 = (short) (RandomSource.getSeedInt() ^ 0x1067);
        int seed10 = RandomSource.getSeedInt();
        Class paramClass1a = Class.forName(KeyedDecoder.decode("", key18,
                (short) ((~seed10 | 0xffffe410) & (seed10 | 0x1bef))));
        int seed11 = IntegrityKey.value();
        Class paramClass1b = Class.forName(CharDecoder.decode("", (short) (~seed11 & 0x3e8f | ~0x3e8f & seed11)));
        int seed12 = RandomSource.getSeedInt();
        short key19 = (short) ((~seed12 | 0xffffaf49) & (seed12 | 0x50b6));
        int[] chars9 = new int[16];
        StringCursor cursor9 = new StringCursor("");
        int count9 = 0;
        while (cursor9.hasNext()) {
            int code = cursor9.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int sum = key19 + key19 + key19;
            int carry = count9;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = next;
            }
            chars9[count9] = codec.encode(decoded - sum);
            count9++;
        }
        Class[] paramTypes1 = {paramClass1a, paramClass1b, a_2.k(chars9, 0, count9), int.class};
        Object[] args1 = {className, methodName1, fileName, 304};
        Constructor constructor1 = elementClass1.getConstructor(paramTypes1);
        Object instance1;
        try {
            constructor1.setAccessible(true);
            instance1 = constructor1.newInstance(args1);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element1 = (StackTraceElement) instance1;
        short key20 = (short) (IntegrityKey.value() ^ 0x3681);
        int seed13 = IntegrityKey.value();
        short key21 = (short) ((~seed13 | 0xffffbed8) & (seed13 | 0x4127));
        int[] chars10 = new int[23];
        StringCursor cursor10 = new StringCursor("");
        int count10 = 0;
        while (cursor10.hasNext()) {
            int code = cursor10.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int mixed = count10 * key21 ^ key20;
            chars10[count10] = codec.encode((mixed & decoded) + (decoded | mixed));
            count10++;
        }
        String className2 = new String(chars10, 0, count10);
        int seed14 = SessionKey.value();
        short key23 = (short) ((~seed14 | 0xffffd557) & (seed14 | 0x2aa8));
        int[] chars11 = new int[17];
        StringCursor cursor11 = new StringCursor("");
        int count11 = 0;
        while (cursor11.hasNext()) {
            int code = cursor11.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int doubled = key23 + key23;
            chars11[count11] = a_2.C(doubled & count11, doubled | count11, decoded, codec);
            count11 = (count11 | 1) + (count11 & 1);
        }
        String methodName2 = new String(chars11, 0, count11);
        int seed15 = SessionKey.value();
        short key25 = (short) ((~seed15 | 0xfffff4b8) & (seed15 | 0xb47));
        int seed16 = SessionKey.value();
        short key26 = (short) (~seed16 & 0x6d78 | ~0x6d78 & seed16);
        int[] chars12 = new int[13];
        StringCursor cursor12 = new StringCursor("");
        int count12 = 0;
        while (cursor12.hasNext()) {
            int code = cursor12.next();
            CharCodec codec = CharCodec.of(code);
            chars12[count12] = a_2.D(key25, count12, codec.decode(code), key26, codec);
            count12++;
        }
        String fileName2 = new String(chars12, 0, count12);
        int seed17 = SessionKey.value();
        Class<?> elementClass2 = Class.forName(SymbolDecoder.decode("",
                (short) ((~seed17 | 0xffffb9dd) & (seed17 | 0x4622))));
        int seed18 = DeviceKey.value();
        Class paramClass2a = Class.forName(DualKeyDecoder.decode("", (short) (~seed18 & 0x5ace | ~0x5ace & seed18),
                (short) (DeviceKey.value() ^ 0xb8b)));
        short key28 = (short) (IntegrityKey.value() ^ 0x36e9);
        int[] chars13 = new int[16];
        StringCursor cursor13 = new StringCursor("");
        int count13 = 0;
        while (cursor13.hasNext()) {
            int code = cursor13.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int sum = key28 + key28;
            int carry = key28;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = next;
            }
            int carry2 = count13;
            while (carry2 != 0) {
                int next = sum ^ carry2;
                carry2 = (sum & carry2) << 1;
                sum = next;
            }
            while (decoded != 0) {
                int next = sum ^ decoded;
                decoded = (decoded & sum) << 1;
                sum = next;
            }
            chars13[count13] = codec.encode(sum);
            int step = 1;
            while (step != 0) {
                int next = count13 ^ step;
                step = (count13 & step) << 1;
                count13 = next;
            }
        }
        Class paramClass2b = a_2.k(chars13, 0, count13);
        int seed19 = IntegrityKey.value();
        short key29 = (short) ((~seed19 | 0xffff9fe6) & (seed19 | 0x6019));
        int seed20 = IntegrityKey.value();
        short key30 = (short) (~seed20 & 0x5539 | ~0x5539 & seed20);
        int[] chars14 = new int[16];
        StringCursor cursor14 = new StringCursor("");
        int count14 = 0;
        while (cursor14.hasNext()) {
            int code = cursor14.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[count14 % table.length];
            int doubled = key29 + key29;
            int scaled = count14 * key30;
            int offset = (doubled & scaled) + (doubled | scaled);
            short savedKey = key29;
            chars14[count14] = codec.encode((~tableKey & offset | ~offset & tableKey) + decoded);
            int step = 1;
            while (step != 0) {
                int next = count14 ^ step;
                step = (step & count14) << 1;
                count14 = next;
            }
            key29 = savedKey;
        }
        Class[] paramTypes2 = {paramClass2a, paramClass2b, a_2.k(chars14, 0, count14), int.class};
        Object[] args2 = {className2, methodName2, fileName2, 7231};
        Constructor<?> constructor2 = elementClass2.getConstructor(paramTypes2);
        Object instance2;
        try {
            constructor2.setAccessible(true);
            instance2 = constructor2.newInstance(args2);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element2 = (StackTraceElement) instance2;
        short key31 = (short) (BuildKey.value() ^ 0xffffa0f9);
        int seed21 = BuildKey.value();
        short key32 = (short) (~seed21 & ~0x7392 | 0x7392 & seed21);
        int[] chars15 = new int[17];
        StringCursor cursor15 = new StringCursor("");
        int count15 = 0;
        while (cursor15.hasNext()) {
            int code = cursor15.next();
            CharCodec codec = CharCodec.of(code);
            chars15[count15] = codec.encode(codec.decode(code) - (count15 * key32 ^ key31));
            count15 = (count15 | 1) + (count15 & 1);
        }
        String methodName3 = new String(chars15, 0, count15);
        Class<?> elementClass3 = Class.forName(PathDecoder.decode("", (short) (RuntimeKey.value() ^ 0x2547),
                (short) (RuntimeKey.value() ^ 0x544d)));
        int seed22 = RuntimeKey.value();
        Class paramClass3a = Class.forName(LiteralDecoder.decode("",
                (short) (~seed22 & 0x1422 | ~0x1422 & seed22)));
        int seed23 = RuntimeKey.value();
        short key34 = (short) (~seed23 & 0xf2b | ~0xf2b & seed23);
        int[] chars16 = new int[16];
        StringCursor cursor16 = new StringCursor("");
        int count16 = 0;
        while (cursor16.hasNext()) {
            int code = cursor16.next();
            CharCodec codec = CharCodec.of(code);
            chars16[count16] = codec.encode((key34 ^ count16) + codec.decode(code));
            int step = 1;
            while (step != 0) {
                int next = count16 ^ step;
                step = (count16 & step) << 1;
                count16 = next;
            }
        }
        Class paramClass3b = a_2.k(chars16, 0, count16);
        int seed24 = SeedMixer.nextInt();
        short key35 = (short) ((~seed24 | 0xffffb6ce) & (seed24 | 0x4931));
        int seed25 = SeedMixer.nextInt();
        short key36 = (short) ((~seed25 | 0xffffcca3) & (seed25 | 0x335c));
        int[] chars17 = new int[16];
        StringCursor cursor17 = new StringCursor("");
        int count17 = 0;
        while (cursor17.hasNext()) {
            int code = cursor17.next();
            CharCodec codec = CharCodec.of(code);
            chars17[count17] = a_2.h(key35 & count17, key35 | count17, codec.decode(code), key36, codec);
            count17 = (count17 | 1) + (count17 & 1);
        }
        Class[] paramTypes3 = {paramClass3a, paramClass3b, a_2.k(chars17, 0, count17), int.class};
        Object[] args3 = {className2, methodName3, fileName2, 7290};
        Constructor<?> constructor3 = elementClass3.getConstructor(paramTypes3);
        Object instance3;
        try {
            constructor3.setAccessible(true);
            instance3 = constructor3.newInstance(args3);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element3 = (StackTraceElement) instance3;
        int seed26 = RandomSource.getSeedInt();
        short key37 = (short) ((~seed26 | 0xffffcb7a) & (seed26 | 0x3485));
        int[] chars18 = new int[13];
        StringCursor cursor18 = new StringCursor("");
        int count18 = 0;
        while (cursor18.hasNext()) {
            int code = cursor18.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[count18 % table.length];
            int offset = key37 + count18;
            chars18[count18] = codec.encode(decoded - (~tableKey & offset | ~offset & tableKey));
            count18++;
        }
        String methodName4 = new String(chars18, 0, count18);
        int seed27 = ProcessKey.value();
        short key39 = (short) (~seed27 & ~0x16e4 | 0x16e4 & seed27);
        int[] chars19 = new int[37];
        StringCursor cursor19 = new StringCursor("");
        int count19 = 0;
        while (cursor19.hasNext()) {
            int code = cursor19.next();
            CharCodec codec = CharCodec.of(code);
            chars19[count19] = codec.encode(codec.decode(code) - (key39 ^ count19));
            int step = 1;
            while (step != 0) {
                int next = count19 ^ step;
                step = (count19 & step) << 1;
                count19 = next;
            }
        }
        String className4 = new String(chars19, 0, count19);
        int seed28 = BuildKey.value();
        short key41 = (short) ((~seed28 | 0x5243) & (seed28 | 0xffffadbc));
        int[] chars20 = new int[27];
        StringCursor cursor20 = new StringCursor("");
        int count20 = 0;
        while (cursor20.hasNext()) {
            int code = cursor20.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int sum = key41 + key41;
            int carry = count20;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = next;
            }
            chars20[count20] = codec.encode(decoded - sum);
            count20 = (count20 | 1) + (count20 & 1);
        }
        Class elementClass4 = a_2.k(chars20, 0, count20);
        int seed29 = BuildKey.value();
        short key42 = (short) (~seed29 & ~0x4f95 | 0x4f95 & seed29);
        short key43 = (short) (BuildKey.value() ^ 0xffffb96c);
        int[] chars21 = new int[16];
        StringCursor cursor21 = new StringCursor("");
        int count21 = 0;
        while (cursor21.hasNext()) {
            int code = cursor21.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int sum = key42;
            int carry = count21;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            int total = (sum & decoded) + (decoded | sum);
            int carry2 = key43;
            while (carry2 != 0) {
                int next = total ^ carry2;
                carry2 = (carry2 & total) << 1;
                total = next;
            }
            chars21[count21] = codec.encode(total);
            count21++;
        }
        Class paramClass4a = a_2.k(chars21, 0, count21);
        short key44 = (short) (DeviceKey.value() ^ 0x2b04);
        int[] chars22 = new int[16];
        StringCursor cursor22 = new StringCursor("");
        int count22 = 0;
        while (cursor22.hasNext()) {
            int code = cursor22.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[count22 % table.length];
            int sum = key44 + key44;
            int carry = count22;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = next;
            }
            int total = tableKey ^ sum;
            while (decoded != 0) {
                int next = total ^ decoded;
                decoded = (decoded & total) << 1;
                total = next;
            }
            chars22[count22] = codec.encode(total);
            count22++;
        }
        Class[] paramTypes4 = new Class[4];
        paramTypes4[0] = paramClass4a;
        paramTypes4[1] = a_2.k(chars22, 0, count22);
        int seed30 = BuildKey.value();
        paramTypes4[2] = Class.forName(NameDecoder.decode("", (short) (~seed30 & ~0x4113 | 0x4113 & seed30)));
        paramTypes4[3] = int.class;
        Object[] args4 = {className4, methodName4, fileName2, 8880};
        Constructor constructor4 = elementClass4.getConstructor(paramTypes4);
        Object instance4;
        try {
            constructor4.setAccessible(true);
            instance4 = constructor4.newInstance(args4);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element4 = (StackTraceElement) instance4;
        int seed31 = BuildKey.value();
        short key45 = (short) ((~seed31 | 0x482c) & (seed31 | 0xffffb7d3));
        short key46 = (short) (BuildKey.value() ^ 0xffffd6cd);
        int[] chars23 = new int[35];
        StringCursor cursor23 = new StringCursor("");
        int count23 = 0;
        while (cursor23.hasNext()) {
            int code = cursor23.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int sum = count23 * key46 ^ key45;
            while (decoded != 0) {
                int next = sum ^ decoded;
                decoded = (decoded & sum) << 1;
                sum = next;
            }
            chars23[count23] = codec.encode(sum);
            int step = 1;
            while (step != 0) {
                int next = count23 ^ step;
                step = (count23 & step) << 1;
                count23 = next;
            }
        }
        String className5 = new String(chars23, 0, count23);
        int seed32 = DeviceKey.value();
        short key48 = (short) (~seed32 & 0x667b | ~0x667b & seed32);
        int[] chars24 = new int[15];
        StringCursor cursor24 = new StringCursor("");
        int count24 = 0;
        while (cursor24.hasNext()) {
            int code = cursor24.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int carry = key48;
            int sum = carry;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            int total = (sum & count24) + (sum | count24);
            while (decoded != 0) {
                int next = total ^ decoded;
                decoded = (decoded & total) << 1;
                total = next;
            }
            chars24[count24] = codec.encode(total);
            int step = 1;
            while (step != 0) {
                int next = count24 ^ step;
                step = (count24 & step) << 1;
                count24 = next;
            }
        }
        String methodName5 = new String(chars24, 0, count24);
        int seed33 = ProcessKey.value();
        short key50 = (short) ((~seed33 | 0x467f) & (seed33 | 0xffffb980));
        int seed34 = ProcessKey.value();
        short key51 = (short) (~seed34 & ~0x7ab1 | 0x7ab1 & seed34);
        int[] chars25 = new int[27];
        StringCursor cursor25 = new StringCursor("");
        int count25 = 0;
        while (cursor25.hasNext()) {
            int code = cursor25.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int sum = key50;
            int carry = count25;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            int total = decoded - sum;
            int carry2 = key51;
            while (carry2 != 0) {
                int next = total ^ carry2;
                carry2 = (total & carry2) << 1;
                total = next;
            }
            chars25[count25] = codec.encode(total);
            int step = 1;
            while (step != 0) {
                int next = count25 ^ step;
                step = (count25 & step) << 1;
                count25 = next;
            }
        }
        String fileName5 = new String(chars25, 0, count25);
        int seed35 = SessionKey.value();
        short key53 = (short) ((~seed35 | 0xffffe0c0) & (seed35 | 0x1f3f));
        int[] chars26 = new int[27];
        StringCursor cursor26 = new StringCursor("");
        int count26 = 0;
        while (cursor26.hasNext()) {
            int code = cursor26.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int sum = key53 + count26;
            while (decoded != 0) {
                int next = sum ^ decoded;
                decoded = (decoded & sum) << 1;
                sum = next;
            }
            chars26[count26] = codec.encode(sum);
            count26 = (count26 | 1) + (count26 & 1);
        }
        Class elementClass5 = a_2.k(chars26, 0, count26);
        short key54 = (short) (SeedMixer.nextInt() ^ 0x6be2);
        int seed36 = SeedMixer.nextInt();
        short key55 = (short) ((~seed36 | 0xffffb254) & (seed36 | 0x4dab));
        int[] chars27 = new int[16];
        StringCursor cursor27 = new StringCursor("");
        int count27 = 0;
        while (cursor27.hasNext()) {
            int code = cursor27.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[count27 % table.length];
            int sum = count27 * key55;
            int carry = key54;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = next;
            }
            chars27[count27] = codec.encode(decoded - ((tableKey | sum) & (~tableKey | ~sum)));
            count27 = (count27 | 1) + (count27 & 1);
        }
        Class paramClass5a = a_2.k(chars27, 0, count27);
        int seed37 = RandomSource.getSeedInt();
        short key56 = (short) ((~seed37 | 0xffffd4d7) & (seed37 | 0x2b28));
        int[] chars28 = new int[16];
        StringCursor cursor28 = new StringCursor("");
        int count28 = 0;
        while (cursor28.hasNext()) {
            int code = cursor28.next();
            CharCodec codec = CharCodec.of(code);
            int decoded = codec.decode(code);
            int carry = key56;
            int sum = carry;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            int offset = (sum & key56) + (sum | key56) + count28;
            chars28[count28] = codec.encode((offset & decoded) + (decoded | offset));
            count28 = (count28 | 1) + (count28 & 1);
        }
        StackTraceElement[] elements = new StackTraceElement[19];
        elements[0] = element;
        elements[1] = element1;
        Class[] paramTypes5 = new Class[4];
        paramTypes5[0] = paramClass5a;
        paramTypes5[1] = a_2.k(chars28, 0, count28);
        int seed38 = RuntimeKey.value();
        paramTypes5[2] = Class.forName(MixDecoder.decode("", (short) ((~seed38 | 0xffff9102) & (seed38 | 0x6efd)),
                (short) (RuntimeKey.value() ^ 0x22bb)));
        Class<Integer> intType = int.class;
        paramTypes5[3] = intType;
        Object[] args5 = {className5, methodName5, fileName5, 962};
        Constructor constructor5 = elementClass5.getConstructor(paramTypes5);
        Object instance5;
        try {
            constructor5.setAccessible(true);
            instance5 = constructor5.newInstance(args5);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element5 = (StackTraceElement) instance5;
        Object[] args8 = new Object[4];
        Object[] args7 = new Object[4];
        Object[] args6 = new Object[4];
        args6[0] = className5;
        int seed39 = SeedMixer.nextInt();
        int seed40 = SeedMixer.nextInt();
        String methodName6 = RotatingDecoder.decode("", (short) (~seed39 & 0x6b32 | ~0x6b32 & seed39),
                (short) (~seed40 & 0x2cc5 | ~0x2cc5 & seed40));
        args6[1] = methodName6;
        args6[2] = fileName5;
        short key58 = (short) (ProcessKey.value() ^ 0xffffc5d0);
        int seed41 = ProcessKey.value();
        Class<?> elementClass6 = Class.forName(PathDecoder.decode("", key58,
                (short) ((~seed41 | 0x9c0) & (seed41 | 0xfffff63f))));
        int seed42 = SeedMixer.nextInt();
        Class paramClass6a = Class.forName(LiteralDecoder.decode("", (short) (~seed42 & 0x73c1 | ~0x73c1 & seed42)));
        int seed43 = BuildKey.value();
        Class paramClass6b = Class.forName(TokenDecoder.decode("", (short) (~seed43 & ~0x2740 | 0x2740 & seed43)));
        short key59 = (short) (RandomSource.getSeedInt() ^ 0x7c71);
        int seed44 = RandomSource.getSeedInt();
        Class[] paramTypes6 = {paramClass6a, paramClass6b,
                Class.forName(PairedKeyDecoder.decode("", key59,
                (short) ((~seed44 | 0xfffffb2d) & (seed44 | 0x4d2)))), intType};
        args6[3] = 496;
        Object[] frameArgs6 = args6;
        args7[0] = className5;
        args7[1] = methodName6;
        args7[2] = fileName5;
        Constructor<?> constructor6 = elementClass6.getConstructor(paramTypes6);
        Object instance6;
        try {
            constructor6.setAccessible(true);
            instance6 = constructor6.newInstance(frameArgs6);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element6 = (StackTraceElement) instance6;
        Class<?> elementClass7 = Class.forName(LabelDecoder.decode("",
                (short) (SessionKey.value() ^ 0x2109)));
        Class paramClass7a = Class.forName(TextDecoder.decode("",
                (short) (ProcessKey.value() ^ 0xffffc4e2)));
        int seed45 = RandomSource.getSeedInt();
        Class paramClass7b = Class.forName(StringDecoder.decode("",
                (short) (~seed45 & 0x1070 | ~0x1070 & seed45)));
        short key60 = (short) (DeviceKey.value() ^ 0x3ccf);
        int seed46 = DeviceKey.value();
        Class[] paramTypes7 = {paramClass7a, paramClass7b,
                Class.forName(KeyedDecoder.decode("", key60,
                (short) ((~seed46 | 0xffff8cc5) & (seed46 | 0x733a)))), intType};
        args7[3] = 435;
        Object[] frameArgs7 = args7;
        args8[0] = className5;
        args8[1] = methodName6;
        args8[2] = fileName5;
        Constructor<?> constructor7 = elementClass7.getConstructor(paramTypes7);
        Object instance7;
        try {
            constructor7.setAccessible(true);
            instance7 = constructor7.newInstance(frameArgs7);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element7 = (StackTraceElement) instance7;
        Class<?> elementClass8 = Class.forName(CharDecoder.decode("",
                (short) (DeviceKey.value() ^ 0x19bb)));
        Class paramClass8a = Class.forName(NameDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x37ba)));
        int seed47 = RuntimeKey.value();
        int seed48 = RuntimeKey.value();
        Class paramClass8b = Class.forName(SplitKeyDecoder.decode("",
                (short) (~seed47 & 0x4513 | ~0x4513 & seed47), (short) (~seed48 & 0xbe2 | ~0xbe2 & seed48)));
        int seed49 = SessionKey.value();
        Class[] paramTypes8 = {paramClass8a, paramClass8b,
                Class.forName(ResourceDecoder.decode("", (short) (~seed49 & 0x25f5 | ~0x25f5 & seed49))), intType};
        args8[3] = 30;
        Object[] frameArgs8 = args8;
        Constructor<?> constructor8 = elementClass8.getConstructor(paramTypes8);
        Object instance8;
        try {
            constructor8.setAccessible(true);
            instance8 = constructor8.newInstance(frameArgs8);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element8 = (StackTraceElement) instance8;
        Object[] args10 = new Object[4];
        Object[] args9 = new Object[4];
        int seed50 = DeviceKey.value();
        int seed51 = DeviceKey.value();
        String className9 = (String) (args9[0] = OffsetDecoder.decode("",
                (short) ((~seed50 | 0xfffff359) & (seed50 | 0xca6)), (short) (~seed51 & 0x203f | ~0x203f & seed51)));
        int seed52 = BuildKey.value();
        args9[1] = SymbolDecoder.decode("", (short) ((~seed52 | 0x36b4) & (seed52 | 0xffffc94b)));
        int seed53 = RuntimeKey.value();
        int seed54 = RuntimeKey.value();
        String fileName9 = (String) (args9[2] = DualKeyDecoder.decode("",
                (short) ((~seed53 | 0xffffd0cc) & (seed53 | 0x2f33)), (short) (~seed54 & 0x1480 | ~0x1480 & seed54)));
        Class<?> elementClass9 = Class.forName(TypeNameDecoder.decode("",
                (short) (RuntimeKey.value() ^ 0x79e)));
        short key63 = (short) (RuntimeKey.value() ^ 0x735a);
        int seed55 = RuntimeKey.value();
        Class paramClass9a = Class.forName(MixDecoder.decode("", key63, (short) (~seed55 & 0x82e | ~0x82e & seed55)));
        short key64 = (short) (RandomSource.getSeedInt() ^ 0x68d1);
        int seed56 = RandomSource.getSeedInt();
        Class paramClass9b = Class.forName(RotatingDecoder.decode("", key64,
                (short) (~seed56 & 0x3484 | ~0x3484 & seed56)));
        int seed57 = RuntimeKey.value();
        Class[] paramTypes9 = {paramClass9a, paramClass9b,
                Class.forName(PathDecoder.decode("", (short) ((~seed57 | 0xffffe5a5) & (seed57 | 0x1a5a)),
                (short) (RuntimeKey.value() ^ 0x3a25))), intType};
        args9[3] = 672;
        Object[] frameArgs9 = args9;
        args10[0] = className9;
        Constructor<?> constructor9 = elementClass9.getConstructor(paramTypes9);
        Object instance9;
        try {
            constructor9.setAccessible(true);
            instance9 = constructor9.newInstance(frameArgs9);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element9 = (StackTraceElement) instance9;
        args10[1] = LiteralDecoder.decode("",
                (short) (SeedMixer.nextInt() ^ 0x1466));
        args10[2] = fileName9;
        int seed58 = IntegrityKey.value();
        Class<?> elementClass10 = Class.forName(TokenDecoder.decode("",
                (short) (~seed58 & 0x54d5 | ~0x54d5 & seed58)));
        int seed59 = DeviceKey.value();
        int seed60 = DeviceKey.value();
        Class paramClass10a = Class.forName(PairedKeyDecoder.decode("",
                (short) ((~seed59 | 0xffff8918) & (seed59 | 0x76e7)), (short) ((~seed60 | 0xffff8922) & (seed60 | 0x76dd))));
        int seed61 = SessionKey.value();
        Class[] paramTypes10 = {paramClass10a,
                Class.forName(LabelDecoder.decode("",
                (short) ((~seed61 | 0xffffca91) & (seed61 | 0x356e)))),
                Class.forName(TextDecoder.decode("", (short) (BuildKey.value() ^ 0xffffe617))), intType};
        args10[3] = 435;
        Object[] frameArgs10 = args10;
        Constructor<?> constructor10 = elementClass10.getConstructor(paramTypes10);
        Object instance10;
        try {
            constructor10.setAccessible(true);
            instance10 = constructor10.newInstance(frameArgs10);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element10 = (StackTraceElement) instance10;
        Object[] args11 = new Object[4];
        int seed62 = RuntimeKey.value();
        args11[0] = StringDecoder.decode("",
                (short) (~seed62 & 0x7539 | ~0x7539 & seed62));
        int seed63 = BuildKey.value();
        int seed64 = BuildKey.value();
        args11[1] = KeyedDecoder.decode("", (short) ((~seed63 | 0x3789) & (seed63 | 0xffffc876)),
                (short) (~seed64 & ~0x58c5 | 0x58c5 & seed64));
        String fileName11 = (String) (args11[2] = CharDecoder.decode("",
                (short) (IntegrityKey.value() ^ 0x535d)));
        int seed65 = DeviceKey.value();
        Class<?> elementClass11 = Class.forName(NameDecoder.decode("",
                (short) (~seed65 & 0x4a7 | ~0x4a7 & seed65)));
        int seed66 = SeedMixer.nextInt();
        int seed67 = SeedMixer.nextInt();
        Class paramClass11a = Class.forName(SplitKeyDecoder.decode("", (short) (~seed66 & 0x29d9 | ~0x29d9 & seed66),
                (short) (~seed67 & 0x6079 | ~0x6079 & seed67)));
        int seed68 = SessionKey.value();
        Class paramClass11b = Class.forName(ResourceDecoder.decode("", (short) ((~seed68 | 0xffff875d) & (seed68 | 0x78a2))));
        int seed69 = IntegrityKey.value();
        Class[] paramTypes11 = {paramClass11a, paramClass11b,
                Class.forName(OffsetDecoder.decode("",
                (short) ((~seed69 | 0xfffffc48) & (seed69 | 0x3b7)), (short) (IntegrityKey.value() ^ 0x28e1))), intType};
        args11[3] = 333;
        Object[] frameArgs11 = args11;
        Constructor<?> constructor11 = elementClass11.getConstructor(paramTypes11);
        Object instance11;
        try {
            constructor11.setAccessible(true);
            instance11 = constructor11.newInstance(frameArgs11);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element11 = (StackTraceElement) instance11;
        int seed70 = RuntimeKey.value();
        String methodName12 = SymbolDecoder.decode("", (short) ((~seed70 | 0xffffee31) & (seed70 | 0x11ce)));
        int seed71 = DeviceKey.value();
        String className12 = DualKeyDecoder.decode("",
                (short) ((~seed71 | 0xffffe09c) & (seed71 | 0x1f63)), (short) (DeviceKey.value() ^ 0x77e7));
        int seed72 = SeedMixer.nextInt();
        Class<?> elementClass12 = Class.forName(TypeNameDecoder.decode("",
                (short) ((~seed72 | 0xffffcb91) & (seed72 | 0x346e))));
        short key68 = (short) (RandomSource.getSeedInt() ^ 0x6999);
        int seed73 = RandomSource.getSeedInt();
        Class paramClass12a = Class.forName(MixDecoder.decode("", key68,
                (short) ((~seed73 | 0xffff8e8c) & (seed73 | 0x7173))));
        int seed74 = IntegrityKey.value();
        int seed75 = IntegrityKey.value();
        Class paramClass12b = Class.forName(RotatingDecoder.decode("",
                (short) ((~seed74 | 0xffffb26b) & (seed74 | 0x4d94)), (short) (~seed75 & 0x571c | ~0x571c & seed75)));
        int seed76 = SessionKey.value();
        int seed77 = SessionKey.value();
        Class[] paramTypes12 = {paramClass12a, paramClass12b,
                Class.forName(PathDecoder.decode("",
                (short) (~seed76 & 0x865 | ~0x865 & seed76), (short) ((~seed77 | 0xffffe30e) & (seed77 | 0x1cf1)))), intType};
        Object[] args12 = {className12, methodName12, fileName11, 77};
        Constructor<?> constructor12 = elementClass12.getConstructor(paramTypes12);
        Object instance12;
        try {
            constructor12.setAccessible(true);
            instance12 = constructor12.newInstance(args12);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element12 = (StackTraceElement) instance12;
        Object[] args13 = new Object[4];
        String fileName13 = LiteralDecoder.decode("", (short) (DeviceKey.value() ^ 0x6610));
        int seed78 = BuildKey.value();
        args13[0] = TokenDecoder.decode("",
                (short) (~seed78 & ~0x1c32 | 0x1c32 & seed78));
        int seed79 = ProcessKey.value();
        args13[1] = PairedKeyDecoder.decode("",
                (short) (~seed79 & ~0x5055 | 0x5055 & seed79), (short) (ProcessKey.value() ^ 0xffffa542));
        args13[2] = fileName13;
        int seed80 = IntegrityKey.value();
        Class<?> elementClass13 = Class.forName(LabelDecoder.decode("",
                (short) (~seed80 & 0x44bc | ~0x44bc & seed80)));
        int seed81 = SessionKey.value();
        Class paramClass13a = Class.forName(TextDecoder.decode("", (short) (~seed81 & 0x707d | ~0x707d & seed81)));
        int seed82 = RuntimeKey.value();
        Class paramClass13b = Class.forName(StringDecoder.decode("",
                (short) ((~seed82 | 0xfffff139) & (seed82 | 0xec6))));
        int seed83 = RuntimeKey.value();
        int seed84 = RuntimeKey.value();
        Class[] paramTypes13 = {paramClass13a, paramClass13b,
                Class.forName(KeyedDecoder.decode("",
                (short) ((~seed83 | 0xffffd7cd) & (seed83 | 0x2832)), (short) (~seed84 & 0x1717 | ~0x1717 & seed84))), intType};
        args13[3] = 99;
        Object[] frameArgs13 = args13;
        Constructor<?> constructor13 = elementClass13.getConstructor(paramTypes13);
        Object instance13;
        try {
            constructor13.setAccessible(true);
            instance13 = constructor13.newInstance(frameArgs13);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element13 = (StackTraceElement) instance13;
        Object[] args14 = new Object[4];
        int seed85 = DeviceKey.value();
        String fileName14 = CharDecoder.decode("", (short) (~seed85 & 0x443e | ~0x443e & seed85));
        int seed86 = ProcessKey.value();
        args14[0] = NameDecoder.decode("", (short) (~seed86 & ~0x1b09 | 0x1b09 & seed86));
        int seed87 = DeviceKey.value();
        int seed88 = DeviceKey.value();
        args14[1] = SplitKeyDecoder.decode("", (short) (~seed87 & 0x777c | ~0x777c & seed87),
                (short) (~seed88 & 0x39b7 | ~0x39b7 & seed88));
        args14[2] = fileName14;
        int seed89 = SeedMixer.nextInt();
        Class<?> elementClass14 = Class.forName(ResourceDecoder.decode("",
                (short) (~seed89 & 0x2755 | ~0x2755 & seed89)));
        int seed90 = DeviceKey.value();
        int seed91 = DeviceKey.value();
        Class paramClass14a = Class.forName(OffsetDecoder.decode("", (short) ((~seed90 | 0xffffd26a) & (seed90 | 0x2d95)),
                (short) ((~seed91 | 0xffff8a1c) & (seed91 | 0x75e3))));
        Class paramClass14b = Class.forName(SymbolDecoder.decode("",
                (short) (RuntimeKey.value() ^ 0x79ad)));
        short key71 = (short) (RandomSource.getSeedInt() ^ 0x1ee5);
        int seed92 = RandomSource.getSeedInt();
        Class[] paramTypes14 = {paramClass14a, paramClass14b,
                Class.forName(DualKeyDecoder.decode("", key71, (short) (~seed92 & 0x1554 | ~0x1554 & seed92))),
                intType};
        args14[3] = 137;
        Object[] frameArgs14 = args14;
        Constructor<?> constructor14 = elementClass14.getConstructor(paramTypes14);
        Object instance14;
        try {
            constructor14.setAccessible(true);
            instance14 = constructor14.newInstance(frameArgs14);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element14 = (StackTraceElement) instance14;
        Object[] args15 = new Object[4];
        int seed93 = IntegrityKey.value();
        String fileName15 = TypeNameDecoder.decode("", (short) (~seed93 & 0x75ac | ~0x75ac & seed93));
        int seed94 = RandomSource.getSeedInt();
        args15[0] = MixDecoder.decode("",
                (short) ((~seed94 | 0xffffb41e) & (seed94 | 0x4be1)), (short) (RandomSource.getSeedInt() ^ 0x1844));
        int seed95 = IntegrityKey.value();
        int seed96 = IntegrityKey.value();
        String methodName15 = (String) (args15[1] = RotatingDecoder.decode("", (short) (~seed95 & 0x502 | ~0x502 & seed95),
                (short) ((~seed96 | 0xffffb29b) & (seed96 | 0x4d64))));
        args15[2] = fileName15;
        int seed97 = SeedMixer.nextInt();
        int seed98 = SeedMixer.nextInt();
        Class<?> elementClass15 = Class.forName(PathDecoder.decode("",
                (short) (~seed97 & 0x50b | ~0x50b & seed97), (short) (~seed98 & 0x5951 | ~0x5951 & seed98)));
        int seed99 = RandomSource.getSeedInt();
        Class paramClass15a = Class.forName(LiteralDecoder.decode("", (short) (~seed99 & 0x6ed2 | ~0x6ed2 & seed99)));
        int seed100 = BuildKey.value();
        Class paramClass15b = Class.forName(TokenDecoder.decode("", (short) ((~seed100 | 0xa0f) & (seed100 | 0xfffff5f0))));
        int seed101 = RandomSource.getSeedInt();
        int seed102 = RandomSource.getSeedInt();
        Class[] paramTypes15 = {paramClass15a, paramClass15b,
                Class.forName(PairedKeyDecoder.decode("", (short) (~seed101 & 0x187b | ~0x187b & seed101),
                (short) (~seed102 & 0x4b0c | ~0x4b0c & seed102))), intType};
        args15[3] = 5041;
        Object[] frameArgs15 = args15;
        Constructor<?> constructor15 = elementClass15.getConstructor(paramTypes15);
        Object instance15;
        try {
            constructor15.setAccessible(true);
            instance15 = constructor15.newInstance(frameArgs15);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element15 = (StackTraceElement) instance15;
        Object[] args16 = new Object[4];
        int seed103 = RuntimeKey.value();
        String fileName16 = LabelDecoder.decode("", (short) (~seed103 & 0xaed | ~0xaed & seed103));
        args16[0] = TextDecoder.decode("", (short) (SessionKey.value() ^ 0x5f43));
        int seed104 = BuildKey.value();
        args16[1] = StringDecoder.decode("", (short) ((~seed104 | 0x62c1) & (seed104 | 0xffff9d3e)));
        args16[2] = fileName16;
        int seed105 = BuildKey.value();
        int seed106 = BuildKey.value();
        Class<?> elementClass16 = Class.forName(KeyedDecoder.decode("",
                (short) ((~seed105 | 0x3188) & (seed105 | 0xffffce77)), (short) ((~seed106 | 0x731d) & (seed106 | 0xffff8ce2))));
        int seed107 = BuildKey.value();
        Class paramClass16a = Class.forName(CharDecoder.decode("", (short) ((~seed107 | 0x490f) & (seed107 | 0xffffb6f0))));
        Class paramClass16b = Class.forName(NameDecoder.decode("", (short) (IntegrityKey.value() ^ 0x69c3)));
        short key75 = (short) (SeedMixer.nextInt() ^ 0x3b91);
        int seed108 = SeedMixer.nextInt();
        Class[] paramTypes16 = {paramClass16a, paramClass16b,
                Class.forName(SplitKeyDecoder.decode("", key75,
                (short) (~seed108 & 0x1475 | ~0x1475 & seed108))), intType};
        args16[3] = 511;
        Object[] frameArgs16 = args16;
        Constructor<?> constructor16 = elementClass16.getConstructor(paramTypes16);
        Object instance16;
        try {
            constructor16.setAccessible(true);
            instance16 = constructor16.newInstance(frameArgs16);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element16 = (StackTraceElement) instance16;
        Object[] args17 = new Object[4];
        args17[0] = ResourceDecoder.decode("",
                (short) (IntegrityKey.value() ^ 0x666c));
        short key76 = (short) (ProcessKey.value() ^ 0xfffff21c);
        int seed109 = ProcessKey.value();
        args17[1] = OffsetDecoder.decode("", key76, (short) ((~seed109 | 0x4433) & (seed109 | 0xffffbbcc)));
        int seed110 = BuildKey.value();
        String fileName17 = (String) (args17[2] = SymbolDecoder.decode("",
                (short) (~seed110 & ~0x4af0 | 0x4af0 & seed110)));
        int seed111 = RuntimeKey.value();
        int seed112 = RuntimeKey.value();
        Class<?> elementClass17 = Class.forName(DualKeyDecoder.decode("",
                (short) (~seed111 & 0x7d9d | ~0x7d9d & seed111), (short) ((~seed112 | 0xffffb6d8) & (seed112 | 0x4927))));
        Class paramClass17a = Class.forName(TypeNameDecoder.decode("", (short) (BuildKey.value() ^ 0xffffda8d)));
        Class paramClass17b = Class.forName(MixDecoder.decode("", (short) (ProcessKey.value() ^ 0xfffff301),
                (short) (ProcessKey.value() ^ 0xffffcffb)));
        short key78 = (short) (RandomSource.getSeedInt() ^ 0x7412);
        int seed113 = RandomSource.getSeedInt();
        Class[] paramTypes17 = {paramClass17a, paramClass17b,
                Class.forName(RotatingDecoder.decode("", key78,
                (short) (~seed113 & 0x64f5 | ~0x64f5 & seed113))), intType};
        args17[3] = 793;
        Object[] frameArgs17 = args17;
        Constructor<?> constructor17 = elementClass17.getConstructor(paramTypes17);
        Object instance17;
        try {
            constructor17.setAccessible(true);
            instance17 = constructor17.newInstance(frameArgs17);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element17 = (StackTraceElement) instance17;
        String className18 = PathDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 0x57cb),
                (short) (RandomSource.getSeedInt() ^ 0x71b3));
        int seed114 = ProcessKey.value();
        Class<?> elementClass18 = Class.forName(LiteralDecoder.decode("",
                (short) (~seed114 & ~0x2a4e | 0x2a4e & seed114)));
        Class paramClass18a = Class.forName(TokenDecoder.decode("", (short) (DeviceKey.value() ^ 0x3d54)));
        short key80 = (short) (RuntimeKey.value() ^ 0x4aac);
        int seed115 = RuntimeKey.value();
        Class paramClass18b = Class.forName(PairedKeyDecoder.decode("", key80,
                (short) (~seed115 & 0x1b27 | ~0x1b27 & seed115)));
        int seed116 = SessionKey.value();
        Class[] paramTypes18 = {paramClass18a, paramClass18b,
                Class.forName(LabelDecoder.decode("", (short) (~seed116 & 0x1781 | ~0x1781 & seed116))),
                intType};
        Object[] args18 = {className18, methodName15, fileName17, 560};
        Constructor<?> constructor18 = elementClass18.getConstructor(paramTypes18);
        Object instance18;
        try {
            constructor18.setAccessible(true);
            instance18 = constructor18.newInstance(args18);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        StackTraceElement element18 = (StackTraceElement) instance18;
        elements[2] = element2;
        elements[3] = element3;
        elements[4] = element4;
        elements[5] = element5;
        elements[6] = element6;
        elements[7] = element7;
        elements[8] = element8;
        elements[9] = element9;
        elements[10] = element10;
        elements[11] = element11;
        elements[12] = element12;
        elements[13] = element13;
        elements[14] = element14;
        elements[15] = element15;
        elements[16] = element16;
        elements[17] = element17;
        elements[18] = element18;
        exception.setStackTrace(elements);
        return exception;
    }

    public Object execute(int selector, Object... args) {
        return dispatch(selector, args);
    }

    @Override
    public void run() {
        dispatch(35403);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
