/*
 * Raises the app-tamper flag on a ThreatFlags object, passes it to a service object, reports risk
 * code 902, and then calls a two-argument method on a Handler with a ReflectiveInvokeTask and a
 * delay in milliseconds. Every class and member name involved is built at runtime from decoded
 * character arrays and reached through reflection. start() enters dispatch with token 2, and
 * dispatch goes on only when that token passes a modulus gate drawn from Mt19937. Along the way it
 * reads and writes static fields of other classes, such as StateHolder.ratio,
 * GlobalConfig.defaultName, InputTracker.text and AppBootstrap.label, so other code sees these
 * writes in the order they happen here.
 */
package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;

public class Launcher2 {

    /**
     * Token 2 passes the gate in dispatch whenever the drawn divisor has a magnitude above 2,
     * since 2 % d is then 2. A divisor of ±1 or ±2 leaves 0, and nothing happens.
     */
    public static void start() throws Throwable {
        dispatch(2);
    }

    // True only for a non-null, empty string.
    public static boolean isNullOrEmpty(String text) {
        return text != null && text.isEmpty();
    }

    /**
     * Runs only for a matching token: sets the tamper flag through reflection and
     * schedules a ReflectiveInvokeTask on a handler after a random delay of 2000 to 4000 ms.
     */
    public static Object dispatch(int token, Object... args) throws Throwable {
        // Java's remainder takes the sign of the dividend, so the token must leave exactly 2 after
        // division by the drawn divisor. For example, a divisor of 5000 gives 2 % 5000 = 2, and
        // the method continues. A divisor of 0 throws ArithmeticException before any work is done.
        if (token % (Mt19937.nextInt() ^ 0x3ab574e5) != 2) {
            return null;
        }
        // A non-empty lastPath copies its length into StateHolder.ratio; for example, a
        // 12-character path sets the ratio to 12. An empty path leaves the ratio unchanged, and a
        // null one throws NullPointerException here.
        String lastPath = FileLocator2.lastPath;
        if (lastPath.length() != 0) {
            StateHolder.ratio = lastPath.length();
        }
        // The flags object is created first and marked as app tamper further down, before it is
        // handed to the service method resolved below.
        ThreatFlags threatFlags = new ThreatFlags();
        StringBuilder builder = new StringBuilder().append(KeyGenSpecs.label);
        int seed = SeedProvider.intSeed();
        // The bitwise form equals seed XOR 0x2d2b. Most keys and masks below are built the same
        // way from a seed and a constant, some as XOR and some as its complement.
        short key = (short) (~seed & 0x2d2b | ~0x2d2b & seed);
        int[] chars = new int[8];
        CharReader reader = new CharReader("");
        int count = 0;
        // Each character is mapped by its Transform, added to key + count and mixed. The inner
        // loop is carry-propagating addition, and the trailing loop adds 1 to count. The array
        // holds 8 values, so a longer source would throw ArrayIndexOutOfBoundsException.
        while (reader.hasNext()) {
            int c = reader.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            // (a & b) + (a | b) equals a + b, so sum starts at key + count.
            int sum = (key & count) + (key | count);
            while (rotated != 0) {
                int partial = sum ^ rotated;
                rotated = (rotated & sum) << 1;
                sum = partial;
            }
            chars[count] = t.mix(sum);
            int carry = 1;
            while (carry != 0) {
                int partial = count ^ carry;
                carry = (count & carry) << 1;
                count = partial;
            }
        }
        // A String length is never negative, so only the isNullOrEmpty test decides whether
        // LooperBootstrap.index is reset to 0.
        if (builder.append(new String(chars, 0, count)).toString().length() >= 0 && isNullOrEmpty(FileLocator2.lastPath)) {
            LooperBootstrap.index = 0;
        }
        // The flag is set before the flags object reaches the service through the invoke below, so
        // the object passed already carries the tamper bit.
        threatFlags.setAppTamper(true);
        String name = GlobalConfig.defaultName;
        int offsetSeed = OffsetProvider.intSeed();
        int offsetSeed2 = OffsetProvider.intSeed();
        int length = (name + TargetRunnable.decryptString("", (short) ((~offsetSeed | 0xffffc72f) & (offsetSeed | 0x38d0)),
                (short) (~offsetSeed2 & 0x39c5 | ~0x39c5 & offsetSeed2))).length();
        // Any length other than 97 has scaled + 1 subtracted from it, since the bitwise pair sums
        // to that. For example, a name length of 5 and a factor of 3 give scaled 15, so 40 becomes
        // 24 and the loop ends. A length of exactly 97 decodes a string and sets length to 0, and
        // the loop repeats only while the result is negative.
        do {
            if (length != 97) {
                int nameLength = GlobalConfig.defaultName.length();
                int scaled = Math.abs(ScaleConfig.factor) * nameLength;
                length -= (scaled & 1) + (scaled | 1);
            } else {
                TransactionStarter.decodeString("", (short) (RandomSource.getSeedInt() ^ 0x3d29));
                length = 0;
            }
        } while (length < 0);
        int classSeed = RandomSource.getSeedInt();
        int classSeed2 = RandomSource.getSeedInt();
        // A failed Class.forName lookup throws a checked exception, which dispatch's throws
        // Throwable lets through to start().
        Class telemetryClass = Class.forName(ConfigConstants.decode("",
                (short) ((~classSeed | 0xffffba86) & (classSeed | 0x4579)), (short) (~classSeed2 & 0x765d | ~0x765d & classSeed2)));
        int maskSeed = MaskProvider.intSeed();
        short getterKey = (short) (~maskSeed & ~0x13bc | 0x13bc & maskSeed);
        int maskSeed2 = MaskProvider.intSeed();
        short getterStep = (short) ((~maskSeed2 | 0x6d51) & (maskSeed2 | 0xffff92ae));
        int[] getterChars = new int[2];
        CharReader getterReader = new CharReader("");
        int getterCount = 0;
        while (getterReader.hasNext()) {
            int c = getterReader.nextChar();
            Transform t = Transform.select(c);
            getterChars[getterCount] = t.mix(t.rotate(c) - (getterCount * getterStep ^ getterKey));
            int carry = 1;
            while (carry != 0) {
                int partial = getterCount ^ carry;
                carry = (getterCount & carry) << 1;
                getterCount = partial;
            }
        }
        // The resolved Method is invoked with a null receiver and no arguments, so it has to be a
        // static, no-argument method of telemetryClass, or invoke throws.
        Method getter = a_2.q(getterChars, 0, getterCount, telemetryClass, null);
        Object instance;
        try {
            getter.setAccessible(true);
            instance = getter.invoke(null, (Object[]) null);
        } catch (InvocationTargetException e) {
            // Unwrapping the InvocationTargetException rethrows the callee's own exception, so
            // callers see the original failure rather than the reflection wrapper. Every invoke in
            // this method follows the same pattern.
            throw e.getCause();
        }
        // A returned object that is not a TelemetryService fails here with ClassCastException.
        TelemetryService telemetryService = (TelemetryService) instance;
        IntHolder.value = 1;
        short typeKey = (short) (ShiftProvider.intSeed() ^ 0x4871);
        int shiftSeed = ShiftProvider.intSeed();
        short typeMask = (short) ((~shiftSeed | 0xffffbd14) & (shiftSeed | 0x42eb));
        int[] typeChars = new int[25];
        CharReader typeReader = new CharReader("");
        int typeCount = 0;
        while (typeReader.hasNext()) {
            int c = typeReader.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int offset = typeKey + typeCount;
            typeChars[typeCount] = a_2.x(offset & rotated, rotated | offset, typeMask, t);
            typeCount++;
        }
        // This type is resolved separately from the service instance. The flags method must exist
        // on it, and the instance must be assignable to it, or invoke throws
        // IllegalArgumentException.
        Class telemetryType = a_2.k(typeChars, 0, typeCount);
        short paramKey = (short) (PadProvider.intSeed() ^ 0x7608);
        int[] paramChars = new int[25];
        CharReader paramReader = new CharReader("");
        int paramCount = 0;
        while (paramReader.hasNext()) {
            int c = paramReader.nextChar();
            Transform t = Transform.select(c);
            paramChars[paramCount] = a_2.A(paramKey, paramCount, t.rotate(c), t);
            // (n | 1) + (n & 1) equals n + 1, which is the increment used by several loops in this
            // method.
            paramCount = (paramCount | 1) + (paramCount & 1);
        }
        // The one-element parameter list means the flags method is looked up as taking exactly one
        // argument, of the type resolved just above.
        Class[] paramTypes = {a_2.k(paramChars, 0, paramCount)};
        Object[] flagArgs = {threatFlags};
        int randomSeed = RandomSource.getSeedInt();
        short flagsKey = (short) (~randomSeed & 0x434d | ~0x434d & randomSeed);
        int[] flagsChars = new int[2];
        CharReader flagsReader = new CharReader("");
        int flagsCount = 0;
        while (flagsReader.hasNext()) {
            int c = flagsReader.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int mixed = ~flagsKey & flagsCount | ~flagsCount & flagsKey;
            flagsChars[flagsCount] = t.mix((mixed & rotated) + (mixed | rotated));
            int carry = 1;
            while (carry != 0) {
                int partial = flagsCount ^ carry;
                carry = (carry & flagsCount) << 1;
                flagsCount = partial;
            }
        }
        // getMethod finds only public methods, including inherited ones, and throws
        // NoSuchMethodException if the decoded name and parameter type do not match.
        Method flagsMethod = telemetryType.getMethod(new String(flagsChars, 0, flagsCount), paramTypes);
        int step;
        try {
            flagsMethod.setAccessible(true);
            flagsMethod.invoke(telemetryService, flagArgs);
            // step is set inside the try only after the call succeeds, and the loop below starts
            // from that 0.
            step = 0;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        while (true) {
            // counter % 8 lies between -7 and 7. With a value of 0 or below, the body runs on the
            // first pass with step 0. Otherwise the first pass falls through, step becomes 69 at
            // the bottom, and the second pass enters. For example, counter 13 gives 5, so the loop
            // skips once and then runs with step 69.
            if (step >= ReflectiveLauncher3.counter % 8) {
                int addend = step;
                int doubled = addend;
                // The loop adds step to itself, so doubled ends as 2 × step. For step 0 or 69 the
                // next check holds (0 ≤ 0, 69 ≤ 138).
                while (addend != 0) {
                    int partial = doubled ^ addend;
                    addend = (addend & doubled) << 1;
                    doubled = partial;
                }
                if (step <= doubled) {
                    // Risk code 902 is reported before any of the scheduling work, so it is sent
                    // even if a later lookup throws.
                    DetectionRunner.reportRisk(902);
                    short nameKey = (short) (SeedProvider.intSeed() ^ 0xdab);
                    int seed2 = SeedProvider.intSeed();
                    short nameMask = (short) (~seed2 & 0x6908 | ~0x6908 & seed2);
                    int[] nameChars = new int[3];
                    CharReader nameReader = new CharReader("");
                    int nameCount = 0;
                    while (nameReader.hasNext()) {
                        int c = nameReader.nextChar();
                        Transform t = Transform.select(c);
                        nameChars[nameCount] = a_2.h(nameKey, nameCount, t.rotate(c), nameMask, t);
                        int carry = 1;
                        while (carry != 0) {
                            int partial = nameCount ^ carry;
                            carry = (nameCount & carry) << 1;
                            nameCount = partial;
                        }
                    }
                    // GlobalConfig.defaultName is replaced here. The length later subtracted from
                    // StateHolder.ratio therefore comes from this new name, not from the one read
                    // earlier in this method.
                    GlobalConfig.defaultName = new String(nameChars, 0, nameCount);
                    int maskSeed3 = MaskProvider.intSeed();
                    short randomKey = (short) ((~maskSeed3 | 0x5283) & (maskSeed3 | 0xffffad7c));
                    int[] randomChars = new int[26];
                    CharReader randomReader = new CharReader("");
                    int randomCount = 0;
                    while (randomReader.hasNext()) {
                        int c = randomReader.nextChar();
                        Transform t = Transform.select(c);
                        int rotated = t.rotate(c);
                        short[] table = KeyTable.values;
                        short tableKey = table[randomCount % table.length];
                        int offset = randomKey + randomCount;
                        randomChars[randomCount] = t.mix(rotated - ((~tableKey | ~offset) & (tableKey | offset)));
                        randomCount = (randomCount | 1) + (randomCount & 1);
                    }
                    // The resolved Constructor is called with no arguments. Its result must be a
                    // SecureRandom, or the cast below throws ClassCastException.
                    Constructor constructor = kotlinx.datetime.serializers.a_2.e(randomChars, 0, randomCount, null);
                    Object randomInstance;
                    try {
                        constructor.setAccessible(true);
                        randomInstance = constructor.newInstance((Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Random random = (SecureRandom) randomInstance;
                    short labelKey = (short) (PadProvider.intSeed() ^ 0x5694);
                    int[] labelChars = new int[1];
                    CharReader labelReader = new CharReader("");
                    int labelCount = 0;
                    while (labelReader.hasNext()) {
                        int c = labelReader.nextChar();
                        Transform t = Transform.select(c);
                        labelChars[labelCount] = t.mix(t.rotate(c) - ((labelKey | labelCount) & (~labelKey | ~labelCount)));
                        labelCount++;
                    }
                    String label = new String(labelChars, 0, labelCount);
                    // For labels under 25 characters, OffsetHolder.value becomes suffix + (length
                    // − 4), with the loop adding −4 through carries. For example, length 1 and
                    // suffix 10 give −3 and then 7.
                    if (label.length() < 25) {
                        int suffix = SuffixConfig.value;
                        int adjusted = label.length();
                        int delta = -4;
                        while (delta != 0) {
                            int partial = adjusted ^ delta;
                            delta = (adjusted & delta) << 1;
                            adjusted = partial;
                        }
                        OffsetHolder.value = (suffix & adjusted) + (adjusted | suffix);
                    }
                    // nextInt(2001) returns 0 to 2000 inclusive, so candidate lies between 2000
                    // and 4000 and the else branch below copies it into delay. For example, 731
                    // gives a 2731 ms delay.
                    int nextInt = random.nextInt(2001);
                    int delay = 2000;
                    int candidate = nextInt + 2000;
                    int saltSeed = SaltProvider.intSeed();
                    short tagKey = (short) ((~saltSeed | 0x78e4) & (saltSeed | 0xffff871b));
                    int[] tagChars = new int[4];
                    CharReader tagReader = new CharReader("");
                    int tagCount = 0;
                    while (tagReader.hasNext()) {
                        int c = tagReader.nextChar();
                        Transform t = Transform.select(c);
                        tagChars[tagCount] = a_2.B(tagKey, tagKey, tagCount, t.rotate(c), t);
                        tagCount = (tagCount | 1) + (tagCount & 1);
                    }
                    // The decoded tag is stored in AppBootstrap.label and registered in one
                    // expression, so the registry and the field receive the same string.
                    LabelRegistry.register(AppBootstrap.label = new String(tagChars, 0, tagCount));
                    if (candidate != 0) {
                        // InputTracker.text is cleared here and later rewritten with a composed
                        // status string before the task is scheduled.
                        InputTracker.text = "";
                        if (candidate > 4000) {
                            String specLabel = KeyGenSpecs.label;
                            if (specLabel.length() != 0 && TextFilter.accepts(ContextLoader.label)) {
                                StateHolder.ratio = specLabel.length();
                                SuffixConfig.value = 0;
                            }
                        } else {
                            delay = candidate;
                        }
                    }
                    int round = 0;
                    // Each pass adds 2 and then 1 to round, so round runs 0, 3, 6, 9 and the body
                    // executes four times. Each time it subtracts the current buffer length from
                    // StateHolder.ratio, so a 5-character buffer lowers the ratio by 20 in total.
                    while (round < 10) {
                        String buffer = LooperBootstrap.buffer;
                        StateHolder.ratio -= (float) buffer.length();
                        BufferHolder.text = buffer;
                        int addTwo = 2;
                        while (addTwo != 0) {
                            int partial = round ^ addTwo;
                            addTwo = (round & addTwo) << 1;
                            round = partial;
                        }
                        int addOne = 1;
                        while (addOne != 0) {
                            int partial = round ^ addOne;
                            addOne = (round & addOne) << 1;
                            round = partial;
                        }
                    }
                    int seed3 = SeedProvider.intSeed();
                    short looperKey = (short) (~seed3 & 0x5bd3 | ~0x5bd3 & seed3);
                    int seed4 = SeedProvider.intSeed();
                    short looperMask = (short) ((~seed4 | 0xffffc4a6) & (seed4 | 0x3b59));
                    int[] looperClassChars = new int[17];
                    CharReader looperClassReader = new CharReader("");
                    int looperClassCount = 0;
                    while (looperClassReader.hasNext()) {
                        int c = looperClassReader.nextChar();
                        Transform t = Transform.select(c);
                        int shifted = (looperKey & looperClassCount) + (looperKey | looperClassCount) + t.rotate(c);
                        looperClassChars[looperClassCount] = t.mix((shifted & looperMask) + (shifted | looperMask));
                        looperClassCount = (looperClassCount | 1) + (looperClassCount & 1);
                    }
                    Class looperClass = a_2.k(looperClassChars, 0, looperClassCount);
                    short looperGetterKey = (short) (PadProvider.intSeed() ^ 0x5f46);
                    int[] looperGetterChars = new int[13];
                    CharReader looperGetterReader = new CharReader("");
                    int looperGetterCount = 0;
                    while (looperGetterReader.hasNext()) {
                        int c = looperGetterReader.nextChar();
                        Transform t = Transform.select(c);
                        int rotated = t.rotate(c);
                        short[] table = KeyTable.values;
                        short tableKey = table[looperGetterCount % table.length];
                        int doubledKey = looperGetterKey + looperGetterKey;
                        int offset = (doubledKey & looperGetterCount) + (doubledKey | looperGetterCount);
                        looperGetterChars[looperGetterCount] = t.mix((~tableKey & offset | ~offset & tableKey) + rotated);
                        looperGetterCount = (looperGetterCount | 1) + (looperGetterCount & 1);
                    }
                    // Like the service getter, this Method is called statically with no arguments,
                    // and its result must be a Looper for the cast below.
                    Method looperGetter = a_2.q(looperGetterChars, 0, looperGetterCount, looperClass, null);
                    Object looperInstance;
                    try {
                        looperGetter.setAccessible(true);
                        looperInstance = looperGetter.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Looper looper = (Looper) looperInstance;
                    // The carry loop makes abs equal to |retryCount| + 1. Math.abs leaves
                    // Integer.MIN_VALUE negative, so that input yields MIN_VALUE + 1.
                    int abs = Math.abs(SdkConfig2.retryCount);
                    int absCarry = 1;
                    while (absCarry != 0) {
                        int partial = abs ^ absCarry;
                        absCarry = (abs & absCarry) << 1;
                        abs = partial;
                    }
                    // When the threshold is exceeded, the ratio is scaled by 1.01023. It is then
                    // reduced by the default name's length if positive, or negated otherwise. For
                    // example, 100 becomes 101.023 and, with a 3-character name, 98.023.
                    if (abs > NumericConfig.retryCount * 2) {
                        float f = (float) (StateHolder.ratio * 1.01023);
                        StateHolder.ratio = f;
                        if (f > 0.0F) {
                            StateHolder.ratio = f - GlobalConfig.defaultName.length();
                        } else {
                            StateHolder.ratio = f * -1.0F;
                        }
                    }
                    // The Handler is bound to the looper obtained above, so work it schedules runs
                    // on that looper's thread.
                    Handler handler = new Handler(looper);
                    if (AppBootstrap.label == null) {
                        while (ReceiverRegistrar.isRegistrationDisabled(SuffixConfig.value)) {
                            ReflectiveRunner.isValid(NumericConfig.retryCount);
                        }
                    }
                    ReflectiveInvokeTask task = new ReflectiveInvokeTask();
                    // Widening to long matches the long.class parameter declared for the
                    // scheduling method below.
                    long delayMillis = delay;
                    int shiftSeed2 = ShiftProvider.intSeed();
                    short numberKey = (short) ((~shiftSeed2 | 0xffffd43a) & (shiftSeed2 | 0x2bc5));
                    int[] numberChars = new int[4];
                    CharReader numberReader = new CharReader("");
                    int numberCount = 0;
                    while (numberReader.hasNext()) {
                        int c = numberReader.nextChar();
                        Transform t = Transform.select(c);
                        int rotated = t.rotate(c);
                        int tripled = numberKey + numberKey + numberKey;
                        numberChars[numberCount] = a_2.A(tripled & numberCount, tripled | numberCount, rotated, t);
                        int carry = 1;
                        while (carry != 0) {
                            int partial = numberCount ^ carry;
                            carry = (numberCount & carry) << 1;
                            numberCount = partial;
                        }
                    }
                    String number = new String(numberChars, 0, numberCount);
                    // Integer.parseInt throws NumberFormatException if the decoded text is not a
                    // plain decimal integer, and dispatch ends with that exception.
                    int parsed = Integer.parseInt(number);
                    do {
                        StringBuilder builder1 = new StringBuilder();
                        short prefixKey = (short) (PadProvider.intSeed() ^ 0x433a);
                        int padSeed = PadProvider.intSeed();
                        short prefixStep = (short) (~padSeed & 0x5420 | ~0x5420 & padSeed);
                        int[] prefixChars = new int[5];
                        CharReader prefixReader = new CharReader("");
                        int prefixCount = 0;
                        while (prefixReader.hasNext()) {
                            int c = prefixReader.nextChar();
                            Transform t = Transform.select(c);
                            int rotated = t.rotate(c);
                            int product = prefixCount * prefixStep;
                            // sum starts as product XOR prefixKey, and the inner loop adds the
                            // rotated value to it through carries before the result is mixed.
                            int sum = ~product & prefixKey | ~prefixKey & product;
                            while (rotated != 0) {
                                int partial = sum ^ rotated;
                                rotated = (sum & rotated) << 1;
                                sum = partial;
                            }
                            prefixChars[prefixCount] = t.mix(sum);
                            int carry = 1;
                            while (carry != 0) {
                                int partial = prefixCount ^ carry;
                                carry = (carry & prefixCount) << 1;
                                prefixCount = partial;
                            }
                        }
                        a_2.t(prefixChars, 0, prefixCount, builder1);
                        String status = builder1.append(KeyGenSpecs.label).toString();
                        String contextLabel = ContextLoader.label;
                        int randomSeed2 = RandomSource.getSeedInt();
                        // InputTracker.text becomes the context label, then the decoded prefix
                        // followed by KeyGenSpecs.label, then a decoded suffix, in that order.
                        InputTracker.text = contextLabel + status + StatusStrings.decode("", (short) (~randomSeed2 & 0x6c1c | ~0x6c1c & randomSeed2));
                        if (status.length() >= 0) {
                            break;
                        }
                        KeyGenSpecs.updateHash(status);
                        int minusOne = -1;
                        while (minusOne != 0) {
                            int partial = parsed ^ minusOne;
                            minusOne = (parsed & minusOne) << 1;
                            parsed = partial;
                        }
                    } while (parsed > number.length());
                    int saltSeed2 = SaltProvider.intSeed();
                    short handlerKey = (short) ((~saltSeed2 | 0x533e) & (saltSeed2 | 0xffffacc1));
                    short handlerMask = (short) (SaltProvider.intSeed() ^ 0xffffb9a3);
                    int[] handlerChars = new int[18];
                    CharReader handlerReader = new CharReader("");
                    int handlerCount = 0;
                    while (handlerReader.hasNext()) {
                        int c = handlerReader.nextChar();
                        Transform t = Transform.select(c);
                        int shifted = t.rotate(c) - ((handlerKey & handlerCount) + (handlerKey | handlerCount));
                        handlerChars[handlerCount] = t.mix((shifted & handlerMask) + (shifted | handlerMask));
                        handlerCount = (handlerCount | 1) + (handlerCount & 1);
                    }
                    // The handler method is looked up with parameter types (resolved class, long),
                    // matching scheduleArgs, which hold the task and the delay.
                    Class handlerClass = a_2.k(handlerChars, 0, handlerCount);
                    Class[] callTypes = new Class[2];
                    int padSeed2 = PadProvider.intSeed();
                    callTypes[0] = Class.forName(CipherStrings.decode("",
                            (short) ((~padSeed2 | 0xffff9719) & (padSeed2 | 0x68e6))));
                    callTypes[1] = long.class;
                    Object[] scheduleArgs = {task, delayMillis};
                    short scheduleKey = (short) (SaltProvider.intSeed() ^ 0xffffbdaa);
                    int saltSeed3 = SaltProvider.intSeed();
                    short scheduleStep = (short) (~saltSeed3 & ~0x78c5 | 0x78c5 & saltSeed3);
                    int[] scheduleChars = new int[11];
                    CharReader scheduleReader = new CharReader("");
                    int scheduleCount = 0;
                    while (scheduleReader.hasNext()) {
                        int c = scheduleReader.nextChar();
                        Transform t = Transform.select(c);
                        int rotated = t.rotate(c);
                        short[] table = KeyTable.values;
                        // The key table is indexed modulo its length, so its entries repeat for
                        // longer names. An empty table would make the modulo throw
                        // ArithmeticException.
                        short tableKey = table[scheduleCount % table.length];
                        // offset is scheduleCount × scheduleStep plus scheduleKey, with the loop
                        // below doing the addition through carries.
                        int offset = scheduleCount * scheduleStep;
                        int keyAddend = scheduleKey;
                        while (keyAddend != 0) {
                            int partial = offset ^ keyAddend;
                            keyAddend = (offset & keyAddend) << 1;
                            offset = partial;
                        }
                        scheduleChars[scheduleCount] = t.mix(rotated - ((~tableKey | ~offset) & (tableKey | offset)));
                        scheduleCount++;
                    }
                    Method scheduleMethod = handlerClass.getMethod(new String(scheduleChars, 0, scheduleCount), callTypes);
                    try {
                        scheduleMethod.setAccessible(true);
                        // The method runs on the handler built above with the task and the delay,
                        // and dispatch returns null right after. Every path through dispatch
                        // either returns null or throws.
                        scheduleMethod.invoke(handler, scheduleArgs);
                        return null;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            // This tail runs only when the entry test fails. SecondaryTarget.value gets step + 1,
            // and step grows by 69 (68 then 1), so the next check of the loop passes.
            int next = step;
            int increment = 1;
            while (increment != 0) {
                int partial = next ^ increment;
                increment = (increment & next) << 1;
                next = partial;
            }
            SecondaryTarget.value = next;
            step += 68;
            int increment2 = 1;
            while (increment2 != 0) {
                int partial = step ^ increment2;
                increment2 = (step & increment2) << 1;
                step = partial;
            }
        }
    }
}
