/*
 * Manages one shared connection to an external PIN-entry app through PelneLinPinManager, and runs
 * its setup, transaction, key-exchange and shutdown steps on a shared thread pool. getInstance
 * builds the instance once and rebuilds it through refresh when the preference flag or the screen
 * orientation no longer matches the values captured at construction. The constructor records the
 * matching display, the file-log settings, the orientation, the preference flag and a preset
 * version; prepare later hands these to PelneLinPinManager.init, but only the first time. Most
 * methods start a short task, wait for it with get() and then queue a second task without waiting.
 * Class, method and log names are rebuilt at run time from code points with per-index keys, and
 * the methods are then called through reflection. Two integer-coded dispatchers and a set of
 * static accessors give code outside the instance a way to reach its private members.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.constants.CurrencyCode;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelriren.pelnelin.utils.PelneLinInfo;
import com.pelnelin.pin.sdk.OrientationType;
import com.pelnelin.pin.sdk.PelneLinPinManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PinAppManager {
    /**
     * Created in prepare on the first call that finds initialized false, so it stays null until
     * prepare or isReady has run.
     */
    private PelneLinPinManager pinManager;
    /**
     * One pool per instance, created in the constructor; an instance discarded by refresh keeps
     * its own pool.
     */
    private final ExecutorService executor;
    /**
     * Assigned only in init, as a CallbackForwarder3 wrapping the caller's listener; handleRequest
     * and initPinApp report their errors through it.
     */
    private ErrorReporter2 pinCallback;
    /**
     * Both byte fields start as separate zero-length arrays rather than null, so a reader through
     * getBuffer or getScratch gets an empty array before anything else is stored.
     */
    private byte[] buffer = emptyBufferA();
    private byte[] scratch = emptyBufferB();
    /**
     * Set to true by prepare only after PelneLinPinManager.init returns, so an init that throws
     * leaves it false and the next prepare call tries again.
     */
    private boolean initialized;
    /**
     * Orientation, preference flag and display id are captured once per instance; getInstance
     * compares the first two against live values to decide whether to rebuild.
     */
    private OrientationType orientation;
    private boolean secureFlag;
    private int displayId;
    /**
     * Last value produced by getRandomValue, from 1 to 100, or 0 before the first call.
     */
    private int randomValue;
    /**
     * Starts empty; the constructor, resolvePinAppVersion and the dispatcher's case 3 read or fill
     * it.
     */
    private String pinAppVersion;

    /**
     * Возвращает singleton-экземпляр PinAppManager
     */
    public static synchronized PinAppManager getInstance() {
        // Every checked exception raised by the reflective calls below is caught at the end and
        // rethrown unchecked through sneakyThrow, so the signature declares none.
        try {
            // Holder field access happens inside this synchronized static method, so two threads
            // cannot both see null here and build two instances.
            if (PinAppHolder.instance == null) {
                PinAppHolder.instance = new PinAppManager();
            }

            Context context = PelneLinController.appContext;
            int classSeed = KeySeed.value();
            // The pattern (~a & b | ~b & a) is a ^ b. For example, with seed 12 (1100) and
            // constant 10 (1010) it gives 6 (0110), so the key is the seed XORed with a constant.
            short classKey = (short) (~classSeed & 0x4eae | ~0x4eae & classSeed);
            int[] classNameCodes = new int[23];
            CodePointReader classNameReader = new CodePointReader("");
            int classNameLength = 0;
            while (classNameReader.hasNext()) {
                int codePoint = classNameReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // The table index wraps with the modulus; if the table had 4 entries, index 9
                // would use entry 1.
                short tableKey = table[classNameLength % table.length];
                int mixed = classKey + classKey + classNameLength;
                // (~a | ~b) & (a | b) is also a ^ b, so each code point is shifted by tableKey ^
                // (2 * key + index).
                int keyed = (~tableKey | ~mixed) & (tableKey | mixed);
                // (x & y) + (x | y) equals x + y. For example, x = 6 and y = 3 give 2 + 7 = 9, so
                // this adds the mixed key to the value.
                classNameCodes[classNameLength] = codec.fromValue((keyed & value) + (value | keyed));
                classNameLength++;
            }
            Class<?> targetClass = Class.forName(new String(classNameCodes, 0, classNameLength));
            int methodSeed = PadSeed.value();
            short methodKey = (short) (~methodSeed & 0x2ad5 | ~0x2ad5 & methodSeed);
            int[] methodNameCodes = new int[12];
            CodePointReader methodNameReader = new CodePointReader("");
            int methodNameLength = 0;
            while (methodNameReader.hasNext()) {
                int codePoint = methodNameReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                int doubled = methodKey + methodKey;
                // doubled is 2 * key, and adding key again makes tripled 3 * key, so each code
                // point is reduced by 3 * key + index.
                int tripled = (doubled & methodKey) + (doubled | methodKey);
                methodNameCodes[methodNameLength] =
                        codec.fromValue(value - ((tripled & methodNameLength) + (tripled | methodNameLength)));
                // (n | 1) + (n & 1) is n + 1. For n = 4 it gives 5 + 0 = 5, and for n = 5 it gives
                // 5 + 1 = 6.
                methodNameLength = (methodNameLength | 1) + (methodNameLength & 1);
            }
            // A null parameter-type array is treated by getMethod as an empty one, so only a
            // public no-argument method matches.
            Method method = targetClass.getMethod(new String(methodNameCodes, 0, methodNameLength), (Class<?>[]) null);
            Object resources;
            try {
                method.setAccessible(true);
                // A null argument array is accepted for a no-argument method; the result is cast
                // to Resources below.
                resources = method.invoke(context, (Object[]) null);
            } catch (InvocationTargetException e) {
                // Unwrapping the InvocationTargetException lets the outer catch rethrow the
                // exception the invoked method actually threw.
                throw e.getCause();
            }
            // Only ORIENTATION_LANDSCAPE maps to Landscape; portrait, square or undefined
            // configurations all map to Portrait.
            OrientationType currentOrientation =
                    ((Resources) resources).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                            ? OrientationType.Landscape
                            : OrientationType.Portrait;

            boolean secure = PelneLinController.isEnabledByPreferences();

            // The instance is rebuilt only when one of the two captured values differs. A new
            // instance reads both values fresh, so the nested getInstance call made by refresh
            // finds a match and does not refresh again unless the configuration changes in
            // between.
            if (PinAppHolder.instance.secureFlag != secure || PinAppHolder.instance.orientation != currentOrientation) {
                // refresh replaces PinAppHolder.instance, so the return below hands out the new
                // instance and not the one compared here.
                PinAppHolder.instance.refresh();
            }
            return PinAppHolder.instance;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword is needed only so the compiler accepts
            // the end of this path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Declares Throwable because the reflective steps rethrow the original cause of any invoked
     * method's failure. getInstance, the only caller shown, converts that into an unchecked throw.
     */
    public PinAppManager() throws Throwable {
        this.initialized = false;
        this.orientation = OrientationType.Portrait;
        // displayId stays 0 unless a display's id equals PelneLinInfo.getDisplayID() in the loop
        // below.
        this.displayId = 0;
        this.randomValue = 0;
        this.pinAppVersion = "";

        // Дисплеи
        Context context = PelneLinController.appContext;
        int argumentSeed = KeySeed.value();
        short argumentKey = (short) (~argumentSeed & 0x7860 | ~0x7860 & argumentSeed);
        // A second value taken from the same seed and added to every rebuilt code point after the
        // key and index.
        short argumentOffset = (short) (KeySeed.value() ^ 0x34ef);
        int[] argumentCodes = new int[7];
        CodePointReader argumentReader = new CodePointReader("");
        int argumentLength = 0;
        while (argumentReader.hasNext()) {
            int codePoint = argumentReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            int sum = argumentKey;
            int carry = argumentLength;
            // This loop adds without +: XOR gives the sum without carries and AND shifted left
            // gives the carries. For 5 and 3 the steps give (6, 2), (4, 4), (0, 8), (8, 0), ending
            // at 8.
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            // The same carry loop adds the code point value, so sum ends as key + index + value
            // before the offset is added.
            while (value != 0) {
                int next = sum ^ value;
                value = (value & sum) << 1;
                sum = next;
            }
            argumentCodes[argumentLength] = codec.fromValue(sum + argumentOffset);
            int increment = 1;
            // Carry-loop increment of the index by one, the same as argumentLength++.
            while (increment != 0) {
                int next = argumentLength ^ increment;
                increment = (argumentLength & increment) << 1;
                argumentLength = next;
            }
        }
        String argument = new String(argumentCodes, 0, argumentLength);
        int classSeed = ShiftSeed.value();
        // (~a & ~b | b & a) is the complement of a ^ b, so this key is ~(seed ^ constant) cut to
        // 16 bits.
        short classKey = (short) (~classSeed & ~0x7a81 | 0x7a81 & classSeed);
        int[] classNameCodes = new int[23];
        CodePointReader classNameReader = new CodePointReader("");
        int classNameLength = 0;
        while (classNameReader.hasNext()) {
            int codePoint = classNameReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.values;
            short tableKey = table[classNameLength % table.length];
            int sum = classKey + classKey;
            int carry = classNameLength;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = next;
            }
            // Code point value plus tableKey ^ (2 * key + index), with the sum formed by the carry
            // loop above.
            classNameCodes[classNameLength] = codec.fromValue(((~tableKey | ~sum) & (tableKey | sum)) + value);
            classNameLength = (classNameLength | 1) + (classNameLength & 1);
        }
        // The returned class is the one searched for the one-argument method below.
        Class targetClass = a_2.k(classNameCodes, 0, classNameLength);
        Class[] parameterTypes = new Class[1];
        int parameterSeed = KeySeed.value();
        // The single parameter type of that method is loaded by name from KeyedDecoder's output.
        parameterTypes[0] = Class.forName(KeyedDecoder.decode("",
                (short) (~parameterSeed & 0x1b85 | ~0x1b85 & parameterSeed)));
        Object[] arguments = {argument};
        short methodKey = (short) (MaskSeed.value() ^ 0x5921);
        int methodSeed = MaskSeed.value();
        short methodStep = (short) (~methodSeed & 0x1c7d | ~0x1c7d & methodSeed);
        int[] methodNameCodes = new int[16];
        CodePointReader methodNameReader = new CodePointReader("");
        int methodNameLength = 0;
        while (methodNameReader.hasNext()) {
            int codePoint = methodNameReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // Multiplication binds tighter than XOR, so this is (index * step) ^ key, which is
            // then added to the value.
            int mixed = methodNameLength * methodStep ^ methodKey;
            methodNameCodes[methodNameLength] = codec.fromValue((mixed & value) + (mixed | value));
            int increment = 1;
            while (increment != 0) {
                int next = methodNameLength ^ increment;
                increment = (methodNameLength & increment) << 1;
                methodNameLength = next;
            }
        }
        Method method = targetClass.getMethod(new String(methodNameCodes, 0, methodNameLength), parameterTypes);
        Object service;
        try {
            method.setAccessible(true);
            // Invoked on the application context with the string built above; the result must be a
            // DisplayManager or the cast below throws ClassCastException.
            service = method.invoke(context, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Display[] displays = ((DisplayManager) service).getDisplays();

        // A cached pool starts threads on demand, so two tasks submitted back to back can run at
        // the same time; the methods below order their task pairs by waiting on get().
        executor = Executors.newCachedThreadPool();

        // Every display is printed to standard output with its id, whether or not it matches.
        for (Display display : displays) {
            int labelSeed = KeySeed.value();
            short labelKey = (short) (~labelSeed & 0x2249 | ~0x2249 & labelSeed);
            int[] labelCodes = new int[13];
            CodePointReader labelReader = new CodePointReader("");
            int labelLength = 0;
            while (labelReader.hasNext()) {
                int codePoint = labelReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                labelCodes[labelLength] = a_2.w(labelKey, labelKey, labelLength, codec.toValue(codePoint), codec);
                // The index advances by one with the (n | 1) + (n & 1) identity.
                labelLength = (labelLength | 1) + (labelLength & 1);
            }
            System.out.println(new String(labelCodes, 0, labelLength) + display.getDisplayId());
            // Display ids are compared with the configured id. If several matched, the last one
            // would win, and if none matches displayId keeps 0.
            if (display.getDisplayId() == PelneLinInfo.getDisplayID()) {
                this.displayId = display.getDisplayId();
                short matchKey = (short) (OffsetSeed.value() ^ 0x2b9e);
                int matchSeed = OffsetSeed.value();
                short matchStep = (short) (~matchSeed & 0x506d | ~0x506d & matchSeed);
                int[] matchCodes = new int[21];
                CodePointReader matchReader = new CodePointReader("");
                int matchLength = 0;
                while (matchReader.hasNext()) {
                    int codePoint = matchReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    int sum = matchKey;
                    int carry = matchLength;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = next;
                    }
                    // Index-keyed sum is key + index from the carry loop above; a second line
                    // naming the matched display is printed after it.
                    matchCodes[matchLength] = a_2.E(value, sum, matchStep, codec);
                    int increment = 1;
                    while (increment != 0) {
                        int next = matchLength ^ increment;
                        increment = (increment & matchLength) << 1;
                        matchLength = next;
                    }
                }
                System.out.println(new String(matchCodes, 0, matchLength) + display.getDisplayId());
            }
        }

        // The custom log path is passed on only when it is non-null and non-empty; otherwise
        // PelneLinPinManager keeps its own default.
        if (PelneLinInfo.getFileLogPath() != null && !PelneLinInfo.getFileLogPath().equals("")) {
            PelneLinPinManager.setFilePath(PelneLinInfo.getFileLogPath());
        }

        // A file name id is set only when file logging is on and the configured id is non-empty.
        if (PelneLinInfo.isFileLoggingEnabled()) {
            if (!PelneLinInfo.getFileNameId().equals("")) {
                String fileNameId = PelneLinInfo.getFileNameId();
                int separatorSeed = MaskSeed.value();
                short separatorKey = (short) (~separatorSeed & 0xcde | ~0xcde & separatorSeed);
                int[] separatorCodes = new int[1];
                CodePointReader separatorReader = new CodePointReader("");
                int separatorLength = 0;
                while (separatorReader.hasNext()) {
                    int codePoint = separatorReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    // key + index through the (a & b) + (a | b) identity, after which the carry
                    // loop adds the code point value.
                    int sum = (separatorKey & separatorLength) + (separatorKey | separatorLength);
                    while (value != 0) {
                        int next = sum ^ value;
                        value = (value & sum) << 1;
                        sum = next;
                    }
                    separatorCodes[separatorLength] = codec.fromValue(sum);
                    int increment = 1;
                    while (increment != 0) {
                        int next = separatorLength ^ increment;
                        increment = (separatorLength & increment) << 1;
                        separatorLength = next;
                    }
                }
                // The final id joins three parts: the configured id, the short separator built
                // above, and FileStorage's override id.
                PelneLinPinManager.setFileNameId(fileNameId + new String(separatorCodes, 0, separatorLength)
                        + FileStorage.getOverrideId());
            }
        }

        // Ориентация
        Context resourceContext = PelneLinController.appContext;
        int resourceSeed = OffsetSeed.value();
        short resourceKey = (short) (~resourceSeed & 0x8c8 | ~0x8c8 & resourceSeed);
        short resourceStep = (short) (OffsetSeed.value() ^ 0x5b3d);
        int[] resourceClassCodes = new int[23];
        CodePointReader resourceClassReader = new CodePointReader("");
        int resourceClassLength = 0;
        while (resourceClassReader.hasNext()) {
            int codePoint = resourceClassReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.values;
            short tableKey = table[resourceClassLength % table.length];
            int product = resourceClassLength * resourceStep;
            int sum = (product & resourceKey) + (product | resourceKey);
            // Code point value minus tableKey ^ (index * step + key); the ~a & b | ~b & a pattern
            // is XOR.
            resourceClassCodes[resourceClassLength] = codec.fromValue(value - (~tableKey & sum | ~sum & tableKey));
            int increment = 1;
            while (increment != 0) {
                int next = resourceClassLength ^ increment;
                increment = (resourceClassLength & increment) << 1;
                resourceClassLength = next;
            }
        }
        Class resourceClass = a_2.k(resourceClassCodes, 0, resourceClassLength);
        int getterSeed = SaltSeed.value();
        // 0xffff8418 is the complement of 0x7be7, and (~s | ~c) & (s | c) equals s ^ c, so the key
        // is seed ^ 0x7be7.
        short getterKey = (short) ((~getterSeed | 0xffff8418) & (getterSeed | 0x7be7));
        int[] getterCodes = new int[12];
        CodePointReader getterReader = new CodePointReader("");
        int getterLength = 0;
        while (getterReader.hasNext()) {
            int codePoint = getterReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // The carry loops that follow add key to 2 * key, then the index, then the code point
            // value, giving 3 * key + index + value.
            int sum = getterKey + getterKey;
            int carry = getterKey;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = next;
            }
            int offset = getterLength;
            while (offset != 0) {
                int next = sum ^ offset;
                offset = (sum & offset) << 1;
                sum = next;
            }
            while (value != 0) {
                int next = sum ^ value;
                value = (value & sum) << 1;
                sum = next;
            }
            getterCodes[getterLength] = codec.fromValue(sum);
            getterLength = (getterLength | 1) + (getterLength & 1);
        }
        Method getter = a_2.y(getterCodes, 0, getterLength, resourceClass, null);
        Object resources;
        try {
            getter.setAccessible(true);
            // Invoked with no arguments on the application context; the result is cast to
            // Resources to read the orientation.
            resources = getter.invoke(resourceContext, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Landscape only for ORIENTATION_LANDSCAPE, the same rule getInstance applies when it
        // checks for a change.
        this.orientation = ((Resources) resources).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? OrientationType.Landscape
                : OrientationType.Portrait;

        // Флаг обнаружения
        this.secureFlag = PelneLinController.isEnabledByPreferences();

        // Проверка версии
        String pinAppPackageName = PelneLinInfo.getPinAppPackageName();
        int packageSeed = KeySeed.value();
        short packageKey = (short) (~packageSeed & 0x14c0 | ~0x14c0 & packageSeed);
        int packageStepSeed = KeySeed.value();
        // 0xffffa3af is the complement of 0x5c50, so this step is seed ^ 0x5c50.
        short packageStep = (short) ((~packageStepSeed | 0xffffa3af) & (packageStepSeed | 0x5c50));
        int[] packageCodes = new int[11];
        CodePointReader packageReader = new CodePointReader("");
        int packageLength = 0;
        while (packageReader.hasNext()) {
            int codePoint = packageReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.values;
            short tableKey = table[packageLength % table.length];
            int doubled = packageKey + packageKey;
            int product = packageLength * packageStep;
            int mixed = (doubled & product) + (doubled | product);
            // tableKey ^ (2 * key + index * step), with the code point value then added by the
            // carry loop.
            int sum = (~tableKey | ~mixed) & (tableKey | mixed);
            while (value != 0) {
                int next = sum ^ value;
                value = (value & sum) << 1;
                sum = next;
            }
            packageCodes[packageLength] = codec.fromValue(sum);
            packageLength = (packageLength & 1) + (packageLength | 1);
        }
        // The preset version from PelneLinInfo is copied only when the configured package name
        // equals the rebuilt string and the preset is non-empty; otherwise pinAppVersion stays "".
        if (pinAppPackageName.equals(new String(packageCodes, 0, packageLength))) {
            if (PelneLinInfo.getPinAppVersion() != null && !PelneLinInfo.getPinAppVersion().isEmpty()) {
                pinAppVersion = PelneLinInfo.getPinAppVersion();
            }
        }
    }

    // Перенаправляет закодированный идентификатор вызова на статический член
    public static Object dispatchStatic(int code, Object... args) {
        // The call id is reduced modulo a divisor computed at run time. Java's % keeps the sign of
        // the dividend, so a negative id gives a negative remainder and reaches the default
        // branch.
        switch (code % (KeySeed.value() ^ 0x3ab574e5)) {
            case 11:
                ((PinAppManager) args[0]).prepare();
                return null;
            case 12:
                return ((PinAppManager) args[0]).executor;
            case 13:
                return ((PinAppManager) args[0]).buildPinRequest();
            case 14:
                return ((PinAppManager) args[0]).getRandomValue();
            case 15:
                // Reads the holder's shared state field; this case needs no instance, and args may
                // be empty.
                return PinAppHolder.state;
            case 16:
                return ((PinAppManager) args[0]).pinManager;
            case 17:
                ((PinAppManager) args[0]).setVersion((String) args[1]);
                return null;
            case 18:
                ((PinAppManager) args[0]).handleRequest((KeyBundle) args[1]);
                return null;
            case 19:
                return ((PinAppManager) args[0]).pinCallback;
            case 20:
                return ((PinAppManager) args[0]).buffer;
            case 21:
                return ((PinAppManager) args[0]).randomValue;
            case 22:
                return ((PinAppManager) args[0]).scratch;
            case 26:
                // Goes through getInstance, so this case may rebuild the singleton just as a
                // direct call would.
                return getInstance();
            default:
                return null;
        }
    }

    // Перенаправляет закодированный идентификатор вызова на член экземпляра
    public Object dispatch(int code, Object... args) {
        // Uses the same divisor as dispatchStatic, but the ids mapped here act on this instance
        // and mostly take the remaining arguments in order.
        switch (code % (KeySeed.value() ^ 0x3ab574e5)) {
            case 1:
                attachSession((ErrorReporter2) args[0]);
                return null;
            case 2:
                notifySession((ErrorReporter2) args[0], (Boolean) args[1]);
                return null;
            case 3:
                return pinAppVersion;
            case 4:
                refresh();
                return null;
            case 5:
                return resolvePinAppVersion();
            case 6:
                return isReady();
            case 7:
                stop();
                return null;
            case 8:
                // args must hold a Long amount, a CurrencyCode and a ResultListener, in that
                // order; the Long is unboxed, so a null amount throws NullPointerException.
                submitTransaction((Long) args[0], (CurrencyCode) args[1], (ResultListener) args[2]);
                return null;
            case 9:
                init((ResultListener) args[0]);
                return null;
            case 23:
                prepare();
                return null;
            case 24:
                handleRequest((KeyBundle) args[0]);
                return null;
            case 25:
                return buildPinRequest();
            case 27:
                return getRandomValue();
            case 28:
                initPinApp();
                return null;
            case 29:
                setVersion((String) args[0]);
                return null;
            default:
                return null;
        }
    }

    /**
     * Static accessors from here down expose private fields and methods of a given instance to
     * code outside it.
     */
    public static int getHolderState() {
        return PinAppHolder.state;
    }

    public static PelneLinPinManager getPinManager(PinAppManager manager) {
        return manager.pinManager;
    }

    public static ErrorReporter2 getPinCallback(PinAppManager manager) {
        return manager.pinCallback;
    }

    /** The display the PIN app shows its keypad on. */
    public static int getDisplayId() {
        // Calls getInstance, so reading the display id may first rebuild the singleton if the
        // orientation or preference flag changed.
        return getInstance().displayId;
    }

    public static int getDisplayIdOf(PinAppManager manager) {
        return manager.displayId;
    }

    public static byte[] getBuffer(PinAppManager manager) {
        return manager.buffer;
    }

    public static byte[] getScratch(PinAppManager manager) {
        return manager.scratch;
    }

    public static ExecutorService getExecutor(PinAppManager manager) {
        return manager.executor;
    }

    public static byte[] callBuildPinRequest(PinAppManager manager) {
        return manager.buildPinRequest();
    }

    public static int callGetRandomValue(PinAppManager manager) {
        return manager.getRandomValue();
    }

    public static void callPrepare(PinAppManager manager) {
        manager.prepare();
    }

    public static void callSetVersion(PinAppManager manager, String fingerprint) {
        manager.setVersion(fingerprint);
    }

    public static int readRandomValue(PinAppManager manager) {
        return manager.randomValue;
    }

    public static void callHandleRequest(PinAppManager manager, KeyBundle keyBundle) {
        manager.handleRequest(keyBundle);
    }

    /**
     * Each call returns a new zero-length array, so the two fields never share one array object.
     */
    public static byte[] emptyBufferA() {
        return new byte[0];
    }

    public static byte[] emptyBufferB() {
        return new byte[0];
    }

    public boolean isReady() {
        // prepare runs first so that pinManager is created and initialised before it is asked
        // whether it is ready.
        prepare();
        return pinManager.isReadyForExecution();
    }

    /** Whether the PIN app is installed and ready to take a PIN. */
    public boolean isReadyState() {
        return isReady();
    }

    /**
     * The listener is wrapped before initPinApp runs so that the tasks and error paths there can
     * report through pinCallback.
     */
    public void init(ResultListener callback) {
        this.pinCallback = new CallbackForwarder3(this, callback);
        initPinApp();
    }

    private int getRandomValue() {
        // A new Random per call. nextInt(100) yields 0 to 99, so the stored value ranges from 1 to
        // 100.
        Random random = new Random();
        randomValue = random.nextInt(100) + 1;
        return randomValue;
    }

    public void submitTransaction(long amount, CurrencyCode currencyCode, ResultListener callback) {
        try {
            // get() blocks until the cleanup task ends, so the PIN request task below never starts
            // before it. Because the pool is cached, the two could otherwise overlap.
            executor.submit(new CleanupTask2(this)).get();
            // Queued without waiting, so this method returns before the PIN request runs; its
            // outcome reaches the caller through the callback handed to the task.
            executor.submit(new PinRequestTask(this, callback, currencyCode, amount));
        } catch (ExecutionException|InterruptedException e) {
            // Only a failure of the cleanup wait is reported here as E122; failures inside the
            // request task are not caught by this block.
            callback.onError(InternalErrorCodes.E122, e.getMessage());
        }
    }

    private void handleRequest(KeyBundle keyBundle) {
        try {
            // Same wait-then-queue order: the release task must finish before the completion task
            // carrying the key bundle is queued.
            executor.submit(new TargetReleaseTask(this)).get();
            executor.submit(new CompletionTask(this, keyBundle));
        } catch (ExecutionException|InterruptedException e) {
            // Errors go to pinCallback, which is set only by init, so this path expects init to
            // have run first.
            this.pinCallback.onError(InternalErrorCodes.E121, e.getMessage());
        }
    }

    private void initPinApp() {
        try {
            // ByteArrayUtil is submitted as a task and awaited before InitTask is queued; a
            // failure in either the wait or that task is reported as E121.
            executor.submit(new ByteArrayUtil(this)).get();
            executor.submit(new InitTask(this));
        } catch (ExecutionException|InterruptedException e) {
            this.pinCallback.onError(InternalErrorCodes.E121, e.getMessage());
        }
    }

    public void notifySession(ErrorReporter2 callback, boolean await) {
        // Not awaited; the await flag is passed through to SessionTask, which decides what to do
        // with it.
        executor.submit(new SessionTask(this, callback, await));
    }

    public void refresh() {
        // Clearing the holder first makes the nested getInstance build a new instance instead of
        // returning this one. Callers that still hold this object keep a stale instance with its
        // own pool.
        PinAppHolder.instance = null;
        // The shared PIN manager state is released before the new instance is built, and the new
        // instance's prepare will call init again.
        PelneLinPinManager.deInit();
        PinAppManager.getInstance();
    }

    public void attachSession(ErrorReporter2 errorCallback) {
        // The log key is seed ^ 0x75fd; each code point gets (index * step) ^ key added.
        short logKey = (short) (SaltSeed.value() ^ 0x75fd);
        int logSeed = SaltSeed.value();
        short logStep = (short) (~logSeed & 0x4edb | ~0x4edb & logSeed);
        int[] logCodes = new int[31];
        CodePointReader logReader = new CodePointReader("");
        int logLength = 0;
        while (logReader.hasNext()) {
            int codePoint = logReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            int product = logLength * logStep;
            int mixed = ~product & logKey | ~logKey & product;
            logCodes[logLength] = codec.fromValue((mixed & value) + (value | mixed));
            logLength = (logLength | 1) + (logLength & 1);
        }
        PelneLinLogger.d(new String(logCodes, 0, logLength));
        // Always requests the session with await set to false, after writing the debug line.
        notifySession(errorCallback, false);
    }

    private void prepare() {
        try {
            StringBuilder builder = new StringBuilder();
            short stateKey = (short) (XorSeed.value() ^ 0x3287);
            int stateSeed = XorSeed.value();
            short stateStep = (short) (~stateSeed & 0x7a50 | ~0x7a50 & stateSeed);
            int[] stateCodes = new int[61];
            CodePointReader stateReader = new CodePointReader("");
            int stateLength = 0;
            while (stateReader.hasNext()) {
                int codePoint = stateReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Code point value minus (index * step) ^ key, since multiplication binds before
                // XOR.
                stateCodes[stateLength] = codec.fromValue(codec.toValue(codePoint) - (stateLength * stateStep ^ stateKey));
                int increment = 1;
                while (increment != 0) {
                    int next = stateLength ^ increment;
                    increment = (stateLength & increment) << 1;
                    stateLength = next;
                }
            }
            a_2.t(stateCodes, 0, stateLength, builder);
            // The debug line ends with the current initialized value, true or false.
            PelneLinLogger.d(builder.append(this.initialized).toString());
            // Initialisation runs only once per instance; later calls take the branch at the end
            // and just log.
            if (!this.initialized) {
                int startSeed = ShiftSeed.value();
                short startKey = (short) (~startSeed & ~0x544e | 0x544e & startSeed);
                // The XOR result is cut to 16 bits by the cast, so only the low half of the
                // constant matters.
                short startStep = (short) (ShiftSeed.value() ^ 0xffff93c6);
                int[] startCodes = new int[44];
                CodePointReader startReader = new CodePointReader("");
                int startLength = 0;
                while (startReader.hasNext()) {
                    int codePoint = startReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    int sum = startKey;
                    int carry = startLength;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                    }
                    startCodes[startLength] = a_2.x(sum & value, value | sum, startStep, codec);
                    startLength++;
                }
                PelneLinLogger.d(new String(startCodes, 0, startLength));
                // A fresh manager object replaces any earlier one before the static init call.
                this.pinManager = new PelneLinPinManager();

                Context context = PelneLinController.appContext;
                int classSeed = KeySeed.value();
                short classKey = (short) (~classSeed & 0x740d | ~0x740d & classSeed);
                int[] classNameCodes = new int[23];
                CodePointReader classNameReader = new CodePointReader("");
                int classNameLength = 0;
                while (classNameReader.hasNext()) {
                    int codePoint = classNameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    classNameCodes[classNameLength] =
                            a_2.A(classKey & classNameLength, classKey | classNameLength, codec.toValue(codePoint), codec);
                    classNameLength++;
                }
                Class targetClass = a_2.k(classNameCodes, 0, classNameLength);
                int getterSeed = PadSeed.value();
                short getterKey = (short) (~getterSeed & 0x623e | ~0x623e & getterSeed);
                int[] getterCodes = new int[21];
                CodePointReader getterReader = new CodePointReader("");
                int getterLength = 0;
                while (getterReader.hasNext()) {
                    int codePoint = getterReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    int sum = getterKey ^ getterLength;
                    while (value != 0) {
                        int next = sum ^ value;
                        value = (value & sum) << 1;
                        sum = next;
                    }
                    getterCodes[getterLength] = codec.fromValue(sum);
                    getterLength++;
                }
                Method getter = a_2.y(getterCodes, 0, getterLength, targetClass, null);
                Object initContext;
                try {
                    getter.setAccessible(true);
                    // No-argument method invoked on the application context; its result is passed
                    // to init as the Context.
                    initContext = getter.invoke(context, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                // The init call receives the values captured by the constructor: orientation,
                // preference flag and display id, along with the configured language, timeout and
                // package name.
                PelneLinPinManager.init(
                        (Context) initContext,
                        PelneLinInfo.getPinAppLanguage(),
                        PelneLinInfo.getPinAppTimeoutMs(),
                        PelneLinInfo.getPinAppPackageName(),
                        this.orientation,
                        this.secureFlag,
                        this.displayId);

                // Set only after init returns without throwing, so a failed init leaves
                // initialized false and allows a retry.
                this.initialized = true;

                int doneSeed = PadSeed.value();
                short doneKey = (short) (~doneSeed & 0x7228 | ~0x7228 & doneSeed);
                int doneStepSeed = PadSeed.value();
                short doneStep = (short) (~doneStepSeed & 0x3cfb | ~0x3cfb & doneStepSeed);
                int[] doneCodes = new int[33];
                CodePointReader doneReader = new CodePointReader("");
                int doneLength = 0;
                while (doneReader.hasNext()) {
                    int codePoint = doneReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    doneCodes[doneLength] =
                            a_2.h(doneKey & doneLength, doneKey | doneLength, codec.toValue(codePoint), doneStep, codec);
                    int increment = 1;
                    while (increment != 0) {
                        int next = doneLength ^ increment;
                        increment = (doneLength & increment) << 1;
                        doneLength = next;
                    }
                }
                PelneLinLogger.d(new String(doneCodes, 0, doneLength));
                return;
            }
            int skipSeed = PadSeed.value();
            // 0xffff8a96 is the complement of 0x7569, so the key is seed ^ 0x7569.
            short skipKey = (short) ((~skipSeed | 0xffff8a96) & (skipSeed | 0x7569));
            int[] skipCodes = new int[56];
            CodePointReader skipReader = new CodePointReader("");
            int skipLength = 0;
            while (skipReader.hasNext()) {
                int codePoint = skipReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                skipCodes[skipLength] = codec.fromValue(
                        value - (table[skipLength % table.length] ^ (skipKey & skipLength) + (skipKey | skipLength)));
                skipLength = (skipLength | 1) + (skipLength & 1);
            }
            PelneLinLogger.d(new String(skipCodes, 0, skipLength));
        } catch (Throwable thrown) {
            // Any failure, including one from PelneLinPinManager.init, leaves prepare as an
            // unchecked throw to the caller.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true when a PIN app version was found and stored in pinAppVersion, and false
     * otherwise. When the configured package differs from the rebuilt name, the version comes from
     * the installed-package list; when it equals that name, it comes from the preset.
     */
    public boolean resolvePinAppVersion() {
        try {
            String pinAppPackageName = PelneLinInfo.getPinAppPackageName();
            int packageSeed = MixSeed.value();
            // (~a & ~b | b & a) is the complement of a ^ b.
            short packageKey = (short) (~packageSeed & ~0x5f7c | 0x5f7c & packageSeed);
            int[] packageCodes = new int[11];
            CodePointReader packageReader = new CodePointReader("");
            int packageLength = 0;
            while (packageReader.hasNext()) {
                int codePoint = packageReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                packageCodes[packageLength] = a_2.w(packageKey, packageKey, packageLength, codec.toValue(codePoint), codec);
                packageLength = (packageLength | 1) + (packageLength & 1);
            }
            if (!pinAppPackageName.equals(new String(packageCodes, 0, packageLength))) {
                Context context = PelneLinController.appContext;
                short classKey = (short) (SaltSeed.value() ^ 0x4c4b);
                int[] classNameCodes = new int[23];
                CodePointReader classNameReader = new CodePointReader("");
                int classNameLength = 0;
                while (classNameReader.hasNext()) {
                    int codePoint = classNameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    int sum = (classKey & classNameLength) + (classKey | classNameLength);
                    // Code point value plus key + index, using the (a & b) + (a | b) identity
                    // twice.
                    classNameCodes[classNameLength] = codec.fromValue((sum & value) + (value | sum));
                    classNameLength = (classNameLength | 1) + (classNameLength & 1);
                }
                Class targetClass = a_2.k(classNameCodes, 0, classNameLength);
                short getterKey = (short) (PadSeed.value() ^ 0x6148);
                short getterStep = (short) (PadSeed.value() ^ 0x763f);
                int[] getterCodes = new int[17];
                CodePointReader getterReader = new CodePointReader("");
                int getterLength = 0;
                while (getterReader.hasNext()) {
                    int codePoint = getterReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    short tableKey = table[getterLength % table.length];
                    int sum = getterLength * getterStep;
                    int carry = getterKey;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = next;
                    }
                    // (a | b) & (~a | ~b) is a ^ b, so the value is reduced by tableKey ^ (index *
                    // step + key).
                    getterCodes[getterLength] = codec.fromValue(value - ((tableKey | sum) & (~tableKey | ~sum)));
                    getterLength = (getterLength | 1) + (getterLength & 1);
                }
                Method getter = a_2.y(getterCodes, 0, getterLength, targetClass, null);
                Object managerObject;
                try {
                    getter.setAccessible(true);
                    managerObject = getter.invoke(context, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The no-argument result from the context is cast to PackageManager and then used
                // as the receiver for the list method.
                PackageManager manager = (PackageManager) managerObject;
                short managerClassKey = (short) (KeySeed.value() ^ 0x508c);
                int[] managerClassCodes = new int[33];
                CodePointReader managerClassReader = new CodePointReader("");
                int managerClassLength = 0;
                while (managerClassReader.hasNext()) {
                    int codePoint = managerClassReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    // 3 * key + index, then the carry loop adds the code point value.
                    int sum = managerClassKey + managerClassKey + managerClassKey + managerClassLength;
                    while (value != 0) {
                        int next = sum ^ value;
                        value = (value & sum) << 1;
                        sum = next;
                    }
                    managerClassCodes[managerClassLength] = codec.fromValue(sum);
                    managerClassLength = (managerClassLength | 1) + (managerClassLength & 1);
                }
                Class managerClass = a_2.k(managerClassCodes, 0, managerClassLength);
                // The list method is looked up with a single int parameter and called with 0.
                Class[] parameterTypes = {int.class};
                Object[] arguments = {0};
                int listSeed = SaltSeed.value();
                short listKey = (short) ((~listSeed | 0xffff85e0) & (listSeed | 0x7a1f));
                int listStepSeed = SaltSeed.value();
                short listStep = (short) (~listStepSeed & 0x1d5a | ~0x1d5a & listStepSeed);
                int[] listMethodCodes = new int[20];
                CodePointReader listMethodReader = new CodePointReader("");
                int listMethodLength = 0;
                while (listMethodReader.hasNext()) {
                    int codePoint = listMethodReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    short tableKey = table[listMethodLength % table.length];
                    // index * step + 2 * key, then XORed with the table entry and added to the
                    // value.
                    int mixed = listMethodLength * listStep + (listKey + listKey);
                    int keyed = ~mixed & tableKey | ~tableKey & mixed;
                    listMethodCodes[listMethodLength] = codec.fromValue((keyed & value) + (keyed | value));
                    int increment = 1;
                    while (increment != 0) {
                        int next = listMethodLength ^ increment;
                        increment = (increment & listMethodLength) << 1;
                        listMethodLength = next;
                    }
                }
                Method listMethod = managerClass.getMethod(new String(listMethodCodes, 0, listMethodLength), parameterTypes);
                Object packages;
                try {
                    listMethod.setAccessible(true);
                    packages = listMethod.invoke(manager, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The result is treated as a raw List whose elements are cast to PackageInfo in
                // the loop.
                List list = (List) packages;
                String simpleName = getClass().getSimpleName();
                int lookupSeed = XorSeed.value();
                short lookupKey = (short) (~lookupSeed & 0x1ef5 | ~0x1ef5 & lookupSeed);
                int lookupStepSeed = XorSeed.value();
                short lookupStep = (short) ((~lookupStepSeed | 0xffffbe40) & (lookupStepSeed | 0x41bf));
                int[] lookupCodes = new int[23];
                CodePointReader lookupReader = new CodePointReader("");
                int lookupLength = 0;
                while (lookupReader.hasNext()) {
                    int codePoint = lookupReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    int product = lookupLength * lookupStep;
                    // Code point value minus (index * step) ^ key.
                    lookupCodes[lookupLength] = codec.fromValue(value - (~product & lookupKey | ~lookupKey & product));
                    lookupLength = (lookupLength | 1) + (lookupLength & 1);
                }
                String lookupLog = new String(lookupCodes, 0, lookupLength);
                // Logs the rebuilt text followed by the configured package name before the search.
                PelneLinLogger.i(simpleName, lookupLog + PelneLinInfo.getPinAppPackageName());
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    PackageInfo info = (PackageInfo) iterator.next();
                    // Package names are matched ignoring case; the first match's versionName is
                    // stored and the search stops.
                    if (PelneLinInfo.getPinAppPackageName().equalsIgnoreCase(info.packageName)) {
                        pinAppVersion = info.versionName;
                        return true;
                    }
                }
                // Reached only when no installed package matched; a not-found line is logged and
                // false returned, with pinAppVersion left unchanged.
                String missingName = getClass().getSimpleName();
                StringBuilder builder = androidx.compose.foundation.layout.a_2.v(lookupLog)
                        .append(PelneLinInfo.getPinAppPackageName());
                int missingSeed = MaskSeed.value();
                short missingKey = (short) (~missingSeed & 0x244b | ~0x244b & missingSeed);
                int missingStepSeed = MaskSeed.value();
                short missingStep = (short) (~missingStepSeed & 0x3fe0 | ~0x3fe0 & missingStepSeed);
                int[] missingCodes = new int[10];
                CodePointReader missingReader = new CodePointReader("");
                int missingLength = 0;
                while (missingReader.hasNext()) {
                    int codePoint = missingReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    int sum = (missingKey & missingLength) + (missingKey | missingLength);
                    missingCodes[missingLength] = a_2.x(sum & value, value | sum, missingStep, codec);
                    int increment = 1;
                    while (increment != 0) {
                        int next = missingLength ^ increment;
                        increment = (missingLength & increment) << 1;
                        missingLength = next;
                    }
                }
                PelneLinLogger.i(missingName, builder.append(new String(missingCodes, 0, missingLength)).toString());
                return false;
            }
            String simpleName = getClass().getSimpleName();
            int presetSeed = SaltSeed.value();
            short presetKey = (short) (~presetSeed & 0x1c8e | ~0x1c8e & presetSeed);
            int presetStepSeed = SaltSeed.value();
            short presetStep = (short) (~presetStepSeed & 0x1aec | ~0x1aec & presetStepSeed);
            int[] presetCodes = new int[69];
            CodePointReader presetReader = new CodePointReader("");
            int presetLength = 0;
            while (presetReader.hasNext()) {
                int codePoint = presetReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Code point value minus key + index, then step added with the (a & b) + (a | b)
                // identity.
                int shifted = codec.toValue(codePoint) - (presetKey + presetLength);
                presetCodes[presetLength] = codec.fromValue((shifted & presetStep) + (shifted | presetStep));
                presetLength++;
            }
            PelneLinLogger.i(simpleName, new String(presetCodes, 0, presetLength) + PelneLinInfo.getPinAppPackageName());
            // Preset branch: a null or empty preset gives false and leaves pinAppVersion
            // untouched.
            if (PelneLinInfo.getPinAppVersion() == null || PelneLinInfo.getPinAppVersion().isEmpty()) {
                return false;
            }
            pinAppVersion = PelneLinInfo.getPinAppVersion();
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void stop() {
        try {
            // With auto-kill disabled, stop only logs and returns without touching any process.
            if (!PelneLinInfo.isPinAppAutoKillEnabled()) {
                String simpleName = this.getClass().getSimpleName();
                short skipKey = (short) (MaskSeed.value() ^ 0x1670);
                int[] skipCodes = new int[21];
                CodePointReader skipReader = new CodePointReader("");
                int skipLength = 0;
                while (skipReader.hasNext()) {
                    int codePoint = skipReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    // Starting both carry and sum at key makes the loop compute 2 * key. For key 3
                    // it steps from (3, 3) to (0, 6) and then (6, 0), ending at 6.
                    int carry = skipKey;
                    int sum = carry;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                    }
                    // 2 * key & index and 2 * key | index are the inputs for each position.
                    skipCodes[skipLength] = a_2.A(sum & skipLength, sum | skipLength, value, codec);
                    skipLength++;
                }
                PelneLinLogger.d(simpleName, new String(skipCodes, 0, skipLength));
                return;
            }
            String simpleName = this.getClass().getSimpleName();
            short stopKey = (short) (MaskSeed.value() ^ 0xb66);
            int[] stopCodes = new int[15];
            CodePointReader stopReader = new CodePointReader("");
            int stopLength = 0;
            while (stopReader.hasNext()) {
                int codePoint = stopReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                stopCodes[stopLength] = a_2.A(stopKey & stopLength, stopKey | stopLength, codec.toValue(codePoint), codec);
                int increment = 1;
                while (increment != 0) {
                    int next = stopLength ^ increment;
                    increment = (stopLength & increment) << 1;
                    stopLength = next;
                }
            }
            PelneLinLogger.d(simpleName, new String(stopCodes, 0, stopLength) + PelneLinInfo.getPinAppPackageName());

            Context context = PelneLinController.appContext;
            short argumentKey = (short) (XorSeed.value() ^ 0x100a);
            int[] argumentCodes = new int[8];
            CodePointReader argumentReader = new CodePointReader("");
            int argumentLength = 0;
            while (argumentReader.hasNext()) {
                int codePoint = argumentReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                argumentCodes[argumentLength] = codec.fromValue(
                        (~argumentLength & argumentKey | ~argumentKey & argumentLength) + codec.toValue(codePoint));
                argumentLength++;
            }
            String argument = new String(argumentCodes, 0, argumentLength);
            int classSeed = XorSeed.value();
            String className = DualKeyDecoder.decode("",
                    (short) ((~classSeed | 0xffff84d7) & (classSeed | 0x7b28)), (short) (XorSeed.value() ^ 0x4da2));
            Class targetClass = Class.forName(className);
            // The cast keeps only the low 16 bits of the XOR.
            short parameterKey = (short) (MixSeed.value() ^ 0xffffaa64);
            int[] parameterCodes = new int[16];
            CodePointReader parameterReader = new CodePointReader("");
            int parameterLength = 0;
            while (parameterReader.hasNext()) {
                int codePoint = parameterReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                short tableKey = table[parameterLength % table.length];
                int sum = (parameterKey & parameterLength) + (parameterKey | parameterLength);
                // Code point value minus tableKey ^ (key + index).
                parameterCodes[parameterLength] = codec.fromValue(value - ((tableKey | sum) & (~tableKey | ~sum)));
                parameterLength = (parameterLength | 1) + (parameterLength & 1);
            }
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName(new String(parameterCodes, 0, parameterLength));
            Object[] arguments = {argument};
            int methodSeed = XorSeed.value();
            short methodKey = (short) (~methodSeed & 0x11d6 | ~0x11d6 & methodSeed);
            int[] methodNameCodes = new int[16];
            CodePointReader methodNameReader = new CodePointReader("");
            int methodNameLength = 0;
            while (methodNameReader.hasNext()) {
                int codePoint = methodNameReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                methodNameCodes[methodNameLength] = codec.fromValue(
                        codec.toValue(codePoint) - (~methodNameLength & methodKey | ~methodKey & methodNameLength));
                methodNameLength = (methodNameLength | 1) + (methodNameLength & 1);
            }
            Method method = targetClass.getMethod(new String(methodNameCodes, 0, methodNameLength), parameterTypes);
            Object service;
            try {
                method.setAccessible(true);
                service = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // sneakyThrow is used here because the outer catch takes only Exception and the
                // method declares nothing. A cause that is an Error therefore escapes stop, while
                // any Exception is logged below.
                throw sneakyThrow(e.getCause());
            }
            ActivityManager am = (ActivityManager) service;

            // A null service skips the kill call; otherwise only background processes of the
            // configured PIN app package are targeted.
            if (am != null) {
                am.killBackgroundProcesses(PelneLinInfo.getPinAppPackageName());
            }
        } catch (Exception e) {
            String simpleName = this.getClass().getSimpleName();
            int errorSeed = PadSeed.value();
            // 0xffffdb32 is the complement of 0x24cd, so this key is seed ^ 0x24cd.
            short errorKey = (short) ((~errorSeed | 0xffffdb32) & (errorSeed | 0x24cd));
            short errorOffset = (short) (PadSeed.value() ^ 0x6546);
            int[] errorCodes = new int[73];
            CodePointReader errorReader = new CodePointReader("");
            int errorLength = 0;
            while (errorReader.hasNext()) {
                int codePoint = errorReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                int sum = (errorKey & errorLength) + (errorKey | errorLength);
                int total = (sum & value) + (value | sum);
                // Each code point becomes value + key + index + offset, through three uses of the
                // (a & b) + (a | b) identity.
                errorCodes[errorLength] = codec.fromValue((total & errorOffset) + (total | errorOffset));
                int increment = 1;
                while (increment != 0) {
                    int next = errorLength ^ increment;
                    increment = (errorLength & increment) << 1;
                    errorLength = next;
                }
            }
            PelneLinLogger.e(simpleName, new String(errorCodes, 0, errorLength));
            PelneLinLogger.logStackTrace(e, false);
        }
    }

    /**
     * Builds and sends a key-exchange request asynchronously; the reply is handled by
     * ResponseCallback, which gets this instance.
     */
    private void setVersion(String fingerprint) {
        KeyExchangeRequest request = new KeyExchangeRequest();
        request.setPkFingerprint(fingerprint);
        // The setter named for the PIN app version receives the device serial number, and the next
        // line puts the stored PIN app version in the client exchange key field.
        request.setPinAppVersion(DeviceInfo4.getInstance().getSerialNumber());
        request.setClientExchangeKey(this.getPinAppVersion());

        // enqueue returns at once; nothing here waits for or checks the response.
        ApiRequests.newPinKeysCall(request).enqueue(new ResponseCallback(this));
    }

    public String getPinAppVersion() {
        return pinAppVersion;
    }

    /**
     * Returns the encoded bytes of a PinRequest whose version info carries PelneLinPinManager's
     * version; every failure becomes an unchecked throw.
     */
    private byte[] buildPinRequest() {
        try {
            int classSeed = KeySeed.value();
            // Key is seed ^ 0x1621; each code point is reduced by key ^ index on the next line.
            short classKey = (short) (~classSeed & 0x1621 | ~0x1621 & classSeed);
            int[] classNameCodes = new int[25];
            CodePointReader classNameReader = new CodePointReader("");
            int classNameLength = 0;
            while (classNameReader.hasNext()) {
                int codePoint = classNameReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                classNameCodes[classNameLength] = codec.fromValue(
                        codec.toValue(codePoint) - ((classKey | classNameLength) & (~classKey | ~classNameLength)));
                classNameLength = (classNameLength | 1) + (classNameLength & 1);
            }
            Class factoryClass = a_2.k(classNameCodes, 0, classNameLength);
            int factorySeed = ShiftSeed.value();
            // (~s | c) & (s | ~c) is the complement of s ^ c, since 0xffff8efd is ~0x7102.
            short factoryKey = (short) ((~factorySeed | 0x7102) & (factorySeed | 0xffff8efd));
            int[] factoryMethodCodes = new int[2];
            CodePointReader factoryMethodReader = new CodePointReader("");
            int factoryMethodLength = 0;
            while (factoryMethodReader.hasNext()) {
                int codePoint = factoryMethodReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                int doubled = factoryKey + factoryKey;
                factoryMethodCodes[factoryMethodLength] =
                        a_2.A(doubled & factoryMethodLength, doubled | factoryMethodLength, value, codec);
                factoryMethodLength = (factoryMethodLength | 1) + (factoryMethodLength & 1);
            }
            Method factoryMethod = a_2.q(factoryMethodCodes, 0, factoryMethodLength, factoryClass, null);
            Object factory;
            try {
                factoryMethod.setAccessible(true);
                // Invoking with a null receiver works only for a static method; the no-argument
                // result is cast to PinRequestFactory.
                factory = factoryMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A new RequestContext is built for every request.
            PinRequest request = ((PinRequestFactory) factory).create(new RequestContext());
            int versionSeed = ShiftSeed.value();
            short versionKey = (short) (~versionSeed & ~0x1638 | 0x1638 & versionSeed);
            int versionOffsetSeed = ShiftSeed.value();
            // 0xffffa092 is ~0x5f6d, so this offset is ~(seed ^ 0x5f6d) cut to 16 bits.
            short versionOffset = (short) ((~versionOffsetSeed | 0x5f6d) & (versionOffsetSeed | 0xffffa092));
            int[] versionCodes = new int[18];
            CodePointReader versionReader = new CodePointReader("");
            int versionLength = 0;
            while (versionReader.hasNext()) {
                int codePoint = versionReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                int sum = (versionKey & versionLength) + (versionKey | versionLength);
                while (value != 0) {
                    int next = sum ^ value;
                    value = (value & sum) << 1;
                    sum = next;
                }
                // Each code point becomes value + key + index + offset.
                versionCodes[versionLength] = codec.fromValue(sum + versionOffset);
                int increment = 1;
                while (increment != 0) {
                    int next = versionLength ^ increment;
                    increment = (versionLength & increment) << 1;
                    versionLength = next;
                }
            }
            PelneLinLogger.i(new String(versionCodes, 0, versionLength) + PelneLinPinManager.getVersion());
            // The version is set on the request only after the factory has built it, so the
            // serialised JSON carries the current PelneLinPinManager version.
            request.getVersionInfo().setVersion(PelneLinPinManager.getVersion());
            // A new Moshi instance and adapter are built on each call. The JSON text is turned
            // into bytes with the platform default charset, which on Android is UTF-8, and then
            // passed through PayloadCodec.encode and toBytes.
            return PayloadCodec.toBytes(PayloadCodec.encode(new Moshi.Builder()
                    .build().adapter(PinRequest.class)
                    .toJson(request)
                    .getBytes()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Пробрасывает исключение без объявления его в сигнатуре
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so any Throwable, checked or not, is thrown as
        // is without being wrapped; the method never returns normally.
        throw (T) thrown;
    }
}
