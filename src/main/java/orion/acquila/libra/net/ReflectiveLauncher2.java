package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;

public class ReflectiveLauncher2 {

    // Hands the threat flags to the handler obtained by reflection, then posts
    // ReflectiveLoader2 on a looper's handler after a random delay.
    public static Object dispatchField(int control, Object... args) throws Throwable {
        int index = control % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (index) {
            case 1:
                return null;
            case 2:
                break;
            default:
                return null;
        }
        int seed = RandomSource2.nextInt4();
        short base = (short) (~seed & ~0x71ca | 0x71ca & seed);
        int seed1 = RandomSource2.nextInt4();
        short factor = (short) ((~seed1 | 0x55f6) & (seed1 | 0xffffaa09));
        int[] codes = new int[1];
        CharReader reader = new CharReader("");
        int count = 0;
        while (reader.hasNext()) {
            int raw = reader.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            int product = count * factor;
            codes[count] = transform.mix(value - (~product & base | ~base & product));
            count++;
        }
        String probe = new String(codes, 0, count);
        if (probe.length() > 25) {
            StatusReporter.logStatusCode(probe.length());
        }
        ThreatFlags flags = new ThreatFlags();
        if (CrashReporterTask.isValidTag(Launcher4.status)) {
            Launcher4.status = "";
        }
        flags.setDebugger(true);
        StringBuilder builder = new StringBuilder().append(KeyGenSpecs.label);
        short key3 = (short) (Mt19937.nextInt() ^ 0x3e5f);
        int seed2 = Mt19937.nextInt();
        short key4 = (short) (~seed2 & 0x69f4 | ~0x69f4 & seed2);
        int[] codes1 = new int[8];
        CharReader reader1 = new CharReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int raw = reader1.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            int offset = (key3 & count1) + (key3 | count1);
            codes1[count1] = a_2.x(offset & value, value | offset, key4, transform);
            count1++;
        }
        int length = builder.append(new String(codes1, 0, count1)).toString().length();
        do {
            if (length != 97) {
                int labelLength = AppBootstrap.label.length();
                length -= Math.abs(StorageDirs.value) * labelLength + 1;
            } else {
                int seed3 = RandomSource.getSeedInt();
                FileLogger.decodeString("", (short) (~seed3 & 0x1e7c | ~0x1e7c & seed3));
                length = 0;
            }
        } while (length < 0);
        int seed4 = RandomSource2.nextInt4();
        short key5 = (short) (~seed4 & ~0x1cc | 0x1cc & seed4);
        int[] codes2 = new int[25];
        CharReader reader2 = new CharReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int raw = reader2.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            int offset = ~count2 & key5 | ~key5 & count2;
            codes2[count2] = transform.mix((offset & value) + (value | offset));
            count2++;
        }
        Class handlerClass = a_2.k(codes2, 0, count2);
        int seed5 = KeySlotTable.getHashSeedInt();
        short key6 = (short) ((~seed5 | 0xb7c) & (seed5 | 0xfffff483));
        int seed6 = KeySlotTable.getHashSeedInt();
        short key7 = (short) (~seed6 & ~0x101f | 0x101f & seed6);
        int[] codes3 = new int[2];
        CharReader reader3 = new CharReader("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int raw = reader3.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            int offset = key6;
            int carry = count3;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (carry & offset) << 1;
                offset = sum;
            }
            codes3[count3] = a_2.i(value, offset, key7, transform);
            count3 = (count3 | 1) + (count3 & 1);
        }
        Method getterMethod = a_2.q(codes3, 0, count3, handlerClass, null);
        Object handlerObject;
        try {
            getterMethod.setAccessible(true);
            handlerObject = getterMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        ThreatFlagHandler flagHandler = (ThreatFlagHandler) handlerObject;
        Diagnostics.report(StateHolder.ratio);
        if (ReceiverRegistrar.isRegistrationDisabled(SecondaryTarget.target)) {
            DecryptingInputStream.clearState(-1);
        }
        short key8 = (short) (SeedMixer.nextInt() ^ 0x7d0b);
        int[] codes4 = new int[25];
        CharReader reader4 = new CharReader("");
        int count4 = 0;
        while (reader4.hasNext()) {
            int raw = reader4.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            short[] table = MixTable.values;
            codes4[count4] = transform.mix(value - (table[count4 % table.length] ^ (key8 & count4) + (key8 | count4)));
            count4 = (count4 | 1) + (count4 & 1);
        }
        Class handlerType = a_2.k(codes4, 0, count4);
        int seed7 = SecureRandomSource.randomInt();
        short key9 = (short) ((~seed7 | 0xfffff552) & (seed7 | 0xaad));
        int[] codes5 = new int[25];
        CharReader reader5 = new CharReader("");
        int count5 = 0;
        while (reader5.hasNext()) {
            int raw = reader5.nextChar();
            Transform transform = Transform.select(raw);
            codes5[count5] = transform.mix(transform.rotate(raw) - (key9 ^ count5));
            int carry = 1;
            while (carry != 0) {
                int sum = count5 ^ carry;
                carry = (count5 & carry) << 1;
                count5 = sum;
            }
        }
        Class[] parameterTypes = {a_2.k(codes5, 0, count5)};
        Object[] arguments = {flags};
        int seed8 = SeedMixer.nextInt();
        short key10 = (short) (~seed8 & 0xd76 | ~0xd76 & seed8);
        int[] codes6 = new int[2];
        CharReader reader6 = new CharReader("");
        int count6 = 0;
        while (reader6.hasNext()) {
            int raw = reader6.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            int carry = key10;
            int doubled = carry;
            while (carry != 0) {
                int sum = doubled ^ carry;
                carry = (carry & doubled) << 1;
                doubled = sum;
            }
            codes6[count6] = a_2.A(doubled, count6, value, transform);
            count6 = (count6 | 1) + (count6 & 1);
        }
        Method flagsMethod = handlerType.getMethod(new String(codes6, 0, count6), parameterTypes);
        try {
            flagsMethod.setAccessible(true);
            flagsMethod.invoke(flagHandler, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        String suffix = SuffixConfig.suffix;
        if (suffix.length() != 0) {
            StateHolder.ratio = suffix.length();
        }
        TraceMarker.mark(905);
        if (CrashReporterTask.isValidTag(FileLocator2.lastPath)) {
            String status = Launcher4.status;
            short key11 = (short) (AppTaskManager.getTaskId() ^ 0x49ac);
            int seed9 = AppTaskManager.getTaskId();
            KeyGenSpecs.label = status + StringUtils2.parseInt2("", key11, (short) (~seed9 & 0x3b8f | ~0x3b8f & seed9));
        }
        int seed10 = SeedMixer.nextInt();
        short key12 = (short) (~seed10 & 0x5e3f | ~0x5e3f & seed10);
        int[] codes7 = new int[26];
        CharReader reader7 = new CharReader("");
        int count7 = 0;
        while (reader7.hasNext()) {
            int raw = reader7.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            short[] table = MixTable.values;
            short tableKey = table[count7 % table.length];
            int offset = key12 + key12 + count7;
            int mixed = (~tableKey | ~offset) & (tableKey | offset);
            codes7[count7] = transform.mix((mixed & value) + (value | mixed));
            count7++;
        }
        Constructor constructor = kotlinx.datetime.serializers.a_2.e(codes7, 0, count7, null);
        Object randomObject;
        try {
            constructor.setAccessible(true);
            randomObject = constructor.newInstance(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Random random = (SecureRandom) randomObject;
        String lastPath = FileLocator2.lastPath;
        if (lastPath == null) {
            KeyGenSpecs.updateHash(lastPath);
        }
        int delay = random.nextInt(2001);
        int delayMillis = 2000;
        int bound = 2000;
        // Adds 2000, so the delay lies between 2000 and 4000.
        while (bound != 0) {
            int sum = delay ^ bound;
            bound = (delay & bound) << 1;
            delay = sum;
        }
        Setting.applyLevel(0);
        if (delay != 0) {
            CallbackForwarder2.recordLength(Launcher4.status);
            if (delay > 4000) {
                int attempt = 0;
                while (attempt < 10) {
                    String buffer = LooperBootstrap.buffer;
                    StateHolder.ratio -= (float) buffer.length();
                    LastValue.text = buffer;
                    KeyGenSpecs.updateHash(buffer);
                    if (CrashReporterTask.isValidTag(buffer)) {
                        break;
                    }
                    int step = 1;
                    while (step != 0) {
                        int next = attempt ^ step;
                        step = (attempt & step) << 1;
                        attempt = next;
                    }
                }
            } else {
                delayMillis = delay;
            }
        }
        StringBuilder statusBuilder = androidx.compose.foundation.layout.a_2.v(Launcher4.status);
        int seed11 = RandomSource2.nextInt4();
        String statusText = statusBuilder.append(TransactionResultHandler2.decodeString("", (short) ((~seed11 | 0x32b8) & (seed11 | 0xffffcd47))))
                .toString();
        while (ReceiverRegistrar.isRegistrationDisabled(LooperBootstrap.index)
                && (!LengthChecker.checkAndRecord(MatchTarget.text) || statusText.matches(RegexDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x567), (short) (SeedMixer.nextInt() ^ 0x52f9))))) {
            int seed12 = KeySlotTable.getHashSeedInt();
            short key13 = (short) ((~seed12 | 0x31cc) & (seed12 | 0xffffce33));
            int[] patternCodes = new int[9];
            CharReader patternReader = new CharReader("");
            int patternCount = 0;
            while (patternReader.hasNext()) {
                int raw = patternReader.nextChar();
                Transform transform = Transform.select(raw);
                int value = transform.rotate(raw);
                int offset = key13 + key13 + patternCount;
                patternCodes[patternCount] = transform.mix((offset & value) + (value | offset));
                int step = 1;
                while (step != 0) {
                    int next = patternCount ^ step;
                    step = (patternCount & step) << 1;
                    patternCount = next;
                }
            }
            if (!statusText.matches(new String(patternCodes, 0, patternCount))) {
                break;
            }
        }
        short key14 = (short) (Mt19937.nextInt() ^ 0x33c);
        int seed13 = Mt19937.nextInt();
        short key15 = (short) (~seed13 & 0x190 | ~0x190 & seed13);
        int[] codes8 = new int[17];
        CharReader reader8 = new CharReader("");
        int count8 = 0;
        while (reader8.hasNext()) {
            int raw = reader8.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            int offset = key14;
            int carry = count8;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (carry & offset) << 1;
                offset = sum;
            }
            codes8[count8] = a_2.E(value, offset, key15, transform);
            count8++;
        }
        Class looperClass = a_2.k(codes8, 0, count8);
        int seed14 = SecureRandomSource.randomInt();
        short key16 = (short) (~seed14 & 0x6faf | ~0x6faf & seed14);
        int[] codes9 = new int[13];
        CharReader reader9 = new CharReader("");
        int count9 = 0;
        while (reader9.hasNext()) {
            int raw = reader9.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            int offset = key16 + count9;
            codes9[count9] = transform.mix((offset & value) + (value | offset));
            count9 = (count9 | 1) + (count9 & 1);
        }
        Method looperMethod = a_2.q(codes9, 0, count9, looperClass, null);
        Object looperObject;
        try {
            looperMethod.setAccessible(true);
            looperObject = looperMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Looper looper = (Looper) looperObject;
        if (CrashReporterTask.isValidTag(FileLocator2.lastPath)) {
            StringBuilder labelBuilder = new StringBuilder().append(LastValue.text);
            short key17 = (short) (RandomSource.getSeedInt() ^ 0x3a0a);
            int seed15 = RandomSource.getSeedInt();
            short key18 = (short) (~seed15 & 0x7d36 | ~0x7d36 & seed15);
            int[] labelCodes = new int[8];
            CharReader labelReader = new CharReader("");
            int labelCount = 0;
            while (labelReader.hasNext()) {
                int raw = labelReader.nextChar();
                Transform transform = Transform.select(raw);
                int value = transform.rotate(raw);
                short[] table = MixTable.values;
                short tableKey = table[labelCount % table.length];
                int offset = labelCount * key18 + key17;
                labelCodes[labelCount] = transform.mix(value - ((tableKey | offset) & (~tableKey | ~offset)));
                labelCount++;
            }
            ContextLoader.label = a_2.o(labelCodes, 0, labelCount, labelBuilder);
        }
        Handler handler = new Handler(looper);
        String pendingText = PendingText.text;
        if (pendingText.isEmpty()) {
            int seed16 = Mt19937.nextInt();
            short key19 = (short) (~seed16 & 0x661e | ~0x661e & seed16);
            int[] targetCodes = new int[8];
            CharReader targetReader = new CharReader("");
            int targetCount = 0;
            while (targetReader.hasNext()) {
                int raw = targetReader.nextChar();
                Transform transform = Transform.select(raw);
                int value = transform.rotate(raw);
                int offset = key19 + key19;
                int carry = key19;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                targetCodes[targetCount] = a_2.C(offset & targetCount, offset | targetCount, value, transform);
                int step = 1;
                while (step != 0) {
                    int next = targetCount ^ step;
                    step = (targetCount & step) << 1;
                    targetCount = next;
                }
            }
            String target = new String(targetCodes, 0, targetCount);
            short key20 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffff9d47);
            int seed17 = KeySlotTable.getHashSeedInt();
            pendingText.replaceAll(target, ConfigConstants.decode("", key20, (short) ((~seed17 | 0x13a6) & (seed17 | 0xffffec59))));
            TextRecorder.record(pendingText);
        }
        ReflectiveLoader2 task = new ReflectiveLoader2();
        long delayLong = delayMillis;
        PendingText.count = 0;
        short key21 = (short) (RandomSource.getSeedInt() ^ 0x877);
        int seed18 = RandomSource.getSeedInt();
        Class<?> handlerClass2 = Class.forName(ClassNameDecoder.decode("", key21,
                (short) ((~seed18 | 0xffffbe89) & (seed18 | 0x4176))));
        int seed19 = SecureRandomSource.randomInt();
        short key22 = (short) (~seed19 & 0x1cf3 | ~0x1cf3 & seed19);
        int seed20 = SecureRandomSource.randomInt();
        short key23 = (short) ((~seed20 | 0xffffaab1) & (seed20 | 0x554e));
        int[] codes10 = new int[18];
        CharReader reader10 = new CharReader("");
        int count10 = 0;
        while (reader10.hasNext()) {
            int raw = reader10.nextChar();
            Transform transform = Transform.select(raw);
            codes10[count10] = a_2.z(key22 & count10, key22 | count10, transform.rotate(raw), key23, transform);
            int step = 1;
            while (step != 0) {
                int next = count10 ^ step;
                step = (step & count10) << 1;
                count10 = next;
            }
        }
        Class[] postTypes = {a_2.k(codes10, 0, count10), long.class};
        Object[] postArguments = {task, delayLong};
        int seed21 = SeedMixer.nextInt();
        short key24 = (short) (~seed21 & 0x4fbf | ~0x4fbf & seed21);
        int[] codes11 = new int[11];
        CharReader reader11 = new CharReader("");
        int count11 = 0;
        while (reader11.hasNext()) {
            int raw = reader11.nextChar();
            Transform transform = Transform.select(raw);
            int value = transform.rotate(raw);
            int offset = key24;
            int carry = count11;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (carry & offset) << 1;
                offset = sum;
            }
            codes11[count11] = transform.mix(value - offset);
            count11 = (count11 | 1) + (count11 & 1);
        }
        Method postMethod = handlerClass2.getMethod(new String(codes11, 0, count11), postTypes);
        try {
            postMethod.setAccessible(true);
            postMethod.invoke(handler, postArguments);
            return null;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void start() throws Throwable {
        dispatchField(65139);
    }
}
