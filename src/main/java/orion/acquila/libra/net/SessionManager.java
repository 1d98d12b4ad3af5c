package orion.acquila.libra.net;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.PelneLinInfo;
import com.pelnelin.pin.sdk.PelneLinPinManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;

public class SessionManager {
    private CipherEngine client;
    private LocationTracker locator;

    // Routes a call id to its operation; the id is reduced by a runtime modulus first.
    private Object dispatch(int id, Object... args) {
        try {
            switch (id % (SeedMixer.value() ^ 0x3ab574e5)) {
                case  1: return BytesUtil.bytesToHexLower(client.encrypt(((String)args[0]).getBytes()));
                case  2: {
                    String seed = (String) args[0];
                    String encoded = transformText(getAppInfo().toString() + getDeviceInfo().toString());
                    String tag = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    int saltSeed = SaltSeed.value();
                    short key = (short) (~saltSeed & ~0x3392 | 0x3392 & saltSeed);
                    short step = (short) (SaltSeed.value() ^ 0xffffa9ce);
                    int[] labelCodes = new int[15];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        CharCodec codec = CharCodec.of(ch);
                        labelCodes[index] = a_2.w(key, index, codec.toValue(ch), step, codec);
                        index = (index | 1) + (index & 1);
                    }
                    PelneLinLogger.d(tag, builder.append(new String(labelCodes, 0, index)).append(seed).toString());
                    String resultTag = getClass().getSimpleName();
                    StringBuilder resultBuilder = new StringBuilder();
                    int maskSeed = MaskSeed.value();
                    short resultKey = (short) (~maskSeed & 0x1568 | ~0x1568 & maskSeed);
                    int[] resultCodes = new int[15];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultIndex = 0;
                    while (resultReader.hasNext()) {
                        int ch = resultReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        short[] table = KeyTable.values;
                        short tableKey = table[resultIndex % table.length];
                        int offset = resultKey + resultKey + resultIndex;
                        int mixed = ~tableKey & offset | ~offset & tableKey;
                        while (value != 0) {
                            int sum = mixed ^ value;
                            value = (value & mixed) << 1;
                            mixed = sum;
                        }
                        resultCodes[resultIndex] = codec.fromValue(mixed);
                        resultIndex++;
                    }
                    PelneLinLogger.d(resultTag, resultBuilder.append(new String(resultCodes, 0, resultIndex)).append(encoded).toString());
                    return encoded.equalsIgnoreCase(seed);
                }
                case  3: {
                    Context appContext = PelneLinController.appContext;
                    int offsetSeed = OffsetSeed.value();
                    short key = (short) ((~offsetSeed | 0xfffff4a3) & (offsetSeed | 0xb5c));
                    int[] classCodes = new int[23];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        int shift = key + key + key;
                        int carry = index;
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (shift & carry) << 1;
                            shift = sum;
                        }
                        classCodes[index] = codec.fromValue(value - shift);
                        index++;
                    }
                    Class contextClass = a_2.k(classCodes, 0, index);
                    int shiftSeed = ShiftSeed.value();
                    short methodKey = (short) (~shiftSeed & 0x5289 | ~0x5289 & shiftSeed);
                    short methodStep = (short) (ShiftSeed.value() ^ 0x1c39);
                    int[] methodCodes = new int[21];
                    CodePointReader methodReader = new CodePointReader("");
                    int methodIndex = 0;
                    while (methodReader.hasNext()) {
                        int ch = methodReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        int shift = methodIndex * methodStep ^ methodKey;
                        while (value != 0) {
                            int sum = shift ^ value;
                            value = (value & shift) << 1;
                            shift = sum;
                        }
                        methodCodes[methodIndex] = codec.fromValue(shift);
                        int increment = 1;
                        while (increment != 0) {
                            int sum = methodIndex ^ increment;
                            increment = (methodIndex & increment) << 1;
                            methodIndex = sum;
                        }
                    }
                    Method method = a_2.y(methodCodes, 0, methodIndex, contextClass, null);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(appContext, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Context context = (Context) result;
                    int padSeed = PadSeed.value();
                    short permissionKey = (short) (~padSeed & 0x2721 | ~0x2721 & padSeed);
                    int[] permissionCodes = new int[39];
                    CodePointReader permissionReader = new CodePointReader("");
                    int permissionIndex = 0;
                    while (permissionReader.hasNext()) {
                        int ch = permissionReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        int shift = permissionKey + permissionKey;
                        int carry = permissionIndex;
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (shift & carry) << 1;
                            shift = sum;
                        }
                        permissionCodes[permissionIndex] = codec.fromValue((shift & value) + (value | shift));
                        permissionIndex++;
                    }
                    boolean posted;
                    check: {
                        if (ContextCompat.checkSelfPermission(context, new String(permissionCodes, 0, permissionIndex)) != 0) {
                            Context fallbackAppContext = PelneLinController.appContext;
                            short fallbackKey = (short) (MaskSeed.value() ^ 0x6e79);
                            short fallbackStep = (short) (MaskSeed.value() ^ 0x6dda);
                            int[] fallbackClassCodes = new int[23];
                            CodePointReader fallbackReader = new CodePointReader("");
                            int fallbackIndex = 0;
                            while (fallbackReader.hasNext()) {
                                int ch = fallbackReader.next();
                                CharCodec codec = CharCodec.of(ch);
                                int value = codec.toValue(ch) - ((fallbackKey & fallbackIndex) + (fallbackKey | fallbackIndex));
                                fallbackClassCodes[fallbackIndex] = codec.fromValue((value & fallbackStep) + (value | fallbackStep));
                                int increment = 1;
                                while (increment != 0) {
                                    int sum = fallbackIndex ^ increment;
                                    increment = (fallbackIndex & increment) << 1;
                                    fallbackIndex = sum;
                                }
                            }
                            Class fallbackClass = a_2.k(fallbackClassCodes, 0, fallbackIndex);
                            int fallbackSeed = ShiftSeed.value();
                            Method fallbackMethod = fallbackClass.getMethod(StringUnmasker.decode("",
                                    (short) (~fallbackSeed & 0x1f29 | ~0x1f29 & fallbackSeed)), null);
                            Object fallbackResult;
                            try {
                                fallbackMethod.setAccessible(true);
                                fallbackResult = fallbackMethod.invoke(fallbackAppContext, null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            Context fallbackContext = (Context) fallbackResult;
                            int saltSeed = SaltSeed.value();
                            if (ContextCompat.checkSelfPermission(fallbackContext,
                                    StringUnscrambler.decode("",
                                    (short) ((~saltSeed | 7) & (saltSeed | 0xfffffff8)), (short) (SaltSeed.value() ^ 0xffffa9a8))) != 0) {
                                posted = false;
                                break check;
                            }
                        }
                        int mixerSeed = SeedMixer.value();
                        short looperKey = (short) ((~mixerSeed | 0xffffc208) & (mixerSeed | 0x3df7));
                        int[] looperClassCodes = new int[17];
                        CodePointReader looperReader = new CodePointReader("");
                        int looperIndex = 0;
                        while (looperReader.hasNext()) {
                            int ch = looperReader.next();
                            CharCodec codec = CharCodec.of(ch);
                            int value = codec.toValue(ch);
                            int carry = looperKey;
                            int doubled = carry;
                            while (carry != 0) {
                                int sum = doubled ^ carry;
                                carry = (carry & doubled) << 1;
                                doubled = sum;
                            }
                            int shift = doubled + looperKey + looperIndex;
                            looperClassCodes[looperIndex] = codec.fromValue((shift & value) + (value | shift));
                            looperIndex++;
                        }
                        Class looperClass = a_2.k(looperClassCodes, 0, looperIndex);
                        int maskSeed = MaskSeed.value();
                        short looperMethodKey = (short) ((~maskSeed | 0xffff9c84) & (maskSeed | 0x637b));
                        short looperMethodStep = (short) (MaskSeed.value() ^ 0x7ce5);
                        int[] looperMethodCodes = new int[13];
                        CodePointReader looperMethodReader = new CodePointReader("");
                        int looperMethodIndex = 0;
                        while (looperMethodReader.hasNext()) {
                            int ch = looperMethodReader.next();
                            CharCodec codec = CharCodec.of(ch);
                            int value = codec.toValue(ch);
                            short[] table = KeyTable.values;
                            short tableKey = table[looperMethodIndex % table.length];
                            int shift = looperMethodKey + looperMethodKey;
                            int carry = looperMethodIndex * looperMethodStep;
                            while (carry != 0) {
                                int sum = shift ^ carry;
                                carry = (shift & carry) << 1;
                                shift = sum;
                            }
                            int mixed = (~tableKey | ~shift) & (tableKey | shift);
                            looperMethodCodes[looperMethodIndex] = codec.fromValue((mixed & value) + (value | mixed));
                            looperMethodIndex = (looperMethodIndex | 1) + (looperMethodIndex & 1);
                        }
                        Method looperMethod = a_2.q(looperMethodCodes, 0, looperMethodIndex, looperClass, null);
                        Object looperResult;
                        try {
                            looperMethod.setAccessible(true);
                            looperResult = looperMethod.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        Looper looper = (Looper) looperResult;
                        Handler handler = new Handler(looper);
                        LocationTask task = new LocationTask(this);
                        short handlerKey = (short) (SaltSeed.value() ^ 0xffffa35e);
                        int handlerSeed = SaltSeed.value();
                        short handlerStep = (short) ((~handlerSeed | 0x6409) & (handlerSeed | 0xffff9bf6));
                        int[] handlerClassCodes = new int[18];
                        CodePointReader handlerReader = new CodePointReader("");
                        int handlerIndex = 0;
                        while (handlerReader.hasNext()) {
                            int ch = handlerReader.next();
                            CharCodec codec = CharCodec.of(ch);
                            int value = codec.toValue(ch);
                            int offset = handlerIndex * handlerStep;
                            handlerClassCodes[handlerIndex] = codec.fromValue(value - (~offset & handlerKey | ~handlerKey & offset));
                            handlerIndex = (handlerIndex | 1) + (handlerIndex & 1);
                        }
                        Class handlerClass = a_2.k(handlerClassCodes, 0, handlerIndex);
                        int taskSeed = MaskSeed.value();
                        short taskKey = (short) (~taskSeed & 0x6ec7 | ~0x6ec7 & taskSeed);
                        int taskStepSeed = MaskSeed.value();
                        short taskStep = (short) ((~taskStepSeed | 0xffffe354) & (taskStepSeed | 0x1cab));
                        int[] taskClassCodes = new int[18];
                        CodePointReader taskReader = new CodePointReader("");
                        int taskIndex = 0;
                        while (taskReader.hasNext()) {
                            int ch = taskReader.next();
                            CharCodec codec = CharCodec.of(ch);
                            taskClassCodes[taskIndex] = a_2.z(taskKey, taskIndex, codec.toValue(ch), taskStep, codec);
                            int increment = 1;
                            while (increment != 0) {
                                int sum = taskIndex ^ increment;
                                increment = (taskIndex & increment) << 1;
                                taskIndex = sum;
                            }
                        }
                        Class[] parameterTypes = {a_2.k(taskClassCodes, 0, taskIndex)};
                        Object[] arguments = {task};
                        Method postMethod = handlerClass.getMethod(StringDeobfuscator.decode("", (short) (SeedMixer.value() ^ 0x45d)), parameterTypes);
                        try {
                            postMethod.setAccessible(true);
                            postMethod.invoke(handler, arguments);
                            posted = true;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    return posted;
                }
                case  4: { String session = (String)args[0]; String inputSignature = (String)args[1]; client.update(BytesUtil.parseHex(session), BytesUtil.parseHex(inputSignature), ModeConstants.VALUE_12); return null; }
                case  5: {
                    PaymentConfig config = (PaymentConfig) args[0];
                    String encrypted = (String) args[1];
                    java.util.Objects.requireNonNull(config.getEncryptedDeviceIdBlob());
                    byte[] unwrapped = client.unwrapKey(ModeConstants.VALUE_7, BytesUtil.parseHex(config.getEncryptedDeviceIdBlob()), BytesUtil.parseHex(config.getMasterAuthBlob()));
                    String tag = getClass().getSimpleName();
                    short key = (short) (StepSeed.value() ^ 0xffffa1bc);
                    int[] labelCodes = new int[12];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        int shift = (~index | ~key) & (key | index);
                        while (value != 0) {
                            int sum = shift ^ value;
                            value = (shift & value) << 1;
                            shift = sum;
                        }
                        labelCodes[index] = codec.fromValue(shift);
                        int increment = 1;
                        while (increment != 0) {
                            int sum = index ^ increment;
                            increment = (increment & index) << 1;
                            index = sum;
                        }
                    }
                    PelneLinLogger.d(tag, new String(labelCodes, 0, index), unwrapped);
                    long timestamp = BytesUtil.bytesToLong(unwrapped);
                    String transformed = transformText(encrypted);
                    String resultTag = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    short resultKey = (short) (StepSeed.value() ^ 0xffff875c);
                    int stepSeed = StepSeed.value();
                    short resultStep = (short) ((~stepSeed | 0x65) & (stepSeed | 0xffffff9a));
                    int[] resultCodes = new int[14];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultIndex = 0;
                    while (resultReader.hasNext()) {
                        int ch = resultReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        int shift = resultKey;
                        int carry = resultIndex;
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (shift & carry) << 1;
                            shift = sum;
                        }
                        resultCodes[resultIndex] = a_2.i(value, shift, resultStep, codec);
                        resultIndex++;
                    }
                    PelneLinLogger.d(resultTag, builder.append(new String(resultCodes, 0, resultIndex)).append(transformed).toString());
                    SessionInfo info = new SessionInfo();
                    info.setTimestamp(timestamp);
                    info.setData(BytesUtil.parseHex(config.getEncryptedDeviceIdBlob()));
                    info.setLabel(transformed);
                    info.setEnabled(config.isIssuerIdNumExtendedSupport());
                    info.setFlagged(config.isPartialRefundSupport());
                    info.setActive(config.isForcePin());
                    return info;
                }
                case  6: {
                    AppInfo info = new AppInfo();
                    info.setAppVersion(StringRestorer.decode("", (short) (ShiftSeed.value() ^ 0x5a49)));
                    info.setUiName(PelneLinInfo.getUiName());
                    info.setPinAppVersion(PelneLinInfo.getUiVersion());
                    info.setUiVersion(DeviceInfo4.getInstance().getBuildInfo());
                    info.setSdkVersion(DeviceInfo4.getInstance().getAppSignature());
                    Context appContext = PelneLinController.appContext;
                    int baseSeed = BaseSeed.value();
                    short key = (short) (~baseSeed & 0x61aa | ~0x61aa & baseSeed);
                    int[] classCodes = new int[23];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        CharCodec codec = CharCodec.of(ch);
                        classCodes[index] = codec.fromValue(codec.toValue(ch) - (key ^ index));
                        int increment = 1;
                        while (increment != 0) {
                            int sum = index ^ increment;
                            increment = (index & increment) << 1;
                            index = sum;
                        }
                    }
                    Class contextClass = a_2.k(classCodes, 0, index);
                    short methodKey = (short) (PadSeed.value() ^ 0xfb9);
                    int[] methodCodes = new int[14];
                    CodePointReader methodReader = new CodePointReader("");
                    int methodIndex = 0;
                    while (methodReader.hasNext()) {
                        int ch = methodReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        methodCodes[methodIndex] = a_2.B(methodKey, methodKey, methodIndex, codec.toValue(ch), codec);
                        methodIndex++;
                    }
                    Method method = a_2.y(methodCodes, 0, methodIndex, contextClass, null);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(appContext, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    info.setPinSdkVersion((String) result);
                    if (ApiEnvironment.getInstance() != null && ApiEnvironment.getInstance().isActive()) {
                        info.setPackageName(PelneLinPinManager.getVersion());
                        return info;
                    }
                    int stepSeed = StepSeed.value();
                    short fallbackKey = (short) (~stepSeed & ~0x1d57 | 0x1d57 & stepSeed);
                    int fallbackSeed = StepSeed.value();
                    short fallbackStep = (short) (~fallbackSeed & ~0x408c | 0x408c & fallbackSeed);
                    int[] fallbackCodes = new int[5];
                    CodePointReader fallbackReader = new CodePointReader("");
                    int fallbackIndex = 0;
                    while (fallbackReader.hasNext()) {
                        int ch = fallbackReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int shift = fallbackKey + fallbackIndex + codec.toValue(ch);
                        int carry = fallbackStep;
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (carry & shift) << 1;
                            shift = sum;
                        }
                        fallbackCodes[fallbackIndex] = codec.fromValue(shift);
                        int increment = 1;
                        while (increment != 0) {
                            int sum = fallbackIndex ^ increment;
                            increment = (fallbackIndex & increment) << 1;
                            fallbackIndex = sum;
                        }
                    }
                    info.setPackageName(new String(fallbackCodes, 0, fallbackIndex));
                    return info;
                }
                case  7: {
                    String identity = (String)args[0]; String security = (String)args[1];
                    AttestationInfo info = new AttestationInfo(); info.setAttestationNonce(identity); info.setJwt(security);
                    if (PelneLinInfo.isGeoCoordinates()) { info.setLocation(getGeoLocation()); return info; }
                    GeoLocation location = new GeoLocation(); location.setLongitude(0.0); location.setLatitude(0.0);
                    info.setLocation(location);
                    return info;
                }
                case  8: {
                    byte[] input = (byte[]) args[0];
                    byte[] rnd = new byte[32];
                    new SecureRandom().nextBytes(rnd);
                    String tag = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    int padSeed = PadSeed.value();
                    short key = (short) ((~padSeed | 0xffffa228) & (padSeed | 0x5dd7));
                    int[] labelCodes = new int[20];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        short[] table = KeyTable.values;
                        short tableKey = table[index % table.length];
                        int offset = key + key + index;
                        int mixed = (~tableKey | ~offset) & (tableKey | offset);
                        labelCodes[index] = codec.fromValue((mixed & value) + (value | mixed));
                        index++;
                    }
                    a_2.t(labelCodes, 0, index, builder);
                    PelneLinLogger.d(tag, builder.append(input.length).toString());
                    System.arraycopy(input, 0, rnd, 0, 16);
                    return BytesUtil.bytesToText(rnd);
                }
                case  9: return BytesUtil.bytesToEncodedString(client.hash(PendingQueue.getInstance().poll()));
                case 10: {
                    DeviceInfo info = new DeviceInfo();
                    int stepSeed = StepSeed.value();
                    short key = (short) (~stepSeed & ~0x6d40 | 0x6d40 & stepSeed);
                    int[] versionCodes = new int[7];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        int shift = key + key;
                        int carry = key;
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (shift & carry) << 1;
                            shift = sum;
                        }
                        int offset = index;
                        while (offset != 0) {
                            int sum = shift ^ offset;
                            offset = (shift & offset) << 1;
                            shift = sum;
                        }
                        versionCodes[index] = codec.fromValue(value - shift);
                        index++;
                    }
                    info.setOsVersion(new String(versionCodes, 0, index));
                    info.setOsName(Build.VERSION.RELEASE);
                    info.setManufacturer(Build.MANUFACTURER);
                    info.setDeviceFingerprint(Build.FINGERPRINT);
                    info.setModel(Build.MODEL);
                    DeviceInfo4 deviceInfo = DeviceInfo4.getInstance();
                    info.setSerialNumber(deviceInfo.getHardwareId(false));
                    info.setOsFmBuild(deviceInfo.getSerialNumber());
                    info.setDeviceUniqueId(deviceInfo.getDeviceKey());
                    info.setImei(deviceInfo.getHardwareId(true));
                    return info;
                }
                case 11: return client.getVersion();
                case 12: {
                    GeoLocation location = new GeoLocation();
                    if (locator.isNetworkSupported()) { location.setLongitude(locator.getCurrentLocation().getLatitude()); location.setLatitude(locator.getCurrentLocation().getLongitude()); return location; }
                    if (locator.isGpsSupported() && locator.getLastKnownLocation() != null) { location.setLongitude(locator.getLastKnownLocation().getLatitude()); location.setLatitude(locator.getLastKnownLocation().getLongitude()); }
                    return location;
                }
                case 13: {
                    ArrayList<String> missing = new ArrayList<>();
                    Context appContext = PelneLinController.appContext;
                    int offsetSeed = OffsetSeed.value();
                    short key = (short) (~offsetSeed & 0x14a3 | ~0x14a3 & offsetSeed);
                    short step = (short) (OffsetSeed.value() ^ 0x4925);
                    int[] classCodes = new int[23];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        int offset = index * step;
                        int shift = (offset | key) & (~key | ~offset);
                        while (value != 0) {
                            int sum = shift ^ value;
                            value = (shift & value) << 1;
                            shift = sum;
                        }
                        classCodes[index] = codec.fromValue(shift);
                        int increment = 1;
                        while (increment != 0) {
                            int sum = index ^ increment;
                            increment = (increment & index) << 1;
                            index = sum;
                        }
                    }
                    Class contextClass = a_2.k(classCodes, 0, index);
                    int shiftSeed = ShiftSeed.value();
                    short methodKey = (short) (~shiftSeed & 0x3e1c | ~0x3e1c & shiftSeed);
                    int[] methodCodes = new int[21];
                    CodePointReader methodReader = new CodePointReader("");
                    int methodIndex = 0;
                    while (methodReader.hasNext()) {
                        int ch = methodReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        int doubled = methodKey + methodKey;
                        int shift = (doubled & methodIndex) + (doubled | methodIndex);
                        while (value != 0) {
                            int sum = shift ^ value;
                            value = (value & shift) << 1;
                            shift = sum;
                        }
                        methodCodes[methodIndex] = codec.fromValue(shift);
                        methodIndex = (methodIndex | 1) + (methodIndex & 1);
                    }
                    Method method = a_2.y(methodCodes, 0, methodIndex, contextClass, null);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(appContext, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Context context = (Context) result;
                    short permissionKey = (short) (SeedMixer.value() ^ 0x2be6);
                    int mixerSeed = SeedMixer.value();
                    short permissionStep = (short) ((~mixerSeed | 0xffff877b) & (mixerSeed | 0x7884));
                    int[] permissionCodes = new int[39];
                    CodePointReader permissionReader = new CodePointReader("");
                    int permissionIndex = 0;
                    while (permissionReader.hasNext()) {
                        int ch = permissionReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch) - ((permissionKey & permissionIndex) + (permissionKey | permissionIndex));
                        permissionCodes[permissionIndex] = codec.fromValue((value & permissionStep) + (value | permissionStep));
                        permissionIndex = (permissionIndex | 1) + (permissionIndex & 1);
                    }
                    String permission = new String(permissionCodes, 0, permissionIndex);
                    if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                        missing.add(permission);
                    }
                    Context fallbackAppContext = PelneLinController.appContext;
                    Class fallbackClass = Class.forName(StringUnmasker.decode("",
                            (short) (StepSeed.value() ^ 0xffff9262)));
                    short fallbackKey = (short) (ShiftSeed.value() ^ 0x6766);
                    short fallbackStep = (short) (ShiftSeed.value() ^ 0x285e);
                    int[] fallbackMethodCodes = new int[21];
                    CodePointReader fallbackReader = new CodePointReader("");
                    int fallbackIndex = 0;
                    while (fallbackReader.hasNext()) {
                        int ch = fallbackReader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        short[] table = KeyTable.values;
                        short tableKey = table[fallbackIndex % table.length];
                        int shift = fallbackIndex * fallbackStep;
                        int carry = fallbackKey;
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (shift & carry) << 1;
                            shift = sum;
                        }
                        fallbackMethodCodes[fallbackIndex] = codec.fromValue(value - ((tableKey | shift) & (~tableKey | ~shift)));
                        fallbackIndex++;
                    }
                    Method fallbackMethod = a_2.y(fallbackMethodCodes, 0, fallbackIndex, fallbackClass, null);
                    Object fallbackResult;
                    try {
                        fallbackMethod.setAccessible(true);
                        fallbackResult = fallbackMethod.invoke(fallbackAppContext, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Context fallbackContext = (Context) fallbackResult;
                    int saltSeed = SaltSeed.value();
                    String fallbackPermission = StringUnpacker.decode("",
                            (short) ((~saltSeed | 0x5529) & (saltSeed | 0xffffaad6)));
                    if (ContextCompat.checkSelfPermission(fallbackContext, fallbackPermission) != 0) {
                        missing.add(fallbackPermission);
                    }
                    return missing;
                }
                case 14: {
                    String payload = (String)args[0]; String header = (String)args[1];
                    byte[] unwrapped = client.unwrapKey(ModeConstants.VALUE_7, BytesUtil.parseHex(payload), BytesUtil.parseHex(header));
                    long startTime = BytesUtil.bytesToLongAt(unwrapped, 0);
                    long endTime = BytesUtil.bytesToLongAt(unwrapped, 8);
                    TransactionState state = new TransactionState();
                    state.setEndTime(endTime); state.setStartTime(startTime); state.setPayload(BytesUtil.parseHex(payload)); state.setHeader(BytesUtil.parseHex(header));
                    return state;
                }
                case 15: { int size = (Integer)args[0]; return BytesUtil.bytesToText(client.generateBytes(size)); }
                case 16: return locator.isNetworkSupported() || locator.isGpsSupported();
                case 17: {
                    DeviceKeys keys = (DeviceKeys) args[0];
                    String terminalId = keys.getTerminalIdText();
                    short key = (short) (OffsetSeed.value() ^ 0x4eba);
                    short step = (short) (OffsetSeed.value() ^ 0x1ae8);
                    int[] expectedCodes = new int[16];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int ch = reader.next();
                        CharCodec codec = CharCodec.of(ch);
                        int value = codec.toValue(ch);
                        short[] table = KeyTable.values;
                        int shift = table[index % table.length] ^ index * step + (key + key);
                        while (value != 0) {
                            int sum = shift ^ value;
                            value = (value & shift) << 1;
                            shift = sum;
                        }
                        expectedCodes[index] = codec.fromValue(shift);
                        int increment = 1;
                        while (increment != 0) {
                            int sum = index ^ increment;
                            increment = (index & increment) << 1;
                            index = sum;
                        }
                    }
                    if (!kotlinx.datetime.serializers.a_2.i(0, index, terminalId, expectedCodes)) {
                        CipherEngine engine = client;
                        short digestKey = (short) (OffsetSeed.value() ^ 0x7c21);
                        int offsetSeed = OffsetSeed.value();
                        short digestStep = (short) ((~offsetSeed | 0xffffd8a1) & (offsetSeed | 0x275e));
                        int[] algorithmCodes = new int[7];
                        CodePointReader algorithmReader = new CodePointReader("");
                        int algorithmIndex = 0;
                        while (algorithmReader.hasNext()) {
                            int ch = algorithmReader.next();
                            CharCodec codec = CharCodec.of(ch);
                            int value = codec.toValue(ch);
                            int offset = algorithmIndex * digestStep;
                            algorithmCodes[algorithmIndex] = codec.fromValue(value - (~offset & digestKey | ~digestKey & offset));
                            algorithmIndex++;
                        }
                        engine.update(MessageDigest.getInstance(new String(algorithmCodes, 0, algorithmIndex))
                                        .digest(keys.getKeyIdText().toUpperCase().getBytes(StandardCharsets.UTF_8)),
                                BytesUtil.parseHex(keys.getTerminalIdText()).clone(), ModeConstants.DIGEST_MODE);
                    }
                    client.setIv(keys.getTerminalIdBlob());
                    return client.verifySignature(keys.getTerminalKeyBlob(), keys.getEncryptionKeyBlob(), keys.getAuthKeyBlob(),
                            keys.getSessionKeyBlob(), keys.getHostKeyBlob(), keys.getKeyChecksumBlob(), keys.getMasterAuthBlob(),
                            keys.getMasterKeyBlob(), keys.getKeyIdBlob(), keys.getKsnBlob(), keys.getIdKsnBlob(),
                            keys.getTerminalKsnBlob(), keys.getSignatureBytes());
                }
                default: return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Resolves the application context reflectively and binds the location tracker to it.
    public SessionManager(CipherEngine engine) {
        try {
            this.client = engine;
            Context appContext = PelneLinController.appContext;
            int maskSeed = MaskSeed.value();
            short key = (short) ((~maskSeed | 0xffffd201) & (maskSeed | 0x2dfe));
            int[] classCodes = new int[23];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                CharCodec codec = CharCodec.of(ch);
                classCodes[index] = codec.fromValue(codec.toValue(ch) - (~index & key | ~key & index));
                int increment = 1;
                while (increment != 0) {
                    int sum = index ^ increment;
                    increment = (index & increment) << 1;
                    index = sum;
                }
            }
            Class contextClass = a_2.k(classCodes, 0, index);
            int saltSeed = SaltSeed.value();
            Method method = contextClass.getMethod(StringDecoder.decode("",
                    (short) (~saltSeed & ~0x1215 | 0x1215 & saltSeed)), null);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            this.locator = LocationTracker.getInstance((Context) result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Object dispatchStatic(int id, Object... args) {
        if (id % (SeedMixer.value() ^ 0x3ab574e5) != 19) {
            return null;
        }
        return ((SessionManager) args[0]).locator;
    }

    public static LocationTracker locatorOf(SessionManager manager) { return (LocationTracker)dispatchStatic(55324, manager); }

    public Object call(int id, Object... args) { return dispatch(id, args); }

    public String getSessionToken() { return (String)dispatch(38108); }
    public String getErrorText(int errorCode) { return (String)dispatch(66381, errorCode); }
    public SessionInfo createTransactionRecord(PaymentConfig config, String encryptedDeviceId) { return (SessionInfo)dispatch(17211, config, encryptedDeviceId); }
    public TransactionState createKeyData(String payload, String header) { return (TransactionState)dispatch(38113, payload, header); }
    public void storeKeyPair(String publicKey, String privateKey) { dispatch(33187, publicKey, privateKey); }
    public boolean verifyRequest(DeviceKeys keys) { return (Boolean)dispatch(54093, keys); }
    public GeoLocation getGeoLocation() { return (GeoLocation)dispatch(30737); }
    public boolean isReady() { return (Boolean)dispatch(93420); }
    public String getAccountId() { return (String)dispatch(65148); }
    public boolean hasLocationAccess() { return (Boolean)dispatch(40560); }
    public DeviceInfo getAppInfo() { return (DeviceInfo)dispatch(83582); }
    public AppInfo getDeviceInfo() { return (AppInfo)dispatch(99555); }
    public String transformText(String text) { return (String)dispatch(87260, text); }
    public String toHexString(byte[] data) { return (String)dispatch(7382, new Object[]{data}); }
    public boolean matchesValue(String value) { return (Boolean)dispatch(7376, value); }
    public ArrayList<String> getMissingPermissions() { return (ArrayList)dispatch(74982); }
    public AttestationInfo buildRequest(String deviceId, String stateKey) { return (AttestationInfo)dispatch(34419, deviceId, stateKey); }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
