package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

public class StartupLauncher2 {
    public static double value;

    public static void run() throws Throwable {
        dispatch(50392);
    }

    public static Object dispatch(int i, Object... objArr) throws Throwable {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 3) {
            return null;
        }
        int round = 0;
        while (true) {
            int step = 2;
            if (round >= 10) {
                break;
            }
            String text = Source.text;
            Metric.value -= (float) text.length();
            LastText.value = text;
            while (step != 0) {
                int sum = round ^ step;
                step = (round & step) << 1;
                round = sum;
            }
            int carry = 1;
            while (carry != 0) {
                int sum = round ^ carry;
                carry = (round & carry) << 1;
                round = sum;
            }
        }
        PendingJob job = new PendingJob();
        if (Conditions.holds(Toggle.value)) {
            FloatSink.accept(0.01F);
        }
        job.setActive(true);
        String entryText = Entry.text;
        if (entryText == null) {
            int seed = KeySeed.value();
            String pattern = StringDecoder.decode("", (short) (~seed & 0x754b | ~0x754b & seed));
            int maskSource = KeyMask.value();
            short key = (short) (~maskSource & ~0x29cf | 0x29cf & maskSource);
            int[] codePoints = new int[5];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                int offset = key + key;
                int carry = key;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                codePoints[count] = a_2.A(offset, count, decoded, codec);
                count = (count | 1) + (count & 1);
            }
            entryText.replaceAll(pattern, new String(codePoints, 0, count));
        }
        short ownerBase = (short) (KeyState.value() ^ 0x7083);
        short ownerFactor = (short) (KeyState.value() ^ 0x162b);
        int[] ownerCodes = new int[25];
        CodePointReader ownerReader = new CodePointReader("");
        int ownerLength = 0;
        while (ownerReader.hasNext()) {
            int codePoint = ownerReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            int product = ownerLength * ownerFactor;
            int offset = ~product & ownerBase | ~ownerBase & product;
            while (decoded != 0) {
                int sum = offset ^ decoded;
                decoded = (decoded & offset) << 1;
                offset = sum;
            }
            ownerCodes[ownerLength] = codec.encode(offset);
            ownerLength = (ownerLength | 1) + (ownerLength & 1);
        }
        Class ownerClass = a_2.k(ownerCodes, 0, ownerLength);
        int getterKeySource = KeyTable.value();
        short getterKey = (short) ((~getterKeySource | 0xfffffdc3) & (getterKeySource | 0x23c));
        int[] getterCodes = new int[2];
        CodePointReader getterReader = new CodePointReader("");
        int getterLength = 0;
        while (getterReader.hasNext()) {
            int codePoint = getterReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            int doubled = getterKey + getterKey;
            getterCodes[getterLength] = a_2.C(doubled & getterLength, doubled | getterLength, decoded, codec);
            getterLength++;
        }
        Method getter = a_2.q(getterCodes, 0, getterLength, ownerClass, null);
        Object instance;
        try {
            getter.setAccessible(true);
            instance = getter.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Object dispatcher = instance;
        String tag = Tag.value;
        if (tag != null) {
            TagHash.value = tag.hashCode();
        }
        int targetKeySource = KeyBox.value();
        short targetBase = (short) ((~targetKeySource | 0x466f) & (targetKeySource | 0xffffb990));
        int targetKeySource2 = KeyBox.value();
        short targetMask = (short) ((~targetKeySource2 | 0x78e5) & (targetKeySource2 | 0xffff871a));
        int[] targetCodes = new int[25];
        CodePointReader targetReader = new CodePointReader("");
        int targetLength = 0;
        while (targetReader.hasNext()) {
            int codePoint = targetReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            int offset = targetBase;
            int carry = targetLength;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (carry & offset) << 1;
                offset = sum;
            }
            int difference = decoded - offset;
            targetCodes[targetLength] = codec.encode((difference & targetMask) + (difference | targetMask));
            targetLength++;
        }
        Class targetClass = a_2.k(targetCodes, 0, targetLength);
        short paramKey = (short) (KeyMask.value() ^ 0xffffa8e6);
        int[] paramCodes = new int[25];
        CodePointReader paramReader = new CodePointReader("");
        int paramLength = 0;
        while (paramReader.hasNext()) {
            int codePoint = paramReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            int offset = (paramKey & paramLength) + (paramKey | paramLength);
            while (decoded != 0) {
                int sum = offset ^ decoded;
                decoded = (decoded & offset) << 1;
                offset = sum;
            }
            paramCodes[paramLength] = codec.encode(offset);
            paramLength++;
        }
        Class[] submitTypes = {a_2.k(paramCodes, 0, paramLength)};
        Object[] submitArgs = {job};
        int submitKeySource = KeyTable.value();
        int submitKeySource2 = KeyTable.value();
        Method submit = targetClass.getMethod(PairDecoder.decode("", (short) (~submitKeySource & 0x5836 | ~0x5836 & submitKeySource),
                (short) ((~submitKeySource2 | 0xffff9f45) & (submitKeySource2 | 0x60ba))), submitTypes);
        try {
            submit.setAccessible(true);
            submit.invoke(dispatcher, submitArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int offsetValue = Offset.value;
        int total = Labels.text.length() + offsetValue;
        if (IntChecks.isValid(total) && total > Math.tan(Metric.value)) {
            IntSink.accept(total);
        }
        Counter.add(904);
        Metric.value = Names.text.length();
        Random random = new Random();
        if (Conditions.holds(Entry.flag) && Gate.isOpen(0)) {
            Tally.record(1);
            Tally.record(1);
            String reference = Reference.text;
            short compareKey = (short) (KeyStream.value() ^ 0x3b17);
            int[] compareCodes = new int[8];
            CodePointReader compareReader = new CodePointReader("");
            int compareLength = 0;
            while (compareReader.hasNext()) {
                int codePoint = compareReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                int carry = compareKey;
                int doubled = carry;
                while (carry != 0) {
                    int sum = doubled ^ carry;
                    carry = (carry & doubled) << 1;
                    doubled = sum;
                }
                int tripled = (doubled & compareKey) + (doubled | compareKey);
                int offset = (tripled & compareLength) + (tripled | compareLength);
                while (decoded != 0) {
                    int sum = offset ^ decoded;
                    decoded = (decoded & offset) << 1;
                    offset = sum;
                }
                compareCodes[compareLength] = codec.encode(offset);
                compareLength = (compareLength | 1) + (compareLength & 1);
            }
            Tally.record(reference.compareTo(new String(compareCodes, 0, compareLength)));
        }
        int nextInt = random.nextInt(2001);
        int delay = (nextInt & 0x7d0) + (nextInt | 0x7d0);
        if (PendingJob.isValid(Metric.value)) {
            FloatSink.accept(Metric.value);
            FloatStore.set(Metric.value + 1.0F);
        }
        short looperBase = (short) (KeyStream.value() ^ 0x157e);
        int looperKeySource = KeyStream.value();
        short looperFactor = (short) (~looperKeySource & 0x2886 | ~0x2886 & looperKeySource);
        int[] looperClassCodes = new int[17];
        CodePointReader looperClassReader = new CodePointReader("");
        int looperClassLength = 0;
        while (looperClassReader.hasNext()) {
            int codePoint = looperClassReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] table = ShortTable.values;
            short tableKey = table[looperClassLength % table.length];
            int mixed = looperClassLength * looperFactor + (looperBase + looperBase);
            int offset = ~tableKey & mixed | ~mixed & tableKey;
            while (decoded != 0) {
                int sum = offset ^ decoded;
                decoded = (decoded & offset) << 1;
                offset = sum;
            }
            looperClassCodes[looperClassLength] = codec.encode(offset);
            int carry = 1;
            while (carry != 0) {
                int sum = looperClassLength ^ carry;
                carry = (looperClassLength & carry) << 1;
                looperClassLength = sum;
            }
        }
        Class looperClass = a_2.k(looperClassCodes, 0, looperClassLength);
        int looperMethodSource = KeyState.value();
        short looperMethodBase = (short) ((~looperMethodSource | 0xffffce56) & (looperMethodSource | 0x31a9));
        int looperMethodSource2 = KeyState.value();
        short looperMethodFactor = (short) ((~looperMethodSource2 | 0xffffec0b) & (looperMethodSource2 | 0x13f4));
        int[] looperMethodCodes = new int[13];
        CodePointReader looperMethodReader = new CodePointReader("");
        int looperMethodLength = 0;
        while (looperMethodReader.hasNext()) {
            int codePoint = looperMethodReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            int product = looperMethodLength * looperMethodFactor;
            looperMethodCodes[looperMethodLength] = codec.encode(decoded - (~product & looperMethodBase | ~looperMethodBase & product));
            int carry = 1;
            while (carry != 0) {
                int sum = looperMethodLength ^ carry;
                carry = (looperMethodLength & carry) << 1;
                looperMethodLength = sum;
            }
        }
        Method looperGetter = a_2.q(looperMethodCodes, 0, looperMethodLength, looperClass, null);
        Object looperResult;
        try {
            looperGetter.setAccessible(true);
            looperResult = looperGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Looper looper = (Looper) looperResult;
        if (Source.text == null) {
            while (Gate.isOpen(Toggle.value)) {
                DelayedTask.poll(Token.value);
            }
        }
        Handler handler = new Handler(looper);
        if (Conditions.holds(Labels.flag) && Gate.isOpen(0)) {
            Tally.record(1);
            Tally.record(1);
            String sample = Sample.text;
            int sampleKeySource = SeedMixer.nextInt();
            short sampleBase = (short) ((~sampleKeySource | 0xffffe2af) & (sampleKeySource | 0x1d50));
            int sampleKeySource2 = SeedMixer.nextInt();
            short sampleMask = (short) ((~sampleKeySource2 | 0xffffdd9f) & (sampleKeySource2 | 0x2260));
            int[] sampleCodes = new int[8];
            CodePointReader sampleReader = new CodePointReader("");
            int sampleLength = 0;
            while (sampleReader.hasNext()) {
                int codePoint = sampleReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                int offset = sampleBase;
                int carry = sampleLength;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (carry & offset) << 1;
                    offset = sum;
                }
                sampleCodes[sampleLength] = a_2.x(offset, decoded, sampleMask, codec);
                sampleLength++;
            }
            Tally.record(sample.compareTo(new String(sampleCodes, 0, sampleLength)));
        }
        DelayedTask task = new DelayedTask();
        long delayMillis = delay;
        String names = Names.text;
        if (names.length() != 0) {
            Metric.value = names.length();
        }
        int handlerKeySource = KeyBox.value();
        Class<?> handlerClass = Class.forName(NameDecoder.decode("", (short) (~handlerKeySource & ~0x43e6 | 0x43e6 & handlerKeySource)));
        int taskKeySource = KeySeed.value();
        short taskKey = (short) ((~taskKeySource | 0xffff906a) & (taskKeySource | 0x6f95));
        int[] taskClassCodes = new int[18];
        CodePointReader taskClassReader = new CodePointReader("");
        int taskClassLength = 0;
        while (taskClassReader.hasNext()) {
            int codePoint = taskClassReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            int offset = (~taskClassLength | ~taskKey) & (taskKey | taskClassLength);
            while (decoded != 0) {
                int sum = offset ^ decoded;
                decoded = (offset & decoded) << 1;
                offset = sum;
            }
            taskClassCodes[taskClassLength] = codec.encode(offset);
            taskClassLength++;
        }
        Class[] postTypes = {a_2.k(taskClassCodes, 0, taskClassLength), long.class};
        Object[] postArgs = {task, delayMillis};
        int postKeySource = KeyTable.value();
        short postBase = (short) ((~postKeySource | 0xffffcff5) & (postKeySource | 0x300a));
        int postKeySource2 = KeyTable.value();
        short postMask = (short) (~postKeySource2 & 0x3365 | ~0x3365 & postKeySource2);
        int[] postNameCodes = new int[11];
        CodePointReader postNameReader = new CodePointReader("");
        int postNameLength = 0;
        while (postNameReader.hasNext()) {
            int codePoint = postNameReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            postNameCodes[postNameLength] = a_2.h(postBase & postNameLength, postBase | postNameLength, codec.decode(codePoint), postMask, codec);
            postNameLength = (postNameLength | 1) + (postNameLength & 1);
        }
        Method post = handlerClass.getMethod(new String(postNameCodes, 0, postNameLength), postTypes);
        try {
            post.setAccessible(true);
            post.invoke(handler, postArgs);
            return null;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
