package orion.acquila.libra.net;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

// Class and member names used through reflection are decoded at runtime from code points,
// with keys taken from the seed sources and the key table.
public class DeviceInfo4 {

    private boolean isRestricted() {
        return (Boolean) dispatch(78675);
    }

    private synchronized String buildDeviceId(boolean includeExtra, boolean useSecureSetting) {
        return (String) dispatch(36888, includeExtra, useSecureSetting);
    }

    public String getHardwareId(boolean useSecureSetting) {
        return (String) dispatch(4921, useSecureSetting);
    }

    public synchronized String getDeviceKey() {
        return (String) dispatch(92177);
    }

    private synchronized ByteBuffer buildIdBuffer(boolean includeExtra, boolean useSecureSetting) {
        return (ByteBuffer) dispatch(113085, includeExtra, useSecureSetting);
    }

    public synchronized String getSerialNumber() {
        return (String) dispatch(117985);
    }

    public synchronized String getExtraId() {
        return (String) dispatch(117993);
    }

    public Long getBatteryStatus() {
        return (Long) dispatch(52855);
    }

    public boolean isCharging() {
        return (Boolean) dispatch(38102);
    }

    public String getSessionId() {
        return (String) dispatch(15988);
    }

    public String getAppVersion() {
        return (String) dispatch(100791);
    }

    public double getMemoryUsage() {
        return (Double) dispatch(25823);
    }

    public String getBuildInfo() {
        return (String) dispatch(67601);
    }

    public Double getStoragePercent(StorageType storageType) {
        return (Double) dispatch(72518, storageType);
    }

    public String getAppSignature() {
        return (String) dispatch(49172);
    }

    public List<String> getRequestedPermissions() {
        return (List) dispatch(24590);
    }

    public void refresh() {
        dispatch(9836);
    }

    public Object execute(int command, Object... params) {
        return dispatch(command, params);
    }

    private Object dispatch(int command, Object... params) {
        try {
            int step = command % (SeedMixer.nextInt() ^ 0x3ab574e5);
            switch (step) {
                case 11:
                    try {
                        Context ctx = PelneLinController.appContext;
                        String checkArg = TextCodec.decode("", (short) (OffsetProvider.nextOffset() ^ 0x6bdb),
                                (short) (OffsetProvider.nextOffset() ^ 0x104f));
                        short classKey = (short) (RandomSource.getSeedInt() ^ 0x584b);
                        short classStep = (short) (RandomSource.getSeedInt() ^ 0x48a7);
                        int[] classCodes = new int[23];
                        CodePointReader classReader = new CodePointReader("");
                        int classLength = 0;
                        while (classReader.hasNext()) {
                            int codePoint = classReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            classCodes[classLength] = a_2.z(classKey, classLength, mapper.decode(codePoint), classStep, mapper);
                            classLength++;
                        }
                        Class<?> contextClass = Class.forName(new String(classCodes, 0, classLength));
                        short typeKey = (short) ~(RandomSource2.nextInt4() ^ 0x495c);
                        int[] typeCodes = new int[16];
                        CodePointReader typeReader = new CodePointReader("");
                        int typeLength = 0;
                        while (typeReader.hasNext()) {
                            int codePoint = typeReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            typeCodes[typeLength] = a_2.A(typeKey & typeLength, typeKey | typeLength, mapper.decode(codePoint), mapper);
                            typeLength++;
                        }
                        Class<?>[] checkTypes = {Class.forName(new String(typeCodes, 0, typeLength))};
                        Object[] checkArgs = {checkArg};
                        short methodKey = (short) (SeedMixer.nextInt() ^ 0x1b6a);
                        int[] methodCodes = new int[28];
                        CodePointReader methodReader = new CodePointReader("");
                        int methodLength = 0;
                        while (methodReader.hasNext()) {
                            int codePoint = methodReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            methodCodes[methodLength] = mapper.encode((methodLength ^ methodKey) + value);
                            methodLength++;
                        }
                        Method checkMethod = contextClass.getMethod(new String(methodCodes, 0, methodLength), checkTypes);
                        Object checkResult;
                        try {
                            checkMethod.setAccessible(true);
                            checkResult = checkMethod.invoke(ctx, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (((Integer) checkResult).intValue() != 0) {
                            String simpleName = getClass().getSimpleName();
                            short logKey = (short) (SeedProvider.intSeed() ^ 0x1dc);
                            int[] logCodes = new int[25];
                            CodePointReader logReader = new CodePointReader("");
                            int logLength = 0;
                            while (logReader.hasNext()) {
                                int codePoint = logReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                int value = mapper.decode(codePoint);
                                short[] table = KeyTable.values;
                                short tableKey = table[logLength % table.length];
                                logCodes[logLength] = mapper.encode((tableKey ^ (logKey + logKey + logLength)) + value);
                                logLength++;
                            }
                            PelneLinLogger.i(simpleName, new String(logCodes, 0, logLength));
                        } else {
                            String simpleName = getClass().getSimpleName();
                            short logKey = (short) (SeedProvider.intSeed() ^ 0x659);
                            short logStep = (short) (SeedProvider.intSeed() ^ 0x7438);
                            int[] logCodes = new int[26];
                            CodePointReader logReader = new CodePointReader("");
                            int logLength = 0;
                            while (logReader.hasNext()) {
                                int codePoint = logReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                int value = mapper.decode(codePoint);
                                logCodes[logLength] = a_2.i(value, logKey + logLength, logStep, mapper);
                                logLength++;
                            }
                            PelneLinLogger.i(simpleName, new String(logCodes, 0, logLength));
                            Context ctx1 = PelneLinController.appContext;
                            String serviceArg = TokenCodec.decode("", (short) (OffsetProvider.nextOffset() ^ 0x19b0));
                            Class<?> contextClass1 = Class.forName(
                                    SymbolCodec.decode("", (short) (RandomSource.getSeedInt() ^ 0x4b93)));
                            short serviceTypeKey = (short) (RandomSource2.nextInt4() ^ 0xffff9975);
                            int[] serviceTypeCodes = new int[16];
                            CodePointReader serviceTypeReader = new CodePointReader("");
                            int serviceTypeLength = 0;
                            while (serviceTypeReader.hasNext()) {
                                int codePoint = serviceTypeReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                serviceTypeCodes[serviceTypeLength] = a_2.B(serviceTypeKey, serviceTypeKey, serviceTypeLength,
                                        mapper.decode(codePoint), mapper);
                                serviceTypeLength++;
                            }
                            Class<?>[] serviceTypes = {Class.forName(new String(serviceTypeCodes, 0, serviceTypeLength))};
                            Object[] serviceArgs = {serviceArg};
                            short serviceKey = (short) (Mt19937.nextInt() ^ 0x2ef0);
                            short serviceStep = (short) (Mt19937.nextInt() ^ 0x2d5d);
                            int[] serviceCodes = new int[16];
                            CodePointReader serviceReader = new CodePointReader("");
                            int serviceLength = 0;
                            while (serviceReader.hasNext()) {
                                int codePoint = serviceReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                int value = mapper.decode(codePoint);
                                serviceCodes[serviceLength] = mapper.encode(serviceKey + serviceLength + value + serviceStep);
                                serviceLength++;
                            }
                            Method serviceMethod = contextClass1.getMethod(new String(serviceCodes, 0, serviceLength), serviceTypes);
                            Object service;
                            try {
                                serviceMethod.setAccessible(true);
                                service = serviceMethod.invoke(ctx1, serviceArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            String deviceId = ((TelephonyManager) service).getDeviceId();
                            if (deviceId != null) {
                                return deviceId;
                            }
                        }
                    } catch (Exception e) {
                        String simpleName = getClass().getSimpleName();
                        PelneLinLogger.e(simpleName,
                                MessageCodec.decode("", (short) ~(MaskSource.nextMask() ^ 0x6e08))
                                        + e.getLocalizedMessage());
                        PelneLinLogger.logStackTrace(e, false);
                    }
                    break;
                case 12:
                    {
                        Context ctx = PelneLinController.appContext;
                        short classKey = (short) (Mt19937.nextInt() ^ 0x7b5f);
                        short classStep = (short) (Mt19937.nextInt() ^ 0x18ab);
                        int[] classCodes = new int[23];
                        CodePointReader classReader = new CodePointReader("");
                        int classLength = 0;
                        while (classReader.hasNext()) {
                            int codePoint = classReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            classCodes[classLength] = mapper.encode(((classLength * classStep) ^ classKey) + value);
                            classLength++;
                        }
                        Class<?> contextClass = a_2.k(classCodes, 0, classLength);
                        short getterKey = (short) (Mt19937.nextInt() ^ 0x4a1a);
                        int[] getterCodes = new int[17];
                        CodePointReader getterReader = new CodePointReader("");
                        int getterLength = 0;
                        while (getterReader.hasNext()) {
                            int codePoint = getterReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            getterCodes[getterLength] = mapper.encode(getterKey + getterKey + getterLength + value);
                            getterLength++;
                        }
                        Method managerGetter = a_2.y(getterCodes, 0, getterLength, contextClass, null);
                        Object managerResult;
                        try {
                            managerGetter.setAccessible(true);
                            managerResult = managerGetter.invoke(ctx, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        PackageManager manager = (PackageManager) managerResult;
                        short managerKey = (short) (SeedProvider.intSeed() ^ 0x94c);
                        short managerStep = (short) (SeedProvider.intSeed() ^ 0x52ab);
                        int[] managerCodes = new int[33];
                        CodePointReader managerReader = new CodePointReader("");
                        int managerLength = 0;
                        while (managerReader.hasNext()) {
                            int codePoint = managerReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            managerCodes[managerLength] = mapper.encode(value - (managerKey + managerLength) + managerStep);
                            managerLength++;
                        }
                        Class<?> managerClass = a_2.k(managerCodes, 0, managerLength);
                        Class<?>[] listTypes = {int.class};
                        Object[] listArgs = {0};
                        short listKey = (short) (SeedMixer.nextInt() ^ 0x4502);
                        int[] listCodes = new int[20];
                        CodePointReader listReader = new CodePointReader("");
                        int listLength = 0;
                        while (listReader.hasNext()) {
                            int codePoint = listReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            listCodes[listLength] = a_2.C(listKey, listLength, mapper.decode(codePoint), mapper);
                            listLength++;
                        }
                        Method listMethod = managerClass.getMethod(new String(listCodes, 0, listLength), listTypes);
                        Object listResult;
                        try {
                            listMethod.setAccessible(true);
                            listResult = listMethod.invoke(manager, listArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        List<PackageInfo> lsp = (List<PackageInfo>) listResult;
                        String simpleName = getClass().getSimpleName();
                        StringBuilder builder = new StringBuilder();
                        short logKey = (short) (SeedProvider.intSeed() ^ 0x2912);
                        short logStep = (short) (SeedProvider.intSeed() ^ 0x6c63);
                        int[] logCodes = new int[23];
                        CodePointReader logReader = new CodePointReader("");
                        int logLength = 0;
                        while (logReader.hasNext()) {
                            int codePoint = logReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            short[] table = KeyTable.values;
                            short tableKey = table[logLength % table.length];
                            logCodes[logLength] = mapper.encode(value - (tableKey ^ (logLength * logStep + logKey)));
                            logLength++;
                        }
                        PelneLinLogger.i(simpleName,
                                builder.append(new String(logCodes, 0, logLength)).append(PelneLinInfo.getPinAppPackageName())
                                        .toString());
                        for (PackageInfo pack : lsp) {
                            if (PelneLinInfo.getPinAppPackageName().equalsIgnoreCase(pack.packageName)) {
                                return pack.versionName;
                            }
                        }
                        return "";
                    }
                case 13:
                    try {
                        Context ctx = PelneLinController.appContext;
                        Class<?> contextClass = Class.forName(NameCodec.decode("", (short) (SeedProvider.intSeed() ^ 0x4e7d)));
                        short getterKey = (short) (SeedProvider.intSeed() ^ 0x7bd1);
                        short getterStep = (short) (SeedProvider.intSeed() ^ 0x5847);
                        int[] getterCodes = new int[17];
                        CodePointReader getterReader = new CodePointReader("");
                        int getterLength = 0;
                        while (getterReader.hasNext()) {
                            int codePoint = getterReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            short[] table = KeyTable.values;
                            short tableKey = table[getterLength % table.length];
                            int mask = tableKey ^ (getterKey + getterKey + getterLength * getterStep);
                            getterCodes[getterLength] = mapper.encode(mask + value);
                            getterLength++;
                        }
                        Method managerGetter = contextClass.getMethod(new String(getterCodes, 0, getterLength), null);
                        Object managerResult;
                        try {
                            managerGetter.setAccessible(true);
                            managerResult = managerGetter.invoke(ctx, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        PackageManager manager = (PackageManager) managerResult;
                        Context ctx1 = PelneLinController.appContext;
                        short classKey = (short) (RandomSource.getSeedInt() ^ 0x47a0);
                        short classStep = (short) (RandomSource.getSeedInt() ^ 0xb28);
                        int[] classCodes = new int[23];
                        CodePointReader classReader = new CodePointReader("");
                        int classLength = 0;
                        while (classReader.hasNext()) {
                            int codePoint = classReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            classCodes[classLength] = mapper.encode(value - ((classLength * classStep) ^ classKey));
                            classLength++;
                        }
                        Class<?> contextClass1 = Class.forName(new String(classCodes, 0, classLength));
                        short nameKey = (short) (MaskSource.nextMask() ^ 0xffff85ac);
                        String nameGetter = LabelCodec.decode("", nameKey, (short) (MaskSource.nextMask() ^ 0xffffecf9));
                        Method nameMethod = contextClass1.getMethod(nameGetter, null);
                        Object nameResult;
                        try {
                            nameMethod.setAccessible(true);
                            nameResult = nameMethod.invoke(ctx1, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        String packageName = (String) nameResult;
                        Class<?> managerClass = Class.forName(KeyCodec.decode("", (short) (SeedProvider.intSeed() ^ 0x70ce)));
                        Class<?>[] infoTypes = {
                                Class.forName(WordCodec.decode("", (short) ~(RandomSource2.nextInt4() ^ 0x601f))), int.class};
                        Object[] infoArgs = {packageName, 64};
                        short infoKey = (short) (RandomSource.getSeedInt() ^ 0x2f79);
                        short infoStep = (short) (RandomSource.getSeedInt() ^ 0x7de3);
                        int[] infoCodes = new int[14];
                        CodePointReader infoReader = new CodePointReader("");
                        int infoLength = 0;
                        while (infoReader.hasNext()) {
                            int codePoint = infoReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            infoCodes[infoLength] = a_2.i(value, infoKey + infoLength, infoStep, mapper);
                            infoLength++;
                        }
                        Method infoMethod = managerClass.getMethod(new String(infoCodes, 0, infoLength), infoTypes);
                        Object infoResult;
                        try {
                            infoMethod.setAccessible(true);
                            infoResult = infoMethod.invoke(manager, infoArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        Signature[] signatures = ((PackageInfo) infoResult).signatures;
                        if (signatures.length > 0) {
                            Signature signature = signatures[0];
                            return BytesUtil.bytesToHexLower(new orion.acquila.libra.nk.CipherEngine().encrypt(signature.toByteArray()));
                        }
                    } catch (Throwable e) {
                        PelneLinLogger.logStackTrace(e, false);
                        String simpleName = getClass().getSimpleName();
                        StringBuilder builder = new StringBuilder();
                        short logKey = (short) (MaskSource.nextMask() ^ 0xffffcc91);
                        int[] logCodes = new int[25];
                        CodePointReader logReader = new CodePointReader("");
                        int logLength = 0;
                        while (logReader.hasNext()) {
                            int codePoint = logReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            short[] table = KeyTable.values;
                            short tableKey = table[logLength % table.length];
                            logCodes[logLength] = mapper.encode(value - (tableKey ^ (logKey + logLength)));
                            logLength++;
                        }
                        PelneLinLogger.e(simpleName,
                                builder.append(new String(logCodes, 0, logLength)).append(e.getLocalizedMessage()).toString());
                    }
                    break;
                case 14:
                    {
                        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                        Context ctx = PelneLinController.appContext;
                        short serviceKey = (short) (OffsetProvider.nextOffset() ^ 0x687f);
                        int[] serviceCodes = new int[8];
                        CodePointReader serviceReader = new CodePointReader("");
                        int serviceLength = 0;
                        while (serviceReader.hasNext()) {
                            int codePoint = serviceReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            serviceCodes[serviceLength] = mapper.encode(mapper.decode(codePoint) - (serviceLength ^ serviceKey));
                            serviceLength++;
                        }
                        String serviceName = new String(serviceCodes, 0, serviceLength);
                        short classKey = (short) (SeedMixer.nextInt() ^ 0x650a);
                        int[] classCodes = new int[23];
                        CodePointReader classReader = new CodePointReader("");
                        int classLength = 0;
                        while (classReader.hasNext()) {
                            int codePoint = classReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            classCodes[classLength] = mapper.encode(value - (classKey + classKey + classLength));
                            classLength++;
                        }
                        Class<?> contextClass = a_2.k(classCodes, 0, classLength);
                        short typeKey = (short) (MaskSource.nextMask() ^ 0xfffff6a8);
                        short typeStep = (short) (MaskSource.nextMask() ^ 0xffffae9a);
                        int[] typeCodes = new int[16];
                        CodePointReader typeReader = new CodePointReader("");
                        int typeLength = 0;
                        while (typeReader.hasNext()) {
                            int codePoint = typeReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            int mask = typeKey + typeLength;
                            typeCodes[typeLength] = a_2.C(mask & value, value | mask, typeStep, mapper);
                            typeLength++;
                        }
                        Class<?>[] serviceTypes = {a_2.k(typeCodes, 0, typeLength)};
                        Object[] serviceArgs = {serviceName};
                        short methodKey = (short) (OffsetProvider.nextOffset() ^ 0x7e71);
                        int[] methodCodes = new int[16];
                        CodePointReader methodReader = new CodePointReader("");
                        int methodLength = 0;
                        while (methodReader.hasNext()) {
                            int codePoint = methodReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            short[] table = KeyTable.values;
                            short tableKey = table[methodLength % table.length];
                            methodCodes[methodLength] = mapper.encode((tableKey ^ (methodKey + methodKey + methodLength)) + value);
                            methodLength++;
                        }
                        Method serviceMethod = contextClass.getMethod(new String(methodCodes, 0, methodLength), serviceTypes);
                        Object service;
                        try {
                            serviceMethod.setAccessible(true);
                            service = serviceMethod.invoke(ctx, serviceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ((ActivityManager) service).getMemoryInfo(memoryInfo);
                        double availMem = memoryInfo.availMem;
                        double totalMem = memoryInfo.totalMem;
                        double memPerc = 100.0 - availMem / totalMem * 100.0;
                        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                        short patternKey = (short) (SeedProvider.intSeed() ^ 0x789c);
                        int[] patternCodes = new int[4];
                        CodePointReader patternReader = new CodePointReader("");
                        int patternLength = 0;
                        while (patternReader.hasNext()) {
                            int codePoint = patternReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            patternCodes[patternLength] = a_2.A(patternKey + patternKey + patternKey, patternLength, value, mapper);
                            patternLength++;
                        }
                        String pattern = new String(patternCodes, 0, patternLength);
                        return Double.parseDouble(new DecimalFormat(pattern, symbols).format(memPerc));
                    }
                case 17:
                    {
                        boolean includeExtra = (Boolean) params[0];
                        boolean useSecureSetting = (Boolean) params[1];
                        synchronized (this) {
                            String serial = getHardwareId(useSecureSetting);
                            String extra = getExtraId();
                            int length =
                                    Build.MANUFACTURER.length() +
                                            Build.MODEL.length() +
                                            Build.PRODUCT.length() +
                                            serial.length();
                            ByteBuffer buffer = ByteBuffer.wrap(new byte[includeExtra ? length + extra.length() : length]);
                            buffer.put(Build.MANUFACTURER.getBytes());
                            buffer.put(Build.MODEL.getBytes());
                            buffer.put(Build.PRODUCT.getBytes());
                            buffer.put(serial.getBytes());
                            if (includeExtra) {
                                buffer.put(extra.getBytes());
                            }
                            return buffer;
                        }
                    }
                case 18:
                    {
                        boolean includeExtra = (Boolean) params[0];
                        boolean useSecureSetting = (Boolean) params[1];
                        synchronized (this) {
                            try {
                                ByteBuffer buffer = buildIdBuffer(includeExtra, useSecureSetting);
                                return BytesUtil.bytesToHexLower(new orion.acquila.libra.nk.CipherEngine().encrypt(buffer.array()));
                            } catch (Throwable e) {
                                PelneLinLogger.logStackTrace(e, false, true);
                                return "";
                            }
                        }
                    }
                case 19:
                    {
                        Context ctx = PelneLinController.appContext;
                        short serviceKey = (short) (SeedMixer.nextInt() ^ 0x2cb3);
                        short serviceStep = (short) (SeedMixer.nextInt() ^ 0x24e3);
                        int[] serviceCodes = new int[14];
                        CodePointReader serviceReader = new CodePointReader("");
                        int serviceLength = 0;
                        while (serviceReader.hasNext()) {
                            int codePoint = serviceReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint) - (serviceKey + serviceLength);
                            serviceCodes[serviceLength] = mapper.encode(value + serviceStep);
                            serviceLength++;
                        }
                        String serviceName = new String(serviceCodes, 0, serviceLength);
                        Class<?> contextClass = Class.forName(PhraseCodec.decode("",
                                (short) (OffsetProvider.nextOffset() ^ 0x6122)));
                        short typeKey = (short) (SeedProvider.intSeed() ^ 0x61e8);
                        short typeStep = (short) (SeedProvider.intSeed() ^ 0x35bc);
                        int[] typeCodes = new int[16];
                        CodePointReader typeReader = new CodePointReader("");
                        int typeLength = 0;
                        while (typeReader.hasNext()) {
                            int codePoint = typeReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            short[] table = KeyTable.values;
                            short tableKey = table[typeLength % table.length];
                            int mask = typeLength * typeStep + typeKey;
                            typeCodes[typeLength] = mapper.encode(value - (tableKey ^ mask));
                            typeLength++;
                        }
                        Class<?>[] serviceTypes = {a_2.k(typeCodes, 0, typeLength)};
                        Object[] serviceArgs = {serviceName};
                        short methodKey = (short) (SeedProvider.intSeed() ^ 0x41a4);
                        int[] methodCodes = new int[16];
                        CodePointReader methodReader = new CodePointReader("");
                        int methodLength = 0;
                        while (methodReader.hasNext()) {
                            int codePoint = methodReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            methodCodes[methodLength] = mapper.encode(methodKey + methodKey + methodKey + methodLength + value);
                            methodLength++;
                        }
                        Method serviceMethod = contextClass.getMethod(new String(methodCodes, 0, methodLength), serviceTypes);
                        Object service;
                        try {
                            serviceMethod.setAccessible(true);
                            service = serviceMethod.invoke(ctx, serviceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        BatteryManager manager = (BatteryManager) service;
                        boolean charging;
                        if (manager != null && !manager.isCharging()) {
                            charging = false;
                        } else {
                            charging = true;
                        }
                        boolean result = false;
                        if (!charging) {
                            // Fall back to the sticky broadcast when the manager does not report charging.
                            short actionKey = (short) (SecureRandomSource.randomInt() ^ 0x70a6);
                            short actionStep = (short) (SecureRandomSource.randomInt() ^ 0x1f7d);
                            int[] actionCodes = new int[37];
                            CodePointReader actionReader = new CodePointReader("");
                            int actionLength = 0;
                            while (actionReader.hasNext()) {
                                int codePoint = actionReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                int value = mapper.decode(codePoint);
                                short[] table = KeyTable.values;
                                short tableKey = table[actionLength % table.length];
                                int mask = tableKey ^ (actionLength * actionStep + (actionKey + actionKey));
                                actionCodes[actionLength] = mapper.encode(mask + value);
                                actionLength++;
                            }
                            IntentFilter filter = new IntentFilter(new String(actionCodes, 0, actionLength));
                            Context ctx1 = PelneLinController.appContext;
                            short classKey = (short) (MaskSource.nextMask() ^ 0xffffa29f);
                            short classStep = (short) (MaskSource.nextMask() ^ 0xffffd23d);
                            int[] classCodes = new int[23];
                            CodePointReader classReader = new CodePointReader("");
                            int classLength = 0;
                            while (classReader.hasNext()) {
                                int codePoint = classReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                int value = mapper.decode(codePoint);
                                classCodes[classLength] = mapper.encode(value - ((classLength * classStep) ^ classKey));
                                classLength++;
                            }
                            Class<?> contextClass1 = a_2.k(classCodes, 0, classLength);
                            short receiverKey = (short) (RandomSource.getSeedInt() ^ 0x67b1);
                            short receiverStep = (short) (RandomSource.getSeedInt() ^ 0x6f59);
                            int[] receiverCodes = new int[33];
                            CodePointReader receiverReader = new CodePointReader("");
                            int receiverLength = 0;
                            while (receiverReader.hasNext()) {
                                int codePoint = receiverReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                int value = mapper.decode(codePoint);
                                receiverCodes[receiverLength] = a_2.x(receiverKey + receiverLength, value, receiverStep, mapper);
                                receiverLength++;
                            }
                            Class<?> receiverClass = a_2.k(receiverCodes, 0, receiverLength);
                            short filterKey = (short) ~(MaskSource.nextMask() ^ 0x4be6);
                            int[] filterCodes = new int[28];
                            CodePointReader filterReader = new CodePointReader("");
                            int filterLength = 0;
                            while (filterReader.hasNext()) {
                                int codePoint = filterReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                filterCodes[filterLength] = a_2.A(filterKey & filterLength, filterKey | filterLength,
                                        mapper.decode(codePoint), mapper);
                                filterLength++;
                            }
                            Class<?>[] registerTypes = {receiverClass, a_2.k(filterCodes, 0, filterLength)};
                            Object[] registerArgs = {null, filter};
                            short registerKey = (short) (SeedProvider.intSeed() ^ 0x57e4);
                            int[] registerCodes = new int[16];
                            CodePointReader registerReader = new CodePointReader("");
                            int registerLength = 0;
                            while (registerReader.hasNext()) {
                                int codePoint = registerReader.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                registerCodes[registerLength] = mapper.encode((registerKey ^ registerLength) + mapper.decode(codePoint));
                                registerLength++;
                            }
                            Method registerMethod = contextClass1.getMethod(new String(registerCodes, 0, registerLength), registerTypes);
                            Object registered;
                            try {
                                registerMethod.setAccessible(true);
                                registered = registerMethod.invoke(ctx1, registerArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            Intent intent = (Intent) registered;
                            if (intent != null) {
                                int state = intent.getIntExtra(ExtraCodec.decode("", (short) (RandomSource2.nextInt4() ^ 0xffff9b4c),
                                        (short) (RandomSource2.nextInt4() ^ 0xffffc62f)), -1);
                                if (state == 2 || state == 5) {
                                    result = true;
                                } else {
                                    result = charging;
                                }
                            }
                        } else {
                            result = charging;
                        }
                        return result;
                    }
                default:
                    return dispatchExtended(step, params);
            }
            return "";
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private Object dispatchExtended(int command, Object... params) throws Throwable {
        int step = command % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (step) {
            case 1:
                synchronized (this) {
                    if (ApiEnvironment.getSession() != null) {
                        return String.valueOf(ApiEnvironment.getSession().getName());
                    }
                    return buildDeviceId(true, false);
                }
            case 2:
                synchronized (this) {
                    return buildDeviceId(false, false);
                }
            case 3:
                {
                    Integer defaultValue = 0;
                    boolean enabled = false;
                    Context ctx = PelneLinController.appContext;
                    short classKey = (short) (SecureRandomSource.randomInt() ^ 0x312e);
                    int[] classCodes = new int[23];
                    CodePointReader classReader = new CodePointReader("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        int codePoint = classReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        short[] table = KeyTable.values;
                        short tableKey = table[classLength % table.length];
                        classCodes[classLength] = mapper.encode(value - (tableKey ^ (classKey + classLength)));
                        classLength++;
                    }
                    Class<?> contextClass = a_2.k(classCodes, 0, classLength);
                    short getterKey = (short) (Mt19937.nextInt() ^ 0x7604);
                    int[] getterCodes = new int[18];
                    CodePointReader getterReader = new CodePointReader("");
                    int getterLength = 0;
                    while (getterReader.hasNext()) {
                        int codePoint = getterReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        getterCodes[getterLength] = mapper.encode(mapper.decode(codePoint) - (getterKey ^ getterLength));
                        getterLength++;
                    }
                    Method resolverGetter = a_2.y(getterCodes, 0, getterLength, contextClass, null);
                    Object resolverResult;
                    try {
                        resolverGetter.setAccessible(true);
                        resolverResult = resolverGetter.invoke(ctx, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ContentResolver cRes = (ContentResolver) resolverResult;
                    short settingKey = (short) (RandomSource.getSeedInt() ^ 0x58eb);
                    int[] settingCodes = new int[28];
                    CodePointReader settingReader = new CodePointReader("");
                    int settingLength = 0;
                    while (settingReader.hasNext()) {
                        int codePoint = settingReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        settingCodes[settingLength] = mapper.encode(value - (settingKey + settingKey + settingLength));
                        settingLength++;
                    }
                    String settingName = new String(settingCodes, 0, settingLength);
                    short settingsKey = (short) (SeedMixer.nextInt() ^ 0x3502);
                    short settingsStep = (short) (SeedMixer.nextInt() ^ 0x2848);
                    int[] settingsCodes = new int[32];
                    CodePointReader settingsReader = new CodePointReader("");
                    int settingsLength = 0;
                    while (settingsReader.hasNext()) {
                        int codePoint = settingsReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        settingsCodes[settingsLength] = a_2.C(settingsKey + settingsLength, value, settingsStep, mapper);
                        settingsLength++;
                    }
                    Class<?> settingsClass = a_2.k(settingsCodes, 0, settingsLength);
                    Class<?> resolverClass = Class.forName(LiteralCodec.decode("",
                            (short) (Mt19937.nextInt() ^ 0x23ca)));
                    short nameTypeKey = (short) (SecureRandomSource.randomInt() ^ 0x2111);
                    int[] nameTypeCodes = new int[16];
                    CodePointReader nameTypeReader = new CodePointReader("");
                    int nameTypeLength = 0;
                    while (nameTypeReader.hasNext()) {
                        int codePoint = nameTypeReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        nameTypeCodes[nameTypeLength] = mapper.encode(value - (nameTypeKey + nameTypeKey + nameTypeKey + nameTypeLength));
                        nameTypeLength++;
                    }
                    Class<?>[] getTypes = {resolverClass, a_2.k(nameTypeCodes, 0, nameTypeLength), int.class};
                    Object[] getArgs = {cRes, settingName, defaultValue};
                    short getKey = (short) (OffsetProvider.nextOffset() ^ 0x228c);
                    short getStep = (short) (OffsetProvider.nextOffset() ^ 0x6102);
                    int[] getCodes = new int[6];
                    CodePointReader getReader = new CodePointReader("");
                    int getLength = 0;
                    while (getReader.hasNext()) {
                        int codePoint = getReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        getCodes[getLength] = mapper.encode((getKey ^ (getLength * getStep)) + value);
                        getLength++;
                    }
                    Method getInt = settingsClass.getDeclaredMethod(new String(getCodes, 0, getLength), getTypes);
                    Object setting;
                    try {
                        getInt.setAccessible(true);
                        setting = getInt.invoke(null, getArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (((Integer) setting).intValue() != 1) {
                        Context ctx1 = PelneLinController.appContext;
                        short classKey1 = (short) (SecureRandomSource.randomInt() ^ 0x70f1);
                        int[] classCodes1 = new int[23];
                        CodePointReader classReader1 = new CodePointReader("");
                        int classLength1 = 0;
                        while (classReader1.hasNext()) {
                            int codePoint = classReader1.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            classCodes1[classLength1] = mapper.encode(classKey1 + classKey1 + classLength1 + value);
                            classLength1++;
                        }
                        Class<?> contextClass1 = a_2.k(classCodes1, 0, classLength1);
                        short getterKey1 = (short) (RandomSource.getSeedInt() ^ 0x4581);
                        short getterStep1 = (short) (RandomSource.getSeedInt() ^ 0x11b6);
                        int[] getterCodes1 = new int[18];
                        CodePointReader getterReader1 = new CodePointReader("");
                        int getterLength1 = 0;
                        while (getterReader1.hasNext()) {
                            int codePoint = getterReader1.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            getterCodes1[getterLength1] = a_2.D(getterKey1 & getterLength1, getterKey1 | getterLength1,
                                    mapper.decode(codePoint), getterStep1, mapper);
                            getterLength1++;
                        }
                        Method resolverGetter1 = a_2.y(getterCodes1, 0, getterLength1, contextClass1, null);
                        Object resolverResult1;
                        try {
                            resolverGetter1.setAccessible(true);
                            resolverResult1 = resolverGetter1.invoke(ctx1, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ContentResolver cRes1 = (ContentResolver) resolverResult1;
                        short settingKey1 = (short) (OffsetProvider.nextOffset() ^ 0x3271);
                        int[] settingCodes1 = new int[11];
                        CodePointReader settingReader1 = new CodePointReader("");
                        int settingLength1 = 0;
                        while (settingReader1.hasNext()) {
                            int codePoint = settingReader1.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            settingCodes1[settingLength1] = a_2.C(settingKey1, settingLength1, mapper.decode(codePoint), mapper);
                            settingLength1++;
                        }
                        String settingName1 = new String(settingCodes1, 0, settingLength1);
                        short settingsKey1 = (short) (Mt19937.nextInt() ^ 0x2d20);
                        short settingsStep1 = (short) (Mt19937.nextInt() ^ 0x69d2);
                        int[] settingsCodes1 = new int[32];
                        CodePointReader settingsReader1 = new CodePointReader("");
                        int settingsLength1 = 0;
                        while (settingsReader1.hasNext()) {
                            int codePoint = settingsReader1.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            short[] table = KeyTable.values;
                            short tableKey = table[settingsLength1 % table.length];
                            int mask = settingsLength1 * settingsStep1 + settingsKey1;
                            settingsCodes1[settingsLength1] = mapper.encode(value - (tableKey ^ mask));
                            settingsLength1++;
                        }
                        Class<?> settingsClass1 = a_2.k(settingsCodes1, 0, settingsLength1);
                        short resolverKey = (short) ~(MaskSource.nextMask() ^ 0x5cb0);
                        int[] resolverCodes = new int[31];
                        CodePointReader resolverReader = new CodePointReader("");
                        int resolverLength = 0;
                        while (resolverReader.hasNext()) {
                            int codePoint = resolverReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            int mask = resolverKey + resolverKey + resolverKey;
                            resolverCodes[resolverLength] = a_2.C(mask & resolverLength, mask | resolverLength, value, mapper);
                            resolverLength++;
                        }
                        Class<?> resolverClass1 = a_2.k(resolverCodes, 0, resolverLength);
                        short nameTypeKey1 = (short) (SeedMixer.nextInt() ^ 0x5c1e);
                        short nameTypeStep1 = (short) (SeedMixer.nextInt() ^ 0x6e8);
                        int[] nameTypeCodes1 = new int[16];
                        CodePointReader nameTypeReader1 = new CodePointReader("");
                        int nameTypeLength1 = 0;
                        while (nameTypeReader1.hasNext()) {
                            int codePoint = nameTypeReader1.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            short[] table = KeyTable.values;
                            int mask = table[nameTypeLength1 % table.length]
                                    ^ (nameTypeLength1 * nameTypeStep1 + (nameTypeKey1 + nameTypeKey1));
                            nameTypeCodes1[nameTypeLength1] = mapper.encode(mask + value);
                            nameTypeLength1++;
                        }
                        Class<?>[] getTypes1 = {resolverClass1, a_2.k(nameTypeCodes1, 0, nameTypeLength1), int.class};
                        Object[] getArgs1 = {cRes1, settingName1, defaultValue};
                        short getKey1 = (short) (MaskSource.nextMask() ^ 0xffff8c30);
                        Method getInt1 = settingsClass1.getDeclaredMethod(TextCodec.decode("", getKey1,
                                (short) (MaskSource.nextMask() ^ 0xfffff52f)), getTypes1);
                        Object setting1;
                        try {
                            getInt1.setAccessible(true);
                            setting1 = getInt1.invoke(null, getArgs1);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (((Integer) setting1).intValue() == 1) {
                            enabled = true;
                        }
                    } else {
                        enabled = true;
                    }
                    return enabled;
                }
            case 4:
                try {
                    String uuid = UUID.randomUUID().toString();
                    StringHolder holder = new StringHolder();
                    holder.setValue(uuid);
                    TerminalBridge terminal = TerminalBridge.getInstance();
                    terminal.saveProfileOrder(holder);
                } catch (Exception e) {
                    PelneLinLogger.logStackTrace(e, false);
                }
                return null;
            case 5:
                {
                    boolean useSecure = (Boolean) params[0];
                    if (useSecure) {
                        Context ctx = PelneLinController.appContext;
                        short classKey = (short) (SecureRandomSource.randomInt() ^ 0x5fa1);
                        short classStep = (short) (SecureRandomSource.randomInt() ^ 0x7be0);
                        int[] classCodes = new int[23];
                        CodePointReader classReader = new CodePointReader("");
                        int classLength = 0;
                        while (classReader.hasNext()) {
                            int codePoint = classReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            int mask = classKey + classLength;
                            classCodes[classLength] = a_2.x(mask & value, value | mask, classStep, mapper);
                            classLength++;
                        }
                        Class<?> contextClass = a_2.k(classCodes, 0, classLength);
                        short getterKey = (short) ~(MaskSource.nextMask() ^ 0x530);
                        int[] getterCodes = new int[18];
                        CodePointReader getterReader = new CodePointReader("");
                        int getterLength = 0;
                        while (getterReader.hasNext()) {
                            int codePoint = getterReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            getterCodes[getterLength] = a_2.A(getterKey, getterLength, mapper.decode(codePoint), mapper);
                            getterLength++;
                        }
                        Method resolverGetter = a_2.y(getterCodes, 0, getterLength, contextClass, null);
                        Object cr;
                        try {
                            resolverGetter.setAccessible(true);
                            cr = resolverGetter.invoke(ctx, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ContentResolver resolver = (ContentResolver) cr;
                        short settingKey = (short) (OffsetProvider.nextOffset() ^ 0xf95);
                        int[] settingCodes = new int[10];
                        CodePointReader settingReader = new CodePointReader("");
                        int settingLength = 0;
                        while (settingReader.hasNext()) {
                            int codePoint = settingReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            settingCodes[settingLength] = mapper.encode((settingLength ^ settingKey) + mapper.decode(codePoint));
                            settingLength++;
                        }
                        return Settings.Secure.getString(resolver, new String(settingCodes, 0, settingLength));
                    }
                    String deviceKey;
                    try {
                        MediaDrm drm = new MediaDrm(AppConstants.APP_UUID);
                        short propertyKey = (short) (RandomSource2.nextInt4() ^ 0xffff948d);
                        short propertyStep = (short) (RandomSource2.nextInt4() ^ 0xffff91fd);
                        int[] propertyCodes = new int[14];
                        CodePointReader propertyReader = new CodePointReader("");
                        int propertyLength = 0;
                        while (propertyReader.hasNext()) {
                            int codePoint = propertyReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            propertyCodes[propertyLength] = a_2.h(propertyKey, propertyLength, mapper.decode(codePoint),
                                    propertyStep, mapper);
                            propertyLength++;
                        }
                        byte[] bytes = drm.getPropertyByteArray(new String(propertyCodes, 0, propertyLength));
                        short loaderKey = (short) (MaskSource.nextMask() ^ 0xffffa49a);
                        int[] loaderCodes = new int[19];
                        CodePointReader loaderReader = new CodePointReader("");
                        int loaderLength = 0;
                        while (loaderReader.hasNext()) {
                            int codePoint = loaderReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            short[] table = KeyTable.values;
                            loaderCodes[loaderLength] = mapper.encode(value - (table[loaderLength % table.length] ^ (loaderKey + loaderLength)));
                            loaderLength++;
                        }
                        Class<?> loader = Class.forName(new String(loaderCodes, 0, loaderLength));
                        Class<?>[] encodeTypes = {byte[].class, int.class};
                        Object[] encodeArgs = {bytes, 2};
                        short encodeKey = (short) ~(RandomSource2.nextInt4() ^ 0x44a6);
                        int[] encodeCodes = new int[14];
                        CodePointReader encodeReader = new CodePointReader("");
                        int encodeLength = 0;
                        while (encodeReader.hasNext()) {
                            int codePoint = encodeReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            encodeCodes[encodeLength] = mapper.encode(mapper.decode(codePoint) - (encodeLength ^ encodeKey));
                            encodeLength++;
                        }
                        Method encodeMethod = loader.getDeclaredMethod(new String(encodeCodes, 0, encodeLength), encodeTypes);
                        Object encoded;
                        try {
                            encodeMethod.setAccessible(true);
                            encoded = encodeMethod.invoke(null, encodeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        deviceKey = (String) encoded;
                    } catch (UnsupportedSchemeException e) {
                        e.printStackTrace();
                        deviceKey = getHardwareId(true);
                    }
                    return deviceKey;
                }
            case 6:
                try {
                    Context ctx = PelneLinController.appContext;
                    short classKey = (short) (OffsetProvider.nextOffset() ^ 0x79b6);
                    int[] classCodes = new int[23];
                    CodePointReader classReader = new CodePointReader("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        int codePoint = classReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        classCodes[classLength] = a_2.B(classKey, classKey, classLength, mapper.decode(codePoint), mapper);
                        classLength++;
                    }
                    Class<?> pmClass = Class.forName(new String(classCodes, 0, classLength));
                    short getterKey = (short) ~(RandomSource2.nextInt4() ^ 0x616f);
                    short getterStep = (short) (RandomSource2.nextInt4() ^ 0xffff838a);
                    int[] getterCodes = new int[17];
                    CodePointReader getterReader = new CodePointReader("");
                    int getterLength = 0;
                    while (getterReader.hasNext()) {
                        int codePoint = getterReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = getterKey + getterLength + mapper.decode(codePoint);
                        getterCodes[getterLength] = mapper.encode(value + getterStep);
                        getterLength++;
                    }
                    Method managerGetter = pmClass.getMethod(new String(getterCodes, 0, getterLength), null);
                    Object managerResult;
                    try {
                        managerGetter.setAccessible(true);
                        managerResult = managerGetter.invoke(ctx, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    PackageManager manager = (PackageManager) managerResult;
                    Object[] infoArgs = new Object[2];
                    Context ctx1 = PelneLinController.appContext;
                    Class<?> contextClass = Class.forName(LiteralCodec.decode("",
                            (short) (RandomSource.getSeedInt() ^ 0x13d1)));
                    String nameGetter = MessageCodec.decode("",
                            (short) ~(RandomSource2.nextInt4() ^ 0x4371));
                    Method nameMethod = contextClass.getMethod(nameGetter, null);
                    Object packageName;
                    try {
                        nameMethod.setAccessible(true);
                        packageName = nameMethod.invoke(ctx1, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    infoArgs[0] = (String) packageName;
                    Class<?> managerClass = Class.forName(IdentifierCodec.decode("",
                            (short) (SeedProvider.intSeed() ^ 0x2332),
                            (short) (SeedProvider.intSeed() ^ 0x43c9)));
                    Class<?>[] infoTypes = new Class<?>[2];
                    String nameType = TerminalBridge.decode("", (short) (MaskSource.nextMask() ^ 0xfffff1eb));
                    infoTypes[0] = Class.forName(nameType);
                    infoTypes[1] = int.class;
                    infoArgs[1] = 1;
                    String infoMethodName = MemberCodec.decode("",
                            (short) (OffsetProvider.nextOffset() ^ 0x2240), (short) (OffsetProvider.nextOffset() ^ 0x3815));
                    Method infoMethod = managerClass.getMethod(infoMethodName, infoTypes);
                    Object info;
                    try {
                        infoMethod.setAccessible(true);
                        info = infoMethod.invoke(manager, infoArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return ((PackageInfo) info).versionName;
                } catch (Exception e) {
                    String simpleName = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    short logKey = (short) (Mt19937.nextInt() ^ 0x4aeb);
                    int[] logCodes = new int[27];
                    CodePointReader logReader = new CodePointReader("");
                    int logLength = 0;
                    while (logReader.hasNext()) {
                        int codePoint = logReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        logCodes[logLength] = mapper.encode(logKey + logLength + value);
                        logLength++;
                    }
                    PelneLinLogger.e(simpleName,
                            builder.append(new String(logCodes, 0, logLength)).append(e.getLocalizedMessage()).toString());
                    PelneLinLogger.logStackTrace(e, false);
                    return "";
                }
            case 7:
                {
                    StorageType type = (StorageType) params[0];
                    long availableBytes;
                    long totalBytes;
                    switch (type) {
                        case INTERNAL:
                            availableBytes = new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes();
                            totalBytes = new StatFs(Environment.getDataDirectory().getAbsolutePath()).getTotalBytes();
                            break;
                        case EXTERNAL:
                            if (Environment.isExternalStorageRemovable()) {
                                availableBytes = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath()).getAvailableBytes();
                                totalBytes = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath()).getTotalBytes();
                                break;
                            }
                            // falls through when the external storage is not removable
                        default:
                            availableBytes = 0;
                            totalBytes = 0;
                            break;
                    }
                    if (availableBytes == 0 && totalBytes == 0) {
                        return 0.0;
                    }
                    double freePercent = ((double) availableBytes / totalBytes) * 100.0;
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                    short patternKey = (short) (SeedMixer.nextInt() ^ 0x5de);
                    short patternStep = (short) (SeedMixer.nextInt() ^ 0x6b49);
                    int[] patternCodes = new int[4];
                    CodePointReader patternReader = new CodePointReader("");
                    int patternLength = 0;
                    while (patternReader.hasNext()) {
                        int codePoint = patternReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        short[] table = KeyTable.values;
                        short tableKey = table[patternLength % table.length];
                        int mask = patternLength * patternStep + patternKey;
                        patternCodes[patternLength] = mapper.encode(value - (tableKey ^ mask));
                        patternLength++;
                    }
                    DecimalFormat df = new DecimalFormat(new String(patternCodes, 0, patternLength), symbols);
                    return Double.parseDouble(df.format(freePercent));
                }
            case 8:
                try {
                    if (isRestricted()) {
                        return 101L;
                    }
                    Context ctx = PelneLinController.appContext;
                    short serviceKey = (short) (RandomSource2.nextInt4() ^ 0xffffbcf2);
                    int[] serviceCodes = new int[14];
                    CodePointReader serviceReader = new CodePointReader("");
                    int serviceLength = 0;
                    while (serviceReader.hasNext()) {
                        int codePoint = serviceReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        int mask = serviceKey + serviceKey + serviceKey;
                        serviceCodes[serviceLength] = a_2.C(mask & serviceLength, mask | serviceLength, value, mapper);
                        serviceLength++;
                    }
                    String serviceName = new String(serviceCodes, 0, serviceLength);
                    short classKey = (short) (Mt19937.nextInt() ^ 0x3aeb);
                    short classStep = (short) (Mt19937.nextInt() ^ 0x25fe);
                    int[] classCodes = new int[23];
                    CodePointReader classReader = new CodePointReader("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        int codePoint = classReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        short[] table = KeyTable.values;
                        short tableKey = table[classLength % table.length];
                        int mask = tableKey ^ (classKey + classKey + classLength * classStep);
                        classCodes[classLength] = mapper.encode(mask + value);
                        classLength++;
                    }
                    Class<?> bmClass = Class.forName(new String(classCodes, 0, classLength));
                    short typeKey = (short) (MaskSource.nextMask() ^ 0xffff9ec2);
                    short typeStep = (short) ~(MaskSource.nextMask() ^ 0x1929);
                    int[] typeCodes = new int[16];
                    CodePointReader typeReader = new CodePointReader("");
                    int typeLength = 0;
                    while (typeReader.hasNext()) {
                        int codePoint = typeReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        typeCodes[typeLength] = mapper.encode(mapper.decode(codePoint) - (typeLength * typeStep ^ typeKey));
                        typeLength++;
                    }
                    Class<?>[] serviceTypes = {Class.forName(new String(typeCodes, 0, typeLength))};
                    Object[] serviceArgs = {serviceName};
                    short methodKey = (short) (SecureRandomSource.randomInt() ^ 0x3694);
                    short methodStep = (short) (SecureRandomSource.randomInt() ^ 0x447a);
                    int[] methodCodes = new int[16];
                    CodePointReader methodReader = new CodePointReader("");
                    int methodLength = 0;
                    while (methodReader.hasNext()) {
                        int codePoint = methodReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        methodCodes[methodLength] = mapper.encode(methodKey + methodLength + value - methodStep);
                        methodLength++;
                    }
                    Method serviceMethod = bmClass.getMethod(new String(methodCodes, 0, methodLength), serviceTypes);
                    Object service;
                    try {
                        serviceMethod.setAccessible(true);
                        service = serviceMethod.invoke(ctx, serviceArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return ((BatteryManager) service).getLongProperty(4);
                } catch (Exception e) {
                    String simpleName = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    short logKey = (short) ~(MaskSource.nextMask() ^ 0x5159);
                    int[] logCodes = new int[29];
                    CodePointReader logReader = new CodePointReader("");
                    int logLength = 0;
                    while (logReader.hasNext()) {
                        int codePoint = logReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int value = mapper.decode(codePoint);
                        short[] table = KeyTable.values;
                        short tableKey = table[logLength % table.length];
                        int mask = tableKey ^ (logKey + logKey + logLength);
                        logCodes[logLength] = mapper.encode(mask + value);
                        logLength++;
                    }
                    PelneLinLogger.e(simpleName,
                            builder.append(new String(logCodes, 0, logLength)).append(e.getLocalizedMessage()).toString());
                    PelneLinLogger.logStackTrace(e, false);
                    return 0L;
                }
            case 9:
                synchronized (this) {
                    try {
                        return TerminalBridge.getInstance().getConfig().getValue();
                    } catch (Exception ex) {
                        PelneLinLogger.logStackTrace(ex, false);
                        return "";
                    }
                }
            case 10:
                {
                    ArrayList arrayList = new ArrayList<>();
                    try {
                        Context ctx = PelneLinController.appContext;
                        short classKey = (short) (OffsetProvider.nextOffset() ^ 0x55a0);
                        int[] classCodes = new int[23];
                        CodePointReader classReader = new CodePointReader("");
                        int classLength = 0;
                        while (classReader.hasNext()) {
                            int codePoint = classReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            classCodes[classLength] = mapper.encode(value - (classKey + classKey + classKey + classLength));
                            classLength++;
                        }
                        Class<?> cl = Class.forName(new String(classCodes, 0, classLength));
                        short nameKey = (short) (OffsetProvider.nextOffset() ^ 0x4deb);
                        short nameStep = (short) (OffsetProvider.nextOffset() ^ 0x32e4);
                        int[] nameCodes = new int[17];
                        CodePointReader nameReader = new CodePointReader("");
                        int nameLength = 0;
                        while (nameReader.hasNext()) {
                            int codePoint = nameReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            nameCodes[nameLength] = mapper.encode(((nameLength * nameStep) ^ nameKey) + value);
                            nameLength++;
                        }
                        String name = new String(nameCodes, 0, nameLength);
                        Method managerGetter = cl.getMethod(name, null);
                        Object managerResult;
                        try {
                            managerGetter.setAccessible(true);
                            managerResult = managerGetter.invoke(ctx, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        PackageManager manager = (PackageManager) managerResult;
                        Context ctx1 = PelneLinController.appContext;
                        short contextKey = (short) (MaskSource.nextMask() ^ 0xffff8947);
                        int[] contextCodes = new int[23];
                        CodePointReader contextReader = new CodePointReader("");
                        int contextLength = 0;
                        while (contextReader.hasNext()) {
                            int codePoint = contextReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            int mask = contextKey + contextKey;
                            contextCodes[contextLength] = a_2.C(mask & contextLength, mask | contextLength, value, mapper);
                            contextLength++;
                        }
                        Class<?> contextClass = Class.forName(new String(contextCodes, 0, contextLength));
                        short getterKey = (short) (Mt19937.nextInt() ^ 0x69fe);
                        short getterStep = (short) (Mt19937.nextInt() ^ 0xabe);
                        int[] getterCodes = new int[14];
                        CodePointReader getterReader = new CodePointReader("");
                        int getterLength = 0;
                        while (getterReader.hasNext()) {
                            int codePoint = getterReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint) - (getterKey + getterLength);
                            getterCodes[getterLength] = mapper.encode(value + getterStep);
                            getterLength++;
                        }
                        Method nameMethod = contextClass.getMethod(new String(getterCodes, 0, getterLength), null);
                        Object nameResult;
                        try {
                            nameMethod.setAccessible(true);
                            nameResult = nameMethod.invoke(ctx1, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        String packageName = (String) nameResult;
                        short managerKey = (short) (Mt19937.nextInt() ^ 0x6a3b);
                        int[] managerCodes = new int[33];
                        CodePointReader managerReader = new CodePointReader("");
                        int managerLength = 0;
                        while (managerReader.hasNext()) {
                            int codePoint = managerReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            managerCodes[managerLength] = a_2.C(managerKey, managerLength, mapper.decode(codePoint), mapper);
                            managerLength++;
                        }
                        Class<?> managerClass = Class.forName(new String(managerCodes, 0, managerLength));
                        short typeKey = (short) ~(RandomSource2.nextInt4() ^ 0x536f);
                        short typeStep = (short) ~(RandomSource2.nextInt4() ^ 0xc0);
                        int[] typeCodes = new int[16];
                        CodePointReader typeReader = new CodePointReader("");
                        int typeLength = 0;
                        while (typeReader.hasNext()) {
                            int codePoint = typeReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int value = mapper.decode(codePoint);
                            short[] table = KeyTable.values;
                            short tableKey = table[typeLength % table.length];
                            int mask = typeLength * typeStep + typeKey;
                            typeCodes[typeLength] = mapper.encode(value - (mask ^ tableKey));
                            typeLength++;
                        }
                        Class<?>[] infoTypes = new Class<?>[2];
                        infoTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
                        infoTypes[1] = int.class;
                        Object[] infoArgs = {packageName, PackageManager.GET_PERMISSIONS};
                        String infoMethodName = NameCodec.decode("", (short) ~(RandomSource2.nextInt4() ^ 0x450b));
                        Method infoMethod = managerClass.getMethod(infoMethodName, infoTypes);
                        Object infoResult;
                        try {
                            infoMethod.setAccessible(true);
                            infoResult = infoMethod.invoke(manager, infoArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        PackageInfo pkgInfo = (PackageInfo) infoResult;

                        for (int i = 0; i < pkgInfo.requestedPermissions.length; ++i) {
                            if ((pkgInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                                arrayList.add(pkgInfo.requestedPermissions[i]);
                            }
                        }
                    } catch (Exception ex) {
                        PelneLinLogger.logStackTrace(ex, false);
                        String simpleName = getClass().getSimpleName();
                        short logKey = (short) (SecureRandomSource.randomInt() ^ 0x1560);
                        PelneLinLogger.e(simpleName,
                                FragmentCodec.decode("", logKey,
                                        (short) (SecureRandomSource.randomInt() ^ 0x5ee7)) + ex.getLocalizedMessage());
                    }
                    return arrayList;
                }
            default:
                return null;
        }
    }

    public static synchronized DeviceInfo4 getInstance() {
        return (DeviceInfo4) obtainInstance(86046);
    }

    private DeviceInfo4() {
    }

    public static Object obtainInstance(int command, Object... params) {
        if (command % (SeedMixer.nextInt() ^ 0x3ab574e5) != 16) {
            return null;
        }
        DeviceInfo4 instance;
        synchronized (DeviceInfo4.class) {
            if (ReflectiveLoader.handle == null) {
                ReflectiveLoader.handle = new DeviceInfo4();
            }
            instance = ReflectiveLoader.handle;
        }
        return instance;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
