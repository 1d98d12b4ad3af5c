package orion.acquila.libra.net;

import android.os.NetworkOnMainThreadException;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class StackTraceBuilder implements Runnable {

    final L2KernelEventHandler ipsecvalidator;

    public StackTraceBuilder(L2KernelEventHandler ipsecvalidator) {
        this.ipsecvalidator = ipsecvalidator;
    }

    private Object waitAndFlush(int phase, Object... extra) {
        if (phase % (SeedMixer.nextInt() ^ 0x3ab574e5) == 991) {
            this.ipsecvalidator.host.transactionManager.flush();
            try {
                Thread.sleep(100);
            } catch (InterruptedException unused) {
                PelneLinLogger.logStackTrace(unused, false);
            }
        }
        return null;
    }

    // Builds an exception whose stack trace is assembled from decoded frame data.
    public static RuntimeException buildTrace() throws Throwable {
        NetworkOnMainThreadException fakeException = new NetworkOnMainThreadException();
        int seed = RandomSource2.nextInt4();
        short key = (short) ((~seed | 0xe3f) & (seed | 0xfffff1c0));
        int[] codes = new int[15];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            int sum = key + key;
            int carry = length;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            codes[length] = codec.fromCode(code - sum);
            length = (length | 1) + (length & 1);
        }
        String fileName1 = new String(codes, 0, length);
        int seed1 = SeedMixer.nextInt();
        short key2 = (short) ((~seed1 | 0xffff9c25) & (seed1 | 0x63da));
        int seed2 = SeedMixer.nextInt();
        short key3 = (short) (~seed2 & 0xe5b | ~0xe5b & seed2);
        int[] codes1 = new int[45];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            int sum = key2;
            int carry = length1;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = partial;
            }
            int shifted = sum + code;
            codes1[length1] = codec.fromCode((shifted & key3) + (shifted | key3));
            int step = 1;
            while (step != 0) {
                int partial = length1 ^ step;
                step = (length1 & step) << 1;
                length1 = partial;
            }
        }
        String className4 = new String(codes1, 0, length1);
        int seed3 = RandomSource.getSeedInt();
        short key5 = (short) ((~seed3 | 0xffffc6a2) & (seed3 | 0x395d));
        int[] codes2 = new int[9];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] mask = MaskTable.values;
            short maskValue = mask[length2 % mask.length];
            int addend = key5;
            int sum = addend;
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (addend & sum) << 1;
                sum = partial;
            }
            int carry = length2;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = partial;
            }
            codes2[length2] = codec.fromCode((~maskValue & sum | ~sum & maskValue) + code);
            length2 = (length2 | 1) + (length2 & 1);
        }
        String methodName6 = new String(codes2, 0, length2);
        short key7 = (short) (RandomSeed.randomInt() ^ 0x1bf7);
        int[] codes3 = new int[27];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            int doubled = key7 + key7;
            int offset = (doubled & key7) + (doubled | key7);
            codes3[length3] = a_2.A(offset & length3, offset | length3, code, codec);
            int step = 1;
            while (step != 0) {
                int partial = length3 ^ step;
                step = (length3 & step) << 1;
                length3 = partial;
            }
        }
        Class elementType = a_2.k(codes3, 0, length3);
        int seed4 = OffsetProvider.nextOffset();
        short key8 = (short) (~seed4 & 0x4fd2 | ~0x4fd2 & seed4);
        int seed5 = OffsetProvider.nextOffset();
        short key9 = (short) ((~seed5 | 0xfffff847) & (seed5 | 0x7b8));
        int[] codes4 = new int[16];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            int product = length4 * key9;
            codes4[length4] = codec.fromCode(((product | key8) & (~key8 | ~product)) + code);
            length4++;
        }
        Class firstParamType = a_2.k(codes4, 0, length4);
        int seed6 = Mt19937.nextInt();
        short key10 = (short) (~seed6 & 0x4fb8 | ~0x4fb8 & seed6);
        int[] codes5 = new int[16];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            int addend = key10;
            int sum = addend;
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (addend & sum) << 1;
                sum = partial;
            }
            int total = sum + length5;
            while (code != 0) {
                int partial = total ^ code;
                code = (code & total) << 1;
                total = partial;
            }
            codes5[length5] = codec.fromCode(total);
            length5 = (length5 | 1) + (length5 & 1);
        }
        StackTraceElement[] frames = new StackTraceElement[25];
        Class[] paramTypes = new Class[4];
        paramTypes[0] = firstParamType;
        paramTypes[1] = a_2.k(codes5, 0, length5);
        int seed7 = KeySlotTable.getHashSeedInt();
        int seed8 = KeySlotTable.getHashSeedInt();
        paramTypes[2] = Class.forName(DatabaseLoader.decodeName("", (short) (~seed7 & ~0x3319 | 0x3319 & seed7),
                (short) (~seed8 & ~0x64ab | 0x64ab & seed8)));
        Class<Integer> intType = int.class;
        paramTypes[3] = intType;
        Object[] args = {className4, methodName6, fileName1, 1273};
        Constructor constructor = elementType.getConstructor(paramTypes);
        Object instance;
        try {
            constructor.setAccessible(true);
            instance = constructor.newInstance(args);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[0] = (StackTraceElement) instance;
        Object[] args1 = new Object[4];
        Object[] args2 = new Object[4];
        Object[] args3 = new Object[4];
        int seed9 = KeySlotTable.getHashSeedInt();
        String className11 = CipherStrings.decodeCipher("", (short) (~seed9 & ~0x75ed | 0x75ed & seed9));
        args3[0] = className11;
        short key12 = (short) (RandomSource.getSeedInt() ^ 0x205b);
        int seed10 = RandomSource.getSeedInt();
        args3[1] = WideStringDecoder.decodeWide("", key12, (short) (~seed10 & 0x4d36 | ~0x4d36 & seed10));
        int seed11 = IntSeedHolder.intSeed();
        String fileName13 = TransactionStarter.decodeString("", (short) ((~seed11 | 0xffffe327) & (seed11 | 0x1cd8)));
        args3[2] = fileName13;
        Class<?> type3 = Class.forName(ConfigConstants.decode("",
                (short) (KeySlotTable.getHashSeedInt() ^ 0xfffff883), (short) (KeySlotTable.getHashSeedInt() ^ 0xffffe449)));
        int seed12 = OffsetProvider.nextOffset();
        int seed13 = OffsetProvider.nextOffset();
        Class type4 = Class.forName(ReflectiveLoader2.decodeString("", (short) (~seed12 & 0x44d6 | ~0x44d6 & seed12),
                (short) ((~seed13 | 0xffffecad) & (seed13 | 0x1352))));
        int seed14 = KeySlotTable.getHashSeedInt();
        int seed15 = KeySlotTable.getHashSeedInt();
        Class type5 = Class.forName(DualKeyDecoder.decode("", (short) (~seed14 & ~0x52d2 | 0x52d2 & seed14),
                (short) (~seed15 & ~0x720b | 0x720b & seed15)));
        int seed16 = KeySlotTable.getHashSeedInt();
        Class[] paramTypes1 = {type4, type5,
                Class.forName(FileLogger.decodeString("", (short) ((~seed16 | 0x316c) & (seed16 | 0xffffce93)))), intType};
        args3[3] = 431;
        Object[] args4 = args3;
        args2[0] = className11;
        Constructor<?> constructor1 = type3.getConstructor(paramTypes1);
        Object instance1;
        try {
            constructor1.setAccessible(true);
            instance1 = constructor1.newInstance(args4);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame = (StackTraceElement) instance1;
        int seed17 = RandomSource.getSeedInt();
        args2[1] = SingleKeyDecoder.decode("", (short) ((~seed17 | 0xffff8d52) & (seed17 | 0x72ad)));
        args2[2] = fileName13;
        short key14 = (short) (SeedMixer.nextInt() ^ 0x15ed);
        int seed18 = SeedMixer.nextInt();
        Class<?> type6 = Class.forName(PathUtils.decodeText("",
                key14, (short) ((~seed18 | 0xfffff450) & (seed18 | 0xbaf))));
        int seed19 = IntSeedHolder.intSeed();
        Class type7 = Class.forName(TextDecoder.decodeSimple("",
                (short) (~seed19 & 0x2048 | ~0x2048 & seed19)));
        int seed20 = Mt19937.nextInt();
        Class type8 = Class.forName(CrashHandler.decryptString("", (short) ((~seed20 | 0xffffd299) & (seed20 | 0x2d66))));
        int seed21 = KeySlotTable.getHashSeedInt();
        Class[] paramTypes2 = {type7, type8,
                Class.forName(StringDecoder.decode("", (short) (~seed21 & ~0x7e03 | 0x7e03 & seed21))), intType};
        args2[3] = 252;
        Object[] args5 = args2;
        args1[0] = className11;
        Constructor<?> constructor2 = type6.getConstructor(paramTypes2);
        Object instance2;
        try {
            constructor2.setAccessible(true);
            instance2 = constructor2.newInstance(args5);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame1 = (StackTraceElement) instance2;
        int seed22 = IntSeedHolder.intSeed();
        args1[1] = TerminalRecord.decodeLiteral("", (short) ((~seed22 | 0xffffb579) & (seed22 | 0x4a86)), (short) (IntSeedHolder.intSeed() ^ 0x7448));
        args1[2] = fileName13;
        int seed23 = OffsetProvider.nextOffset();
        Class<?> type9 = Class.forName(MaskedStringDecoder.decode("",
                (short) (~seed23 & 0x3d02 | ~0x3d02 & seed23)));
        int seed24 = SeedMixer.nextInt();
        Class type10 = Class.forName(KeyedStringDecoder.decode("", (short) (~seed24 & 0x5299 | ~0x5299 & seed24)));
        short key15 = (short) (RandomSource.getSeedInt() ^ 0x1034);
        int seed25 = RandomSource.getSeedInt();
        Class type11 = Class.forName(EncryptedRequest.decodeText("", key15,
                (short) (~seed25 & 0x4c75 | ~0x4c75 & seed25)));
        int seed26 = RandomSeed.randomInt();
        Class[] paramTypes3 = {type10, type11,
                Class.forName(ShiftedStringDecoder.decode("",
                (short) (~seed26 & 0x1acc | ~0x1acc & seed26))), intType};
        args1[3] = 215;
        Object[] args6 = args1;
        frames[1] = frame;
        frames[2] = frame1;
        Constructor<?> constructor3 = type9.getConstructor(paramTypes3);
        Object instance3;
        try {
            constructor3.setAccessible(true);
            instance3 = constructor3.newInstance(args6);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[3] = (StackTraceElement) instance3;
        Object[] args7 = new Object[4];
        String fileName16 = DatabaseLoader.decodeName("", (short) (RandomSeed.randomInt() ^ 0x5b68), (short) (RandomSeed.randomInt() ^ 0x5d53));
        args7[0] = CipherStrings.decodeCipher("",
                (short) (RandomSource.getSeedInt() ^ 0x7407));
        int seed27 = RandomSeed.randomInt();
        int seed28 = RandomSeed.randomInt();
        args7[1] = WideStringDecoder.decodeWide("", (short) ((~seed27 | 0xffffd8fa) & (seed27 | 0x2705)),
                (short) (~seed28 & 0x7aaa | ~0x7aaa & seed28));
        args7[2] = fileName16;
        Class<?> type12 = Class.forName(TransactionStarter.decodeString("", (short) (RandomSource2.nextInt4() ^ 0xffffb16a)));
        int seed29 = SeedMixer.nextInt();
        int seed30 = SeedMixer.nextInt();
        Class type13 = Class.forName(ConfigConstants.decode("", (short) (~seed29 & 0x2fb2 | ~0x2fb2 & seed29),
                (short) (~seed30 & 0x7db6 | ~0x7db6 & seed30)));
        int seed31 = RandomSource2.nextInt4();
        int seed32 = RandomSource2.nextInt4();
        Class[] paramTypes4 = {type13,
                Class.forName(ReflectiveLoader2.decodeString("",
                (short) ((~seed31 | 0xf8e) & (seed31 | 0xfffff071)), (short) ((~seed32 | 0x8da) & (seed32 | 0xfffff725)))),
                Class.forName(DualKeyDecoder.decode("", (short) (OffsetProvider.nextOffset() ^ 0x6378), (short) (OffsetProvider.nextOffset() ^ 0xb04))),
                intType};
        args7[3] = 39;
        Object[] args8 = args7;
        Constructor<?> constructor4 = type12.getConstructor(paramTypes4);
        Object instance4;
        try {
            constructor4.setAccessible(true);
            instance4 = constructor4.newInstance(args8);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[4] = (StackTraceElement) instance4;
        Object[] args9 = new Object[4];
        Object[] args10 = new Object[4];
        Object[] args11 = new Object[4];
        String className17 = FileLogger.decodeString("",
                (short) (Mt19937.nextInt() ^ 0x582));
        args11[0] = className17;
        int seed33 = Mt19937.nextInt();
        args11[1] = SingleKeyDecoder.decode("", (short) ((~seed33 | 0xffffa9f7) & (seed33 | 0x5608)));
        int seed34 = RandomSeed.randomInt();
        int seed35 = RandomSeed.randomInt();
        String fileName18 = PathUtils.decodeText("",
                (short) (~seed34 & 0x7ee2 | ~0x7ee2 & seed34), (short) ((~seed35 | 0xffffb540) & (seed35 | 0x4abf)));
        args11[2] = fileName18;
        int seed36 = Mt19937.nextInt();
        Class<?> type14 = Class.forName(TextDecoder.decodeSimple("",
                (short) ((~seed36 | 0xffff941d) & (seed36 | 0x6be2))));
        Class type15 = Class.forName(CrashHandler.decryptString("", (short) (KeySlotTable.getHashSeedInt() ^ 0xffffe6d7)));
        Class type16 = Class.forName(StringDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x3d6a)));
        short key19 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffff9c32);
        int seed37 = KeySlotTable.getHashSeedInt();
        Class[] paramTypes5 = {type15, type16,
                Class.forName(TerminalRecord.decodeLiteral("", key19, (short) ((~seed37 | 0x4318) & (seed37 | 0xffffbce7)))),
                intType};
        args11[3] = 175;
        Object[] args12 = args11;
        args10[0] = className17;
        Constructor<?> constructor5 = type14.getConstructor(paramTypes5);
        Object instance5;
        try {
            constructor5.setAccessible(true);
            instance5 = constructor5.newInstance(args12);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame2 = (StackTraceElement) instance5;
        int seed38 = Mt19937.nextInt();
        args10[1] = MaskedStringDecoder.decode("", (short) (~seed38 & 0x221 | ~0x221 & seed38));
        args10[2] = fileName18;
        int seed39 = RandomSource2.nextInt4();
        Class<?> type17 = Class.forName(KeyedStringDecoder.decode("",
                (short) (~seed39 & ~0x7379 | 0x7379 & seed39)));
        int seed40 = Mt19937.nextInt();
        int seed41 = Mt19937.nextInt();
        Class type18 = Class.forName(EncryptedRequest.decodeText("",
                (short) ((~seed40 | 0xffffceb7) & (seed40 | 0x3148)), (short) (~seed41 & 0xbe5 | ~0xbe5 & seed41)));
        int seed42 = OffsetProvider.nextOffset();
        Class type19 = Class.forName(ShiftedStringDecoder.decode("", (short) (~seed42 & 0x2009 | ~0x2009 & seed42)));
        int seed43 = RandomSource.getSeedInt();
        Class[] paramTypes6 = {type18, type19,
                Class.forName(DatabaseLoader.decodeName("", (short) (~seed43 & 0x53eb | ~0x53eb & seed43),
                (short) (RandomSource.getSeedInt() ^ 0x442b))), intType};
        args10[3] = 141;
        Object[] args13 = args10;
        args9[0] = className17;
        Constructor<?> constructor6 = type17.getConstructor(paramTypes6);
        Object instance6;
        try {
            constructor6.setAccessible(true);
            instance6 = constructor6.newInstance(args13);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame3 = (StackTraceElement) instance6;
        int seed44 = SeedMixer.nextInt();
        args9[1] = CipherStrings.decodeCipher("", (short) (~seed44 & 0x392c | ~0x392c & seed44));
        args9[2] = fileName18;
        short key20 = (short) (OffsetProvider.nextOffset() ^ 0x1614);
        int seed45 = OffsetProvider.nextOffset();
        Class<?> type20 = Class.forName(WideStringDecoder.decodeWide("", key20,
                (short) (~seed45 & 0x7ca | ~0x7ca & seed45)));
        int seed46 = SeedMixer.nextInt();
        Class type21 = Class.forName(TransactionStarter.decodeString("",
                (short) ((~seed46 | 0xffffb87b) & (seed46 | 0x4784))));
        int seed47 = RandomSource.getSeedInt();
        int seed48 = RandomSource.getSeedInt();
        Class type22 = Class.forName(ConfigConstants.decode("",
                (short) (~seed47 & 0x694c | ~0x694c & seed47), (short) ((~seed48 | 0xffffc73d) & (seed48 | 0x38c2))));
        int seed49 = Mt19937.nextInt();
        Class[] paramTypes7 = {type21, type22,
                Class.forName(ReflectiveLoader2.decodeString("",
                (short) ((~seed49 | 0xffffd3e4) & (seed49 | 0x2c1b)), (short) (Mt19937.nextInt() ^ 0x3366))), intType};
        args9[3] = 83;
        Object[] args14 = args9;
        frames[5] = frame2;
        frames[6] = frame3;
        Constructor<?> constructor7 = type20.getConstructor(paramTypes7);
        Object instance7;
        try {
            constructor7.setAccessible(true);
            instance7 = constructor7.newInstance(args14);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[7] = (StackTraceElement) instance7;
        Object[] args15 = new Object[4];
        Object[] args16 = new Object[4];
        Object[] args17 = new Object[4];
        short key21 = (short) (RandomSource.getSeedInt() ^ 0xa25);
        int seed50 = RandomSource.getSeedInt();
        String className22 = DualKeyDecoder.decode("", key21,
                (short) (~seed50 & 0x67fc | ~0x67fc & seed50));
        args17[0] = className22;
        int seed51 = OffsetProvider.nextOffset();
        args17[1] = FileLogger.decodeString("",
                (short) (~seed51 & 0x62ac | ~0x62ac & seed51));
        int seed52 = OffsetProvider.nextOffset();
        String fileName23 = SingleKeyDecoder.decode("",
                (short) ((~seed52 | 0xffffcc65) & (seed52 | 0x339a)));
        args17[2] = fileName23;
        int seed53 = RandomSource.getSeedInt();
        int seed54 = RandomSource.getSeedInt();
        Class<?> type23 = Class.forName(PathUtils.decodeText("",
                (short) (~seed53 & 0x1bf5 | ~0x1bf5 & seed53), (short) (~seed54 & 0x545c | ~0x545c & seed54)));
        Class type24 = Class.forName(TextDecoder.decodeSimple("", (short) (RandomSource2.nextInt4() ^ 0xffff9efb)));
        Class type25 = Class.forName(CrashHandler.decryptString("", (short) (KeySlotTable.getHashSeedInt() ^ 0xffffa652)));
        int seed55 = RandomSource.getSeedInt();
        Class[] paramTypes8 = {type24, type25,
                Class.forName(StringDecoder.decode("", (short) ((~seed55 | 0xffffc923) & (seed55 | 0x36dc)))),
                intType};
        args17[3] = 174;
        Object[] args18 = args17;
        args16[0] = className22;
        Constructor<?> constructor8 = type23.getConstructor(paramTypes8);
        Object instance8;
        try {
            constructor8.setAccessible(true);
            instance8 = constructor8.newInstance(args18);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame4 = (StackTraceElement) instance8;
        short key24 = (short) (IntSeedHolder.intSeed() ^ 0x794);
        int seed56 = IntSeedHolder.intSeed();
        args16[1] = TerminalRecord.decodeLiteral("", key24, (short) (~seed56 & 0x78ef | ~0x78ef & seed56));
        args16[2] = fileName23;
        Class<?> type26 = Class.forName(MaskedStringDecoder.decode("",
                (short) (KeySlotTable.getHashSeedInt() ^ 0xffff91ef)));
        int seed57 = RandomSource.getSeedInt();
        Class type27 = Class.forName(KeyedStringDecoder.decode("", (short) ((~seed57 | 0xffff9172) & (seed57 | 0x6e8d))));
        short key25 = (short) (Mt19937.nextInt() ^ 0x7873);
        int seed58 = Mt19937.nextInt();
        Class type28 = Class.forName(EncryptedRequest.decodeText("", key25,
                (short) ((~seed58 | 0xffffd451) & (seed58 | 0x2bae))));
        int seed59 = RandomSeed.randomInt();
        Class[] paramTypes9 = {type27, type28,
                Class.forName(ShiftedStringDecoder.decode("", (short) ((~seed59 | 0xffffe5ba) & (seed59 | 0x1a45)))), intType};
        args16[3] = 126;
        Object[] args19 = args16;
        args15[0] = className22;
        Constructor<?> constructor9 = type26.getConstructor(paramTypes9);
        Object instance9;
        try {
            constructor9.setAccessible(true);
            instance9 = constructor9.newInstance(args19);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame5 = (StackTraceElement) instance9;
        int seed60 = Mt19937.nextInt();
        int seed61 = Mt19937.nextInt();
        args15[1] = DatabaseLoader.decodeName("", (short) (~seed60 & 0xb6a | ~0xb6a & seed60), (short) (~seed61 & 0x5465 | ~0x5465 & seed61));
        args15[2] = fileName23;
        int seed62 = Mt19937.nextInt();
        Class<?> type29 = Class.forName(CipherStrings.decodeCipher("",
                (short) (~seed62 & 0x727a | ~0x727a & seed62)));
        int seed63 = RandomSeed.randomInt();
        int seed64 = RandomSeed.randomInt();
        Class type30 = Class.forName(WideStringDecoder.decodeWide("", (short) (~seed63 & 0x1b91 | ~0x1b91 & seed63),
                (short) (~seed64 & 0x7d66 | ~0x7d66 & seed64)));
        int seed65 = SeedMixer.nextInt();
        Class type31 = Class.forName(TransactionStarter.decodeString("", (short) (~seed65 & 0x1c90 | ~0x1c90 & seed65)));
        int seed66 = KeySlotTable.getHashSeedInt();
        int seed67 = KeySlotTable.getHashSeedInt();
        Class[] paramTypes10 = {type30, type31,
                Class.forName(ConfigConstants.decode("",
                (short) ((~seed66 | 0x4553) & (seed66 | 0xffffbaac)), (short) ((~seed67 | 0x2b0a) & (seed67 | 0xffffd4f5)))),
                intType};
        args15[3] = 95;
        Object[] args20 = args15;
        frames[8] = frame4;
        frames[9] = frame5;
        Constructor<?> constructor10 = type29.getConstructor(paramTypes10);
        Object instance10;
        try {
            constructor10.setAccessible(true);
            instance10 = constructor10.newInstance(args20);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[10] = (StackTraceElement) instance10;
        Object[] args21 = new Object[4];
        Object[] args22 = new Object[4];
        int seed68 = KeySlotTable.getHashSeedInt();
        String className26 = (String) (args22[0] = ReflectiveLoader2.decodeString("",
                (short) (~seed68 & ~0x52e7 | 0x52e7 & seed68), (short) (KeySlotTable.getHashSeedInt() ^ 0xffff8afe)));
        int seed69 = RandomSeed.randomInt();
        int seed70 = RandomSeed.randomInt();
        args22[1] = DualKeyDecoder.decode("", (short) ((~seed69 | 0xffffc50f) & (seed69 | 0x3af0)),
                (short) (~seed70 & 0x1af2 | ~0x1af2 & seed70));
        int seed71 = RandomSource2.nextInt4();
        String fileName27 = (String) (args22[2] = FileLogger.decodeString("",
                (short) (~seed71 & ~0x62e5 | 0x62e5 & seed71)));
        Class<?> type32 = Class.forName(SingleKeyDecoder.decode("",
                (short) (RandomSeed.randomInt() ^ 0x192a)));
        int seed72 = RandomSource2.nextInt4();
        int seed73 = RandomSource2.nextInt4();
        Class type33 = Class.forName(PathUtils.decodeText("", (short) ((~seed72 | 0x63a1) & (seed72 | 0xffff9c5e)),
                (short) (~seed73 & ~0xd5b | 0xd5b & seed73)));
        int seed74 = OffsetProvider.nextOffset();
        Class[] paramTypes11 = {type33,
                Class.forName(TextDecoder.decodeSimple("", (short) (~seed74 & 0x9a2 | ~0x9a2 & seed74))),
                Class.forName(CrashHandler.decryptString("",
                (short) (RandomSeed.randomInt() ^ 0x61c5))), intType};
        args22[3] = 281;
        Object[] args23 = args22;
        args21[0] = className26;
        Constructor<?> constructor11 = type32.getConstructor(paramTypes11);
        Object instance11;
        try {
            constructor11.setAccessible(true);
            instance11 = constructor11.newInstance(args23);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame6 = (StackTraceElement) instance11;
        args21[1] = StringDecoder.decode("", (short) (RandomSeed.randomInt() ^ 0x214c));
        args21[2] = fileName27;
        short key28 = (short) (RandomSource.getSeedInt() ^ 0x5b41);
        int seed75 = RandomSource.getSeedInt();
        Class<?> type34 = Class.forName(TerminalRecord.decodeLiteral("",
                key28, (short) ((~seed75 | 0xffffbf56) & (seed75 | 0x40a9))));
        int seed76 = RandomSeed.randomInt();
        Class type35 = Class.forName(MaskedStringDecoder.decode("", (short) (~seed76 & 0x56ad | ~0x56ad & seed76)));
        int seed77 = KeySlotTable.getHashSeedInt();
        Class type36 = Class.forName(KeyedStringDecoder.decode("",
                (short) (~seed77 & ~0x28cc | 0x28cc & seed77)));
        int seed78 = SeedMixer.nextInt();
        int seed79 = SeedMixer.nextInt();
        Class[] paramTypes12 = {type35, type36,
                Class.forName(EncryptedRequest.decodeText("", (short) ((~seed78 | 0xffffddcf) & (seed78 | 0x2230)),
                (short) ((~seed79 | 0xffffa531) & (seed79 | 0x5ace)))), intType};
        args21[3] = 224;
        Object[] args24 = args21;
        frames[11] = frame6;
        Constructor<?> constructor12 = type34.getConstructor(paramTypes12);
        Object instance12;
        try {
            constructor12.setAccessible(true);
            instance12 = constructor12.newInstance(args24);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[12] = (StackTraceElement) instance12;
        Object[] args25 = new Object[4];
        Object[] args26 = new Object[4];
        Object[] args27 = new Object[4];
        int seed80 = KeySlotTable.getHashSeedInt();
        String className29 = ShiftedStringDecoder.decode("", (short) ((~seed80 | 0x6d09) & (seed80 | 0xffff92f6)));
        args27[0] = className29;
        int seed81 = KeySlotTable.getHashSeedInt();
        int seed82 = KeySlotTable.getHashSeedInt();
        args27[1] = DatabaseLoader.decodeName("",
                (short) (~seed81 & ~0x21cb | 0x21cb & seed81), (short) ((~seed82 | 0x5891) & (seed82 | 0xffffa76e)));
        int seed83 = Mt19937.nextInt();
        String fileName30 = CipherStrings.decodeCipher("", (short) (~seed83 & 0x6de4 | ~0x6de4 & seed83));
        args27[2] = fileName30;
        int seed84 = Mt19937.nextInt();
        int seed85 = Mt19937.nextInt();
        Class<?> type37 = Class.forName(WideStringDecoder.decodeWide("",
                (short) ((~seed84 | 0xffffee50) & (seed84 | 0x11af)), (short) (~seed85 & 0x1951 | ~0x1951 & seed85)));
        int seed86 = IntSeedHolder.intSeed();
        Class type38 = Class.forName(TransactionStarter.decodeString("", (short) ((~seed86 | 0xffff9178) & (seed86 | 0x6e87))));
        Class type39 = Class.forName(ConfigConstants.decode("", (short) (Mt19937.nextInt() ^ 0x6397),
                (short) (Mt19937.nextInt() ^ 0x7643)));
        int seed87 = OffsetProvider.nextOffset();
        Class[] paramTypes13 = {type38, type39,
                Class.forName(ReflectiveLoader2.decodeString("", (short) (~seed87 & 0x7fe4 | ~0x7fe4 & seed87),
                (short) (OffsetProvider.nextOffset() ^ 0x5fcc))), intType};
        args27[3] = 286;
        Object[] args28 = args27;
        args26[0] = className29;
        Constructor<?> constructor13 = type37.getConstructor(paramTypes13);
        Object instance13;
        try {
            constructor13.setAccessible(true);
            instance13 = constructor13.newInstance(args28);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame7 = (StackTraceElement) instance13;
        String methodName31 = DualKeyDecoder.decode("", (short) (OffsetProvider.nextOffset() ^ 0x7126), (short) (OffsetProvider.nextOffset() ^ 0x5535));
        int seed88 = RandomSeed.randomInt();
        String className32 = FileLogger.decodeString("",
                (short) ((~seed88 | 0xfffff92d) & (seed88 | 0x6d2)));
        int seed89 = IntSeedHolder.intSeed();
        Class<?> type40 = Class.forName(SingleKeyDecoder.decode("",
                (short) (~seed89 & 0x35fe | ~0x35fe & seed89)));
        int seed90 = RandomSource.getSeedInt();
        Class type41 = Class.forName(PathUtils.decodeText("", (short) (~seed90 & 0xe4b | ~0xe4b & seed90),
                (short) (RandomSource.getSeedInt() ^ 0x50d9)));
        int seed91 = KeySlotTable.getHashSeedInt();
        Class type42 = Class.forName(TextDecoder.decodeSimple("",
                (short) ((~seed91 | 0x7454) & (seed91 | 0xffff8bab))));
        int seed92 = IntSeedHolder.intSeed();
        Class[] paramTypes14 = {type41, type42,
                Class.forName(CrashHandler.decryptString("",
                (short) ((~seed92 | 0xffffe8dc) & (seed92 | 0x1723)))), intType};
        Object[] args29 = {className32, methodName31, fileName30, 243};
        Constructor<?> constructor14 = type40.getConstructor(paramTypes14);
        Object instance14;
        try {
            constructor14.setAccessible(true);
            instance14 = constructor14.newInstance(args29);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame8 = (StackTraceElement) instance14;
        args26[1] = StringDecoder.decode("",
                (short) (Mt19937.nextInt() ^ 0x4970));
        args26[2] = fileName30;
        Class<?> type43 = Class.forName(TerminalRecord.decodeLiteral("", (short) (SeedMixer.nextInt() ^ 0x1bcf),
                (short) (SeedMixer.nextInt() ^ 0x2eaf)));
        Class type44 = Class.forName(MaskedStringDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 0x400)));
        int seed93 = SeedMixer.nextInt();
        Class type45 = Class.forName(KeyedStringDecoder.decode("",
                (short) ((~seed93 | 0xffffe22d) & (seed93 | 0x1dd2))));
        short key33 = (short) (RandomSource.getSeedInt() ^ 0x3034);
        int seed94 = RandomSource.getSeedInt();
        Class[] paramTypes15 = {type44, type45,
                Class.forName(EncryptedRequest.decodeText("", key33,
                (short) ((~seed94 | 0xfffff246) & (seed94 | 0xdb9)))), intType};
        args26[3] = 205;
        Object[] args30 = args26;
        args25[0] = className29;
        Constructor<?> constructor15 = type43.getConstructor(paramTypes15);
        Object instance15;
        try {
            constructor15.setAccessible(true);
            instance15 = constructor15.newInstance(args30);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame9 = (StackTraceElement) instance15;
        int seed95 = SeedMixer.nextInt();
        args25[1] = ShiftedStringDecoder.decode("", (short) (~seed95 & 0x78da | ~0x78da & seed95));
        args25[2] = fileName30;
        int seed96 = KeySlotTable.getHashSeedInt();
        int seed97 = KeySlotTable.getHashSeedInt();
        Class<?> type46 = Class.forName(DatabaseLoader.decodeName("",
                (short) (~seed96 & ~0x941 | 0x941 & seed96), (short) (~seed97 & ~0x3f03 | 0x3f03 & seed97)));
        int seed98 = OffsetProvider.nextOffset();
        Class type47 = Class.forName(CipherStrings.decodeCipher("", (short) ((~seed98 | 0xfffff719) & (seed98 | 0x8e6))));
        int seed99 = Mt19937.nextInt();
        Class type48 = Class.forName(WideStringDecoder.decodeWide("",
                (short) (~seed99 & 0x6e2a | ~0x6e2a & seed99), (short) (Mt19937.nextInt() ^ 0x4ac1)));
        int seed100 = RandomSource.getSeedInt();
        Class[] paramTypes16 = {type47, type48,
                Class.forName(TransactionStarter.decodeString("",
                (short) (~seed100 & 0x5bb8 | ~0x5bb8 & seed100))), intType};
        args25[3] = 80;
        Object[] args31 = args25;
        frames[13] = frame7;
        frames[14] = frame8;
        frames[15] = frame9;
        Constructor<?> constructor16 = type46.getConstructor(paramTypes16);
        Object instance16;
        try {
            constructor16.setAccessible(true);
            instance16 = constructor16.newInstance(args31);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[16] = (StackTraceElement) instance16;
        Object[] args32 = new Object[4];
        int seed101 = OffsetProvider.nextOffset();
        args32[0] = ConfigConstants.decode("", (short) (~seed101 & 0x1f76 | ~0x1f76 & seed101),
                (short) (OffsetProvider.nextOffset() ^ 0x6541));
        short key34 = (short) (Mt19937.nextInt() ^ 0x50cb);
        int seed102 = Mt19937.nextInt();
        args32[1] = ReflectiveLoader2.decodeString("", key34, (short) ((~seed102 | 0xffffe2d5) & (seed102 | 0x1d2a)));
        short key35 = (short) (IntSeedHolder.intSeed() ^ 0x1dac);
        int seed103 = IntSeedHolder.intSeed();
        String fileName36 = (String) (args32[2] = DualKeyDecoder.decode("", key35, (short) (~seed103 & 0x793e | ~0x793e & seed103)));
        Class<?> type49 = Class.forName(FileLogger.decodeString("", (short) (Mt19937.nextInt() ^ 0x4a0f)));
        int seed104 = SeedMixer.nextInt();
        Class type50 = Class.forName(SingleKeyDecoder.decode("", (short) (~seed104 & 0x439 | ~0x439 & seed104)));
        short key37 = (short) (RandomSource2.nextInt4() ^ 0xffff924c);
        int seed105 = RandomSource2.nextInt4();
        Class[] paramTypes17 = {type50,
                Class.forName(PathUtils.decodeText("", key37, (short) (~seed105 & ~0x3a78 | 0x3a78 & seed105))),
                Class.forName(TextDecoder.decodeSimple("", (short) (RandomSource2.nextInt4() ^ 0xffffaebc))), intType};
        args32[3] = 5204;
        Object[] args33 = args32;
        Constructor<?> constructor17 = type49.getConstructor(paramTypes17);
        Object instance17;
        try {
            constructor17.setAccessible(true);
            instance17 = constructor17.newInstance(args33);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[17] = (StackTraceElement) instance17;
        int seed106 = Mt19937.nextInt();
        String className38 = CrashHandler.decryptString("",
                (short) ((~seed106 | 0xffffca2d) & (seed106 | 0x35d2)));
        Object[] args34 = new Object[4];
        int seed107 = RandomSource.getSeedInt();
        String methodName39 = StringDecoder.decode("", (short) ((~seed107 | 0xffff86f4) & (seed107 | 0x790b)));
        int seed108 = RandomSource2.nextInt4();
        int seed109 = RandomSource2.nextInt4();
        Class<?> type51 = Class.forName(TerminalRecord.decodeLiteral("",
                (short) ((~seed108 | 0xcfd) & (seed108 | 0xfffff302)), (short) (~seed109 & ~0x3e6f | 0x3e6f & seed109)));
        int seed110 = KeySlotTable.getHashSeedInt();
        Class type52 = Class.forName(MaskedStringDecoder.decode("",
                (short) ((~seed110 | 0x24b6) & (seed110 | 0xffffdb49))));
        int seed111 = RandomSeed.randomInt();
        Class type53 = Class.forName(KeyedStringDecoder.decode("", (short) (~seed111 & 0x73f4 | ~0x73f4 & seed111)));
        int seed112 = RandomSource2.nextInt4();
        int seed113 = RandomSource2.nextInt4();
        Class[] paramTypes18 = {type52, type53,
                Class.forName(EncryptedRequest.decodeText("",
                (short) ((~seed112 | 0x7fe5) & (seed112 | 0xffff801a)), (short) ((~seed113 | 0x21f) & (seed113 | 0xfffffde0)))),
                intType};
        Object[] args35 = {className38, methodName39, fileName36, 21153};
        Constructor<?> constructor18 = type51.getConstructor(paramTypes18);
        Object instance18;
        try {
            constructor18.setAccessible(true);
            instance18 = constructor18.newInstance(args35);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame10 = (StackTraceElement) instance18;
        Object[] args36 = new Object[4];
        Object[] args37 = new Object[4];
        String className40 = (String) (args37[0] = ShiftedStringDecoder.decode("", (short) (RandomSeed.randomInt() ^ 0x6c00)));
        args37[1] = DatabaseLoader.decodeName("", (short) (Mt19937.nextInt() ^ 0x4a9f),
                (short) (Mt19937.nextInt() ^ 0xde2));
        String fileName41 = (String) (args37[2] = CipherStrings.decodeCipher("", (short) (IntSeedHolder.intSeed() ^ 0x1338)));
        short key42 = (short) (RandomSource2.nextInt4() ^ 0xffffbb01);
        int seed114 = RandomSource2.nextInt4();
        Class<?> type54 = Class.forName(WideStringDecoder.decodeWide("", key42,
                (short) (~seed114 & ~0x5bab | 0x5bab & seed114)));
        Class type55 = Class.forName(TransactionStarter.decodeString("", (short) (OffsetProvider.nextOffset() ^ 0x3410)));
        int seed115 = IntSeedHolder.intSeed();
        int seed116 = IntSeedHolder.intSeed();
        Class type56 = Class.forName(ConfigConstants.decode("",
                (short) ((~seed115 | 0xffffe693) & (seed115 | 0x196c)), (short) (~seed116 & 0x1fe4 | ~0x1fe4 & seed116)));
        int seed117 = KeySlotTable.getHashSeedInt();
        int seed118 = KeySlotTable.getHashSeedInt();
        Class[] paramTypes19 = {type55, type56,
                Class.forName(ReflectiveLoader2.decodeString("", (short) (~seed117 & ~0x74d5 | 0x74d5 & seed117),
                (short) (~seed118 & ~0x1ae2 | 0x1ae2 & seed118))), intType};
        args37[3] = 739;
        Object[] args38 = args37;
        args36[0] = className40;
        Constructor<?> constructor19 = type54.getConstructor(paramTypes19);
        Object instance19;
        try {
            constructor19.setAccessible(true);
            instance19 = constructor19.newInstance(args38);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame11 = (StackTraceElement) instance19;
        int seed119 = RandomSource2.nextInt4();
        int seed120 = RandomSource2.nextInt4();
        args36[1] = DualKeyDecoder.decode("", (short) (~seed119 & ~0x117b | 0x117b & seed119),
                (short) (~seed120 & ~0x1972 | 0x1972 & seed120));
        args36[2] = fileName41;
        int seed121 = OffsetProvider.nextOffset();
        Class<?> type57 = Class.forName(FileLogger.decodeString("",
                (short) (~seed121 & 0x13ad | ~0x13ad & seed121)));
        int seed122 = IntSeedHolder.intSeed();
        Class type58 = Class.forName(SingleKeyDecoder.decode("", (short) (~seed122 & 0x721 | ~0x721 & seed122)));
        int seed123 = RandomSeed.randomInt();
        Class[] paramTypes20 = {type58,
                Class.forName(PathUtils.decodeText("",
                (short) ((~seed123 | 0xffffdc4e) & (seed123 | 0x23b1)), (short) (RandomSeed.randomInt() ^ 0x7796))),
                Class.forName(TextDecoder.decodeSimple("", (short) (RandomSeed.randomInt() ^ 0x3e3e))), intType};
        args36[3] = 95;
        Object[] args39 = args36;
        Constructor<?> constructor20 = type57.getConstructor(paramTypes20);
        Object instance20;
        try {
            constructor20.setAccessible(true);
            instance20 = constructor20.newInstance(args39);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame12 = (StackTraceElement) instance20;
        Object[] args40 = new Object[4];
        int seed124 = RandomSeed.randomInt();
        String fileName43 = CrashHandler.decryptString("",
                (short) ((~seed124 | 0xffffc743) & (seed124 | 0x38bc)));
        int seed125 = KeySlotTable.getHashSeedInt();
        args40[0] = StringDecoder.decode("",
                (short) ((~seed125 | 0x171e) & (seed125 | 0xffffe8e1)));
        short key44 = (short) (RandomSource.getSeedInt() ^ 0x5a5f);
        int seed126 = RandomSource.getSeedInt();
        args40[1] = TerminalRecord.decodeLiteral("", key44, (short) (~seed126 & 0xfd0 | ~0xfd0 & seed126));
        args40[2] = fileName43;
        int seed127 = OffsetProvider.nextOffset();
        Class<?> type59 = Class.forName(MaskedStringDecoder.decode("",
                (short) (~seed127 & 0x378 | ~0x378 & seed127)));
        Class type60 = Class.forName(KeyedStringDecoder.decode("", (short) (KeySlotTable.getHashSeedInt() ^ 0xffffbcdb)));
        int seed128 = KeySlotTable.getHashSeedInt();
        Class type61 = Class.forName(EncryptedRequest.decodeText("",
                (short) (~seed128 & ~0x2147 | 0x2147 & seed128), (short) (KeySlotTable.getHashSeedInt() ^ 0xffffd521)));
        int seed129 = IntSeedHolder.intSeed();
        Class[] paramTypes21 = {type60, type61,
                Class.forName(ShiftedStringDecoder.decode("", (short) (~seed129 & 0x1e53 | ~0x1e53 & seed129))), intType};
        args40[3] = 148;
        Object[] args41 = args40;
        Constructor<?> constructor21 = type59.getConstructor(paramTypes21);
        Object instance21;
        try {
            constructor21.setAccessible(true);
            instance21 = constructor21.newInstance(args41);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame13 = (StackTraceElement) instance21;
        Object[] args42 = new Object[4];
        int seed130 = RandomSeed.randomInt();
        int seed131 = RandomSeed.randomInt();
        String fileName45 = DatabaseLoader.decodeName("", (short) ((~seed130 | 0xffffa8d4) & (seed130 | 0x572b)),
                (short) (~seed131 & 0x72f8 | ~0x72f8 & seed131));
        int seed132 = KeySlotTable.getHashSeedInt();
        args42[0] = CipherStrings.decodeCipher("", (short) (~seed132 & ~0x28eb | 0x28eb & seed132));
        int seed133 = SeedMixer.nextInt();
        int seed134 = SeedMixer.nextInt();
        String methodName46 = (String) (args42[1] = WideStringDecoder.decodeWide("", (short) ((~seed133 | 0xffffcc1e) & (seed133 | 0x33e1)),
                (short) ((~seed134 | 0xffffe829) & (seed134 | 0x17d6))));
        args42[2] = fileName45;
        int seed135 = RandomSeed.randomInt();
        Class<?> type62 = Class.forName(TransactionStarter.decodeString("",
                (short) ((~seed135 | 0xffffb8fc) & (seed135 | 0x4703))));
        short key47 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffb29b);
        int seed136 = KeySlotTable.getHashSeedInt();
        Class type63 = Class.forName(ConfigConstants.decode("", key47, (short) (~seed136 & ~0x3ee9 | 0x3ee9 & seed136)));
        int seed137 = IntSeedHolder.intSeed();
        int seed138 = IntSeedHolder.intSeed();
        Class type64 = Class.forName(ReflectiveLoader2.decodeString("", (short) ((~seed137 | 0xffffae04) & (seed137 | 0x51fb)),
                (short) (~seed138 & 0x33d3 | ~0x33d3 & seed138)));
        int seed139 = IntSeedHolder.intSeed();
        Class[] paramTypes22 = {type63, type64,
                Class.forName(DualKeyDecoder.decode("", (short) (~seed139 & 0x36cb | ~0x36cb & seed139),
                (short) (IntSeedHolder.intSeed() ^ 0x2792))), intType};
        args42[3] = 5417;
        Object[] args43 = args42;
        Constructor<?> constructor22 = type62.getConstructor(paramTypes22);
        Object instance22;
        try {
            constructor22.setAccessible(true);
            instance22 = constructor22.newInstance(args43);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        StackTraceElement frame14 = (StackTraceElement) instance22;
        int seed140 = RandomSource2.nextInt4();
        args34[0] = FileLogger.decodeString("",
                (short) (~seed140 & ~0x4c84 | 0x4c84 & seed140));
        args34[1] = methodName39;
        int seed141 = SeedMixer.nextInt();
        String fileName48 = (String) (args34[2] = SingleKeyDecoder.decode("",
                (short) (~seed141 & 0x6703 | ~0x6703 & seed141)));
        int seed142 = OffsetProvider.nextOffset();
        int seed143 = OffsetProvider.nextOffset();
        Class<?> type65 = Class.forName(PathUtils.decodeText("",
                (short) (~seed142 & 0x2e52 | ~0x2e52 & seed142), (short) ((~seed143 | 0xffff8ff6) & (seed143 | 0x7009))));
        int seed144 = Mt19937.nextInt();
        Class[] paramTypes23 = {Class.forName(TextDecoder.decodeSimple("",
                (short) ((~seed144 | 0xffffbc28) & (seed144 | 0x43d7)))),
                Class.forName(CrashHandler.decryptString("",
                (short) (Mt19937.nextInt() ^ 0x2899))),
                Class.forName(StringDecoder.decode("",
                (short) (OffsetProvider.nextOffset() ^ 0x21f0))), intType};
        args34[3] = 726;
        Object[] args44 = args34;
        frames[18] = frame10;
        frames[19] = frame11;
        frames[20] = frame12;
        frames[21] = frame13;
        frames[22] = frame14;
        Constructor<?> constructor23 = type65.getConstructor(paramTypes23);
        Object instance23;
        try {
            constructor23.setAccessible(true);
            instance23 = constructor23.newInstance(args44);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[23] = (StackTraceElement) instance23;
        int seed145 = RandomSource.getSeedInt();
        int seed146 = RandomSource.getSeedInt();
        String className49 = TerminalRecord.decodeLiteral("",
                (short) (~seed145 & 0x2975 | ~0x2975 & seed145), (short) (~seed146 & 0x1ee | ~0x1ee & seed146));
        Class<?> type66 = Class.forName(MaskedStringDecoder.decode("",
                (short) (KeySlotTable.getHashSeedInt() ^ 0xffffdb56)));
        int seed147 = RandomSource2.nextInt4();
        Class type67 = Class.forName(KeyedStringDecoder.decode("", (short) (~seed147 & ~0x711e | 0x711e & seed147)));
        int seed148 = RandomSeed.randomInt();
        int seed149 = RandomSeed.randomInt();
        Class type68 = Class.forName(EncryptedRequest.decodeText("",
                (short) ((~seed148 | 0xffff82cd) & (seed148 | 0x7d32)), (short) ((~seed149 | 0xffff9c04) & (seed149 | 0x63fb))));
        int seed150 = RandomSeed.randomInt();
        Class[] paramTypes24 = {type67, type68,
                Class.forName(ShiftedStringDecoder.decode("", (short) ((~seed150 | 0xffffed6d) & (seed150 | 0x1292)))),
                intType};
        Object[] args45 = {className49, methodName46, fileName48, 616};
        Constructor<?> constructor24 = type66.getConstructor(paramTypes24);
        Object instance24;
        try {
            constructor24.setAccessible(true);
            instance24 = constructor24.newInstance(args45);
        } catch (InvocationTargetException e1) {
            throw e1.getCause();
        }
        frames[24] = (StackTraceElement) instance24;
        fakeException.setStackTrace(frames);
        return fakeException;
    }

    public Object dispatch(int phase, Object... extra) {
        return waitAndFlush(phase, extra);
    }

    @Override
    public void run() {
        waitAndFlush(21884);
    }

}
