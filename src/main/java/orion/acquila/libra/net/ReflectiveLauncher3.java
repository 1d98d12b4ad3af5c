package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

// Builds a ThreatFlags report, passes it to a reflectively obtained TelemetryService,
// then invokes a reflectively resolved Handler method with a ServiceStarter2.
public class ReflectiveLauncher3 {

    public static int counter;
    public static double scale;

    public static Object dispatch(int flag, Object... args) throws Throwable {
        if (flag % (SeedMixer.nextInt() ^ 0x3ab574e5) != 3) {
            return null;
        }
        String defaultName = Registry.defaultName;
        int seed = KeySlotTable.getHashSeedInt();
        if ((defaultName + StringCodec.decode("", (short) (~seed & ~0x7c11 | 0x7c11 & seed))).length() >= 0
                && StateChecks.isActive(DetectionState.value)) {
            IntHolder.value = 0;
        }
        ThreatFlags threatFlags = new ThreatFlags();
        RatioScale.apply(StateHolder.ratio);
        Logger2.clearState(StateHolder.ratio);
        threatFlags.setDebugger(true);

        int sCounter = Math.abs(StorageDirs.value) + 1;
        if (sCounter > SharedConfig.counter * 2) {
            float ratio = (float) (StateHolder.ratio * 1.01023);
            StateHolder.ratio = ratio;
            if (ratio > 0.0F) {
                StateHolder.ratio = ratio - Registry.defaultName.length();
            } else {
                StateHolder.ratio = ratio * -1.0F;
            }
        }

        int seed1 = OffsetProvider.nextOffset();
        short captured_key1 = (short) ((~seed1 | 0xffffadef) & (seed1 | 0x5210));
        int seed2 = OffsetProvider.nextOffset();
        short captured_key2 = (short) ((~seed2 | 0xffff8ac6) & (seed2 | 0x7539));
        int[] codes = new int[25];
        CharReader reader = new CharReader("");
        int codeCount = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform transform = Transform.select(ch);
            codes[codeCount] = a_2.h(captured_key1 & codeCount, captured_key1 | codeCount, transform.rotate(ch), captured_key2, transform);
            codeCount++;
        }
        Class factoryClass = a_2.k(codes, 0, codeCount);

        short captured_key3 = (short) (RandomSource2.nextInt4() ^ 0xffff8e93);
        int[] factoryCodes = new int[2];
        CharReader reader2 = new CharReader("");
        int factoryCount = 0;
        while (reader2.hasNext()) {
            int ch = reader2.nextChar();
            Transform transform = Transform.select(ch);
            int raw = transform.rotate(ch);
            short[] table = KeyTable.values;
            short tableKey = table[factoryCount % table.length];
            int mixed = (captured_key3 & factoryCount) + (captured_key3 | factoryCount);
            factoryCodes[factoryCount] = transform.mix(raw - (~mixed & tableKey | ~tableKey & mixed));
            factoryCount++;
        }
        Method factoryMethod = a_2.q(factoryCodes, 0, factoryCount, factoryClass, null);
        Object instance;
        try {
            factoryMethod.setAccessible(true);
            instance = factoryMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        TelemetryService telemetryService = (TelemetryService) instance;

        IntHolder.value = 0;
        int seed3 = SeedProvider.intSeed();
        short captured_key4 = (short) ((~seed3 | 0xffffe697) & (seed3 | 0x1968));
        int[] serviceCodes = new int[25];
        CharReader reader3 = new CharReader("");
        int serviceCount = 0;
        while (reader3.hasNext()) {
            int ch = reader3.nextChar();
            Transform transform = Transform.select(ch);
            serviceCodes[serviceCount] = transform.mix(transform.rotate(ch) - (~serviceCount & captured_key4 | ~captured_key4 & serviceCount));
            serviceCount++;
        }
        Class serviceClass = a_2.k(serviceCodes, 0, serviceCount);

        short captured_key5 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffdf61);
        int[] parameterCodes = new int[25];
        CharReader reader4 = new CharReader("");
        int parameterCount = 0;
        while (reader4.hasNext()) {
            int ch = reader4.nextChar();
            Transform transform = Transform.select(ch);
            int raw = transform.rotate(ch);
            int doubled = captured_key5 + captured_key5;
            parameterCodes[parameterCount] = a_2.A(doubled & parameterCount, doubled | parameterCount, raw, transform);
            parameterCount++;
        }
        Class[] signature = new Class[]{a_2.k(parameterCodes, 0, parameterCount)};
        Object[] serviceArgs = new Object[]{threatFlags};
        Method serviceMethod = serviceClass.getMethod(
                MethodNames.decode("", (short) (SeedProvider.intSeed() ^ 0x4a1a), (short) (SeedProvider.intSeed() ^ 0x5569)),
                signature);
        try {
            serviceMethod.setAccessible(true);
            serviceMethod.invoke(telemetryService, serviceArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        short captured_key6 = (short) (OffsetProvider.nextOffset() ^ 0x3437);
        int[] labelCodes = new int[4];
        CharReader reader5 = new CharReader("");
        int labelCount = 0;
        while (reader5.hasNext()) {
            int ch = reader5.nextChar();
            Transform transform = Transform.select(ch);
            int raw = transform.rotate(ch);
            short[] table = KeyTable.values;
            short tableKey = table[labelCount % table.length];
            int doubled = captured_key6 + captured_key6;
            labelCodes[labelCount] = transform.mix((tableKey ^ (doubled + labelCount)) + raw);
            labelCount++;
        }
        LengthChecker.checkAndRecord(ContextLoader.label = new String(labelCodes, 0, labelCount));
        DetectionRunner.reportRisk(904);

        int target = counter;
        while (ReceiverRegistrar.isRegistrationDisabled(Integer.lowestOneBit(IntHolder.value)) && AppBootstrap.label.length() < 0) {
            CompletionTask.computeScale(target);
        }

        int rand = new Random().nextInt(2001);
        int finalRand = (rand & 2000) + (rand | 2000);

        if (Math.random() * 100 < 0.0) {
            switch (ConfigLoader.version) {
                case 1:
                    StateHolder.ratio += StateHolder.ratio;
                case 2:
                    StateHolder.ratio += StateHolder.ratio;
                case 3:
                    StateHolder.ratio -= -2f * StateHolder.ratio;
            }
        }

        int threadCode = RandomSource2.nextInt4();
        Class looperSourceClass = Class.forName(TransactionResultHandler2.unmask("", (short) (~threadCode & ~0x68a6 | 0x68a6 & threadCode)));

        int key3 = SeedMixer.nextInt();
        short captured_key7 = (short) ((~key3 | 0xffffb8e3) & (key3 | 0x471c));
        int key5 = SeedMixer.nextInt();
        short captured_key8 = (short) (~key5 & 0x1192 | ~0x1192 & key5);
        int[] loopCodes = new int[13];
        CharReader reader6 = new CharReader("");
        int loopCount = 0;
        while (reader6.hasNext()) {
            int ch = reader6.nextChar();
            Transform transform = Transform.select(ch);
            int raw = transform.rotate(ch);
            int step = loopCount * captured_key8;
            loopCodes[loopCount] = transform.mix(((~captured_key7 | ~step) & (step | captured_key7)) + raw);
            loopCount++;
        }
        Method looperMethod = a_2.q(loopCodes, 0, loopCount, looperSourceClass, null);
        Object looperResult;
        try {
            looperMethod.setAccessible(true);
            looperResult = looperMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Looper looper = (Looper) looperResult;

        Dispatcher2.text = String.valueOf(SuffixConfig.value % 10);

        Handler handler = new Handler(looper);

        int key6 = SeedProvider.intSeed();
        short captured_key9 = (short) (~key6 & 0x27c8 | ~0x27c8 & key6);
        int[] qCodes = new int[1];
        CharReader reader7 = new CharReader("");
        int qCount = 0;
        while (reader7.hasNext()) {
            int ch = reader7.nextChar();
            Transform transform = Transform.select(ch);
            int raw = transform.rotate(ch);
            int doubled = captured_key9 + captured_key9;
            qCodes[qCount] = a_2.C(doubled, qCount, raw, transform);
            qCount++;
        }
        String q = new String(qCodes, 0, qCount);
        if (q.length() > 25) {
            TransactionResultHandler.logStatusCode(q.length());
        }

        Object[] handlerArgs = new Object[2];
        handlerArgs[0] = new ServiceStarter2();
        float ratio = StateHolder.ratio;
        RatioScale.apply(ratio + ratio);
        float currentRatio = StateHolder.ratio;
        Setting.applyLevel(new Float(currentRatio).intValue() % 34);

        short handlerDescriptor = (short) (SecureRandomSource.randomInt() ^ 0x3917);
        int shortB = SecureRandomSource.randomInt();
        Class<?> handlerClass = Class.forName(DatabaseLoader.decodeName("", handlerDescriptor,
                (short) (~shortB & 0x1235 | ~0x1235 & shortB)));

        Class[] paramTypes = new Class[2];
        int typeSeed = KeySlotTable.getHashSeedInt();
        paramTypes[0] = Class.forName(CipherStrings.decode("", (short) ((~typeSeed | 0x7a4a) & (typeSeed | 0xffff85b5))));
        paramTypes[1] = long.class;
        handlerArgs[1] = (long) finalRand;

        int key7 = KeySlotTable.getHashSeedInt();
        short captured_key10 = (short) ((~key7 | 0x3144) & (key7 | 0xffffcebb));
        int key8 = KeySlotTable.getHashSeedInt();
        short captured_key11 = (short) ((~key8 | 0x4a6f) & (key8 | 0xffffb590));
        int[] nameCodes = new int[11];
        CharReader reader8 = new CharReader("");
        int nameCount = 0;
        while (reader8.hasNext()) {
            int ch = reader8.nextChar();
            Transform transform = Transform.select(ch);
            int raw = transform.rotate(ch);
            short[] table = KeyTable.values;
            short tableKey = table[nameCount % table.length];
            int mixed = nameCount * captured_key11 + captured_key10;
            nameCodes[nameCount] = transform.mix(raw - (~mixed & tableKey | ~tableKey & mixed));
            nameCount++;
        }
        Method handlerMethod = handlerClass.getMethod(new String(nameCodes, 0, nameCount), paramTypes);
        try {
            handlerMethod.setAccessible(true);
            handlerMethod.invoke(handler, handlerArgs);
            return null;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void start() throws Throwable {
        dispatch(105697);
    }
}
