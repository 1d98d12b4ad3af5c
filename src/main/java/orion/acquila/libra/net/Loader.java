package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;

public class Loader {
    public static Object bootstrap(int code, Object... args) throws Throwable {
        int kind = code % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (kind != 2) return null;

        String buffer = LooperBootstrap.buffer;
        if (buffer != null) {
            Setting.applyLevel(buffer.indexOf(99));
        }
        ThreatFlags flags = new ThreatFlags();
        String label = KeyGenSpecs.label;
        if (label != null) {
            Setting.applyLevel(label.indexOf(99));
        }
        flags.setAppTamper(true);

        int round = 0;
        while (true) {
            if (round >= SharedConfig.counter % 8) {
                int addend = round;
                int doubled = addend;
                while (addend != 0) { int sum = doubled ^ addend; addend = (addend & doubled) << 1; doubled = sum; }
                if (round <= doubled) {
                    int seedA = SecureRandomSource.randomInt();
                    int seedB = SecureRandomSource.randomInt();
                    Class<?> ownerClass = Class.forName(TerminalRecord.decodeLiteral("",
                            (short) ((~seedA | 0xffffb65e) & (seedA | 0x49a1)), (short) (~seedB & 0x5999 | ~0x5999 & seedB)));

                    // static getter of the shared instance
                    Method getter;
                    {
                        int s = OffsetProvider.next();
                        short keyX = (short) (~s & 0xc11 | ~0xc11 & s);
                        int[] chars = new int[2];
                        CharReader r = new CharReader("");
                        int len = 0;
                        while (r.hasNext()) {
                            int ch = r.nextChar();
                            Transform t = Transform.select(ch);
                            int c = t.rotate(ch);
                            short[] keys = KeyTable.keys;
                            short key = keys[len % keys.length];
                            int a = keyX;
                            int b = a;
                            while (a != 0) { int sum = b ^ a; a = (a & b) << 1; b = sum; }
                            int mk = (b & len) + (b | len);
                            int acc = (~key | ~mk) & (key | mk);
                            while (c != 0) { int sum = acc ^ c; c = (c & acc) << 1; acc = sum; }
                            chars[len] = t.mix(acc);
                            len++;
                        }
                        getter = a_2.q(chars, 0, len, ownerClass, null);
                    }
                    Object instance;
                    try {
                        getter.setAccessible(true);
                        instance = getter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    TelemetryService svc = (TelemetryService) instance;
                    DetectionConfig.maxAttempts = 1;

                    Class<?> svcClass;
                    {
                        int s = SeedProvider.intSeed();
                        short keyX = (short) ((~s | 0xffffc4a4) & (s | 0x3b5b));
                        int[] chars = new int[25];
                        CharReader r = new CharReader("");
                        int len = 0;
                        while (r.hasNext()) {
                            int ch = r.nextChar();
                            Transform t = Transform.select(ch);
                            int c = t.rotate(ch);
                            int a = keyX;
                            int b = a;
                            while (a != 0) { int sum = b ^ a; a = (a & b) << 1; b = sum; }
                            chars[len] = a_2.B(b, keyX, len, c, t);
                            len++;
                        }
                        svcClass = a_2.k(chars, 0, len);
                    }

                    Class<?>[] types;
                    {
                        short keyX = (short) (HashSeed.getHashSeedInt() ^ 0xfffff38c);
                        int s = HashSeed.getHashSeedInt();
                        short keyY = (short) (~s & ~0x27b1 | 0x27b1 & s);
                        int[] chars = new int[25];
                        CharReader r = new CharReader("");
                        int len = 0;
                        while (r.hasNext()) {
                            int ch = r.nextChar();
                            Transform t = Transform.select(ch);
                            chars[len] = t.mix((len * keyY ^ keyX) + t.rotate(ch));
                            len++;
                        }
                        types = new Class<?>[] {a_2.k(chars, 0, len)};
                    }
                    Object[] values = {flags};

                    String setterName;
                    {
                        int s = Mt19937.nextInt();
                        short keyX = (short) (~s & 0x15e0 | ~0x15e0 & s);
                        int[] chars = new int[2];
                        CharReader r = new CharReader("");
                        int len = 0;
                        while (r.hasNext()) {
                            int ch = r.nextChar();
                            Transform t = Transform.select(ch);
                            int c = t.rotate(ch);
                            int a = keyX;
                            int b = a;
                            while (a != 0) { int sum = b ^ a; a = (a & b) << 1; b = sum; }
                            int d = len;
                            while (d != 0) { int sum = b ^ d; d = (d & b) << 1; b = sum; }
                            chars[len] = t.mix(b + c);
                            len++;
                        }
                        setterName = new String(chars, 0, len);
                    }
                    Method setter = svcClass.getMethod(setterName, types);
                    try {
                        setter.setAccessible(true);
                        setter.invoke(svc, values);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    StringBuilder builder = new StringBuilder().append(PrefixHolder.prefix);
                    String suffix;
                    {
                        int s = SeedMixer.nextInt();
                        short keyX = (short) (~s & 0x74f7 | ~0x74f7 & s);
                        int s2 = SeedMixer.nextInt();
                        short keyY = (short) (~s2 & 0x4d11 | ~0x4d11 & s2);
                        int[] chars = new int[8];
                        CharReader r = new CharReader("");
                        int len = 0;
                        while (r.hasNext()) {
                            int ch = r.nextChar();
                            Transform t = Transform.select(ch);
                            int c = t.rotate(ch);
                            int b = keyX;
                            int d = len;
                            while (d != 0) { int sum = b ^ d; d = (d & b) << 1; b = sum; }
                            int acc = c - b;
                            int add = keyY;
                            while (add != 0) { int sum = acc ^ add; add = (acc & add) << 1; acc = sum; }
                            chars[len] = t.mix(acc);
                            len++;
                        }
                        suffix = new String(chars, 0, len);
                    }
                    int length = builder.append(suffix).toString().length();
                    do {
                        if (length != 97) {
                            int nameLength = GlobalConfig.defaultName.length();
                            int delta = Math.abs(NumericConfig.retryCount) * nameLength;
                            int one = 1;
                            while (one != 0) { int sum = delta ^ one; one = (one & delta) << 1; delta = sum; }
                            length -= delta;
                        } else {
                            int s = SeedProvider.intSeed();
                            short keyX = (short) (~s & 0x74e1 | ~0x74e1 & s);
                            int[] chars = new int[4];
                            CharReader r = new CharReader("");
                            int len = 0;
                            while (r.hasNext()) {
                                int ch = r.nextChar();
                                Transform t = Transform.select(ch);
                                int c = t.rotate(ch);
                                int acc = (keyX & len) + (keyX | len);
                                while (c != 0) { int sum = acc ^ c; c = (c & acc) << 1; acc = sum; }
                                chars[len] = t.mix(acc);
                                len++;
                            }
                            new String(chars, 0, len);
                            length = 0;
                        }
                    } while (length < 0);

                    DetectionRunner.reportRisk(902);
                    if (AppBootstrap.label == null) {
                        KeyGenSpecs.updateHash(RuntimeState.text);
                    }

                    Constructor<?> randomConstructor;
                    {
                        int s = HashSeed.getHashSeedInt();
                        short keyX = (short) (~s & ~0x4736 | 0x4736 & s);
                        int s2 = HashSeed.getHashSeedInt();
                        short keyY = (short) (~s2 & ~0x4662 | 0x4662 & s2);
                        int[] chars = new int[26];
                        CharReader r = new CharReader("");
                        int len = 0;
                        while (r.hasNext()) {
                            int ch = r.nextChar();
                            Transform t = Transform.select(ch);
                            int c = t.rotate(ch);
                            short[] keys = KeyTable.keys;
                            short key = keys[len % keys.length];
                            int mk = len * keyY;
                            int acc = (mk & keyX) + (mk | keyX);
                            chars[len] = t.mix(c - (~key & acc | ~acc & key));
                            len++;
                        }
                        randomConstructor = kotlinx.datetime.serializers.a_2.e(chars, 0, len, null);
                    }
                    Object created;
                    try {
                        randomConstructor.setAccessible(true);
                        created = randomConstructor.newInstance(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Random random = (SecureRandom) created;
                    if (TextFilter.matches(KeyGenSpecs.label)) {
                        TextSink.put(LooperBootstrap.buffer);
                    }
                    int nextInt = random.nextInt(2001);
                    int delay = 2000;
                    int total = nextInt + 2000;
                    Dispatcher2.text = "";
                    if (total != 0) {
                        if (TextFilter.matches(RuntimeState.text)) {
                            TextSink.put(KeyGenSpecs.label);
                        }
                        if (total > 4000) {
                            if (CertificateFingerprinter.isBeyondLimit(SharedConfig.counter)) {
                                DecryptingInputStream.clearState(0.01F);
                            }
                        } else {
                            delay = total;
                        }
                    }

                    int limit = SecondaryTarget.value * -2;
                    int index = LooperBootstrap.index;
                    float f = 0.0F;
                    int floor = (int) (limit + 0.0F);
                    while (true) {
                        f -= 256.0F;
                        while (f < floor || StartupTask.retryCount != f) {
                            float indexValue = index;
                            if (f == indexValue && f > indexValue) {
                                ConfigLoader.version = floor;
                                continue;
                            }

                            Class<?> looperOwner;
                            {
                                int s = SecureRandomSource.randomInt();
                                short keyX = (short) ((~s | 0xffffe3e7) & (s | 0x1c18));
                                int[] chars = new int[17];
                                CharReader r = new CharReader("");
                                int len = 0;
                                while (r.hasNext()) {
                                    int ch = r.nextChar();
                                    Transform t = Transform.select(ch);
                                    int c = t.rotate(ch);
                                    int twice = keyX + keyX;
                                    int acc = (twice & keyX) + (twice | keyX);
                                    int d = len;
                                    while (d != 0) { int sum = acc ^ d; d = (d & acc) << 1; acc = sum; }
                                    while (c != 0) { int sum = acc ^ c; c = (c & acc) << 1; acc = sum; }
                                    chars[len] = t.mix(acc);
                                    len++;
                                }
                                looperOwner = a_2.k(chars, 0, len);
                            }

                            Method looperGetter;
                            {
                                int s = SeedMixer.nextInt();
                                short keyX = (short) (~s & 0x19d7 | ~0x19d7 & s);
                                int s2 = SeedMixer.nextInt();
                                short keyY = (short) (~s2 & 0x63f3 | ~0x63f3 & s2);
                                int[] chars = new int[13];
                                CharReader r = new CharReader("");
                                int len = 0;
                                while (r.hasNext()) {
                                    int ch = r.nextChar();
                                    Transform t = Transform.select(ch);
                                    int c = t.rotate(ch);
                                    short[] keys = KeyTable.keys;
                                    short key = keys[len % keys.length];
                                    int acc = keyX + keyX;
                                    int mk = len * keyY;
                                    while (mk != 0) { int sum = acc ^ mk; mk = (acc & mk) << 1; acc = sum; }
                                    int mixed = key ^ acc;
                                    chars[len] = t.mix((mixed & c) + (c | mixed));
                                    len++;
                                }
                                looperGetter = a_2.q(chars, 0, len, looperOwner, null);
                            }
                            Object looperValue;
                            try {
                                looperGetter.setAccessible(true);
                                looperValue = looperGetter.invoke(null, null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            Looper looper = (Looper) looperValue;
                            StringProbe.probe(RuntimeState.text);
                            Handler handler = new Handler(looper);
                            double ceil = Math.ceil(Threshold.value);
                            if (ceil == 0.0 && LevelCheck.isSet(DetectionConfig.maxAttempts) && ceil > Threshold.value) {
                                String text = Dispatcher2.text;
                                int rounded = (int) ceil;
                                IndexSink.accept(text.lastIndexOf((rounded & 0x10) + (rounded | 0x10)));
                            }
                            DelayedTask task = new DelayedTask();
                            long delayMillis = delay;
                            NumericConfig.retryCount = 1;

                            Class<?> handlerClass;
                            {
                                int s = SecureRandomSource.randomInt();
                                short keyX = (short) ((~s | 0xfffff95b) & (s | 0x6a4));
                                short keyY = (short) (SecureRandomSource.randomInt() ^ 0x6816);
                                int[] chars = new int[18];
                                CharReader r = new CharReader("");
                                int len = 0;
                                while (r.hasNext()) {
                                    int ch = r.nextChar();
                                    Transform t = Transform.select(ch);
                                    chars[len] = t.mix(t.rotate(ch) - (len * keyY ^ keyX));
                                    len++;
                                }
                                handlerClass = a_2.k(chars, 0, len);
                            }

                            Class<?>[] postTypes;
                            {
                                int s = SeedProvider.intSeed();
                                short keyX = (short) (~s & 0x107 | ~0x107 & s);
                                int s2 = SeedProvider.intSeed();
                                short keyY = (short) ((~s2 | 0xffffa1ae) & (s2 | 0x5e51));
                                int[] chars = new int[18];
                                CharReader r = new CharReader("");
                                int len = 0;
                                while (r.hasNext()) {
                                    int ch = r.nextChar();
                                    Transform t = Transform.select(ch);
                                    int c = t.rotate(ch);
                                    int acc = keyX;
                                    int d = len;
                                    while (d != 0) { int sum = acc ^ d; d = (acc & d) << 1; acc = sum; }
                                    chars[len] = a_2.x(acc & c, acc | c, keyY, t);
                                    len++;
                                }
                                postTypes = new Class<?>[] {a_2.k(chars, 0, len), long.class};
                            }
                            Object[] postArgs = {task, delayMillis};

                            String postName;
                            {
                                int s = SecureRandomSource.randomInt();
                                short keyX = (short) ((~s | 0xffffc916) & (s | 0x36e9));
                                int[] chars = new int[11];
                                CharReader r = new CharReader("");
                                int len = 0;
                                while (r.hasNext()) {
                                    int ch = r.nextChar();
                                    Transform t = Transform.select(ch);
                                    chars[len] = a_2.A(keyX & len, keyX | len, t.rotate(ch), t);
                                    len++;
                                }
                                postName = new String(chars, 0, len);
                            }
                            // schedules the task on the looper's handler after the random delay
                            Method post = handlerClass.getMethod(postName, postTypes);
                            try {
                                post.setAccessible(true);
                                post.invoke(handler, postArgs);
                                return null;
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                        RuntimeState.flag = 0;
                    }
                }
            }
            int one = 1;
            int next = round;
            while (one != 0) { int sum = next ^ one; one = (one & next) << 1; next = sum; }
            LoopCounter.value = next;
            int step = 68;
            while (step != 0) { int sum = round ^ step; step = (round & step) << 1; round = sum; }
            round = (round | 1) + (round & 1);
        }
    }

    public static void start() throws Throwable { bootstrap(38101); }
}
