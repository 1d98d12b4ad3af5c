package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public class ReflectionBootstrap {

    public static void startHandler() {
        reflectInvoke(87263);
    }

    public static Object reflectInvoke(int selector, Object... args) {
        try {
            if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 3) return null;
            ThreatFlags threatCheckerObject = new ThreatFlags();

            // resolve the class that supplies the telemetry instance
            int ownerSeed = SaltSource.nextSalt();
            short ownerFirst = (short) (~ownerSeed & 0x5103 | ~0x5103 & ownerSeed);
            int ownerSeed2 = SaltSource.nextSalt();
            short ownerSecond = (short) ((~ownerSeed2 | 0xffffe0fc) & (ownerSeed2 | 0x1f03));
            int[] ownerCodePoints = new int[25];
            CodePointReader ownerReader = new CodePointReader("");
            int ownerCount = 0;
            while (ownerReader.hasNext()) {
                int codePoint = ownerReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                ownerCodePoints[ownerCount] = a_2.z(ownerFirst, ownerCount, codec.decode(codePoint), ownerSecond, codec);
                ownerCount++;
            }
            Class<?> ownerClass = a_2.k(ownerCodePoints, 0, ownerCount);

            int getterSeed = RandomSource2.nextInt4();
            short getterShift = (short) (~getterSeed & ~0x6cb9 | 0x6cb9 & getterSeed);
            int[] getterCodePoints = new int[2];
            CodePointReader getterReader = new CodePointReader("");
            int getterCount = 0;
            while (getterReader.hasNext()) {
                int codePoint = getterReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                getterCodePoints[getterCount] = codec.encode(codec.decode(codePoint) - (getterShift + getterCount));
                getterCount++;
            }
            Method instanceMethod = a_2.q(getterCodePoints, 0, getterCount, ownerClass, null);
            Object instanceObject;
            try {
                instanceMethod.setAccessible(true);
                instanceObject = instanceMethod.invoke(null, null);
            } catch (InvocationTargetException localInvocationTargetException) {
                throw localInvocationTargetException.getCause();
            }
            TelemetryService telemetry = (TelemetryService) instanceObject;

            int contextSeed = Mt19937.nextInt();
            short contextShift = (short) ((~contextSeed | 0xffff9acc) & (contextSeed | 0x6533));
            int[] contextCodePoints = new int[25];
            CodePointReader contextReader = new CodePointReader("");
            int contextCount = 0;
            while (contextReader.hasNext()) {
                int codePoint = contextReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                contextCodePoints[contextCount] = codec.encode((contextCount ^ contextShift) + codec.decode(codePoint));
                contextCount++;
            }
            Class<?> contextClass = a_2.k(contextCodePoints, 0, contextCount);

            int typeSeed = RandomSource.getSeedInt();
            short typeFirst = (short) ((~typeSeed | 0xffffb1c0) & (typeSeed | 0x4e3f));
            int typeSeed2 = RandomSource.getSeedInt();
            short typeSecond = (short) ((~typeSeed2 | 0xffffa8a5) & (typeSeed2 | 0x575a));
            int[] typeCodePoints = new int[25];
            CodePointReader typeReader = new CodePointReader("");
            int typeCount = 0;
            while (typeReader.hasNext()) {
                int codePoint = typeReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                typeCodePoints[typeCount] = a_2.h(typeFirst, typeCount, codec.decode(codePoint), typeSecond, codec);
                typeCount++;
            }
            Class<?>[] parameterTypes = {a_2.k(typeCodePoints, 0, typeCount)};
            Object[] arguments = {threatCheckerObject};

            int targetSeed = OffsetProvider.nextOffset();
            short targetShift = (short) ((~targetSeed | 0xffffc9ad) & (targetSeed | 0x3652));
            int[] targetCodePoints = new int[2];
            CodePointReader targetReader = new CodePointReader("");
            int targetCount = 0;
            while (targetReader.hasNext()) {
                int codePoint = targetReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                short[] keys = KeyTable.entries;
                short key = keys[targetCount % keys.length];
                targetCodePoints[targetCount] = codec.encode(codec.decode(codePoint) - (key ^ (targetShift + targetCount)));
                targetCount++;
            }
            Method targetMethod = contextClass.getMethod(new String(targetCodePoints, 0, targetCount), parameterTypes);
            try {
                targetMethod.setAccessible(true);
                targetMethod.invoke(telemetry, arguments);
            } catch (InvocationTargetException localInvocationTargetException) {
                throw localInvocationTargetException.getCause();
            }
            DetectionRunner.reportRisk(906);

            short randomShift = (short) (Mt19937.nextInt() ^ 0x3408);
            int[] randomCodePoints = new int[26];
            CodePointReader randomReader = new CodePointReader("");
            int randomCount = 0;
            while (randomReader.hasNext()) {
                int codePoint = randomReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                randomCodePoints[randomCount] = codec.encode(codec.decode(codePoint) - (randomShift ^ randomCount));
                randomCount++;
            }
            Constructor<?> randomConstructor = kotlinx.datetime.serializers.a_2.e(randomCodePoints, 0, randomCount, null);
            Object secureRandomObj;
            try {
                randomConstructor.setAccessible(true);
                secureRandomObj = randomConstructor.newInstance(null);
            } catch (InvocationTargetException localInvocationTargetException) {
                throw localInvocationTargetException.getCause();
            }

            // delay between 2000 and 4000
            int nextInt = ((SecureRandom) secureRandomObj).nextInt(2001);
            int delayTaskSec = 2000;
            int candidateDelay = nextInt + 2000;
            if (candidateDelay != 0 && candidateDelay <= 4000) {
                delayTaskSec = candidateDelay;
            }

            Class<?> looperOwnerClass = Class.forName(NameDecoder.decode("", (short) (SeedProvider.intSeed() ^ 0x1d92)));
            int looperSeed = SaltSource.nextSalt();
            short looperFirst = (short) ((~looperSeed | 0xffff8e1e) & (looperSeed | 0x71e1));
            short looperSecond = (short) (SaltSource.nextSalt() ^ 0x4e3d);
            int[] looperCodePoints = new int[13];
            CodePointReader looperReader = new CodePointReader("");
            int looperCount = 0;
            while (looperReader.hasNext()) {
                int codePoint = looperReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                looperCodePoints[looperCount] = codec.encode(codec.decode(codePoint) + looperFirst + looperCount + looperSecond);
                looperCount++;
            }
            Method looperGetter = a_2.q(looperCodePoints, 0, looperCount, looperOwnerClass, null);
            Object looperObject;
            try {
                looperGetter.setAccessible(true);
                looperObject = looperGetter.invoke(null, null);
            } catch (InvocationTargetException localInvocationTargetException) {
                throw localInvocationTargetException.getCause();
            }
            Looper looper = (Looper) looperObject;
            Handler handler = new Handler(looper);
            ReflectiveTask3 delayedTask = new ReflectiveTask3();
            long delay = delayTaskSec;

            int handlerSeed = RandomSource.getSeedInt();
            short handlerShift = (short) ((~handlerSeed | 0xffffe91f) & (handlerSeed | 0x16e0));
            int[] handlerCodePoints = new int[18];
            CodePointReader handlerReader = new CodePointReader("");
            int handlerCount = 0;
            while (handlerReader.hasNext()) {
                int codePoint = handlerReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                short[] keys = KeyTable.entries;
                short key = keys[handlerCount % keys.length];
                handlerCodePoints[handlerCount] = codec.encode(codec.decode(codePoint) + (key ^ (handlerShift + handlerShift + handlerCount)));
                handlerCount++;
            }
            Class<?> handlerClass = a_2.k(handlerCodePoints, 0, handlerCount);
            Class<?>[] scheduleTypes = new Class<?>[2];
            int typeNameSeed = KeySlotTable.getHashSeedInt();
            scheduleTypes[0] = Class.forName(TypeNameDecoder.decode("", (short) ((~typeNameSeed | 0x621) & (typeNameSeed | 0xfffff9de))));
            scheduleTypes[1] = long.class;
            Object[] scheduleArguments = {delayedTask, delay};

            int scheduleSeed = Mt19937.nextInt();
            short scheduleShift = (short) ((~scheduleSeed | 0xffffc6b8) & (scheduleSeed | 0x3947));
            short scheduleStep = (short) (Mt19937.nextInt() ^ 0x364b);
            int[] scheduleCodePoints = new int[11];
            CodePointReader scheduleReader = new CodePointReader("");
            int scheduleCount = 0;
            while (scheduleReader.hasNext()) {
                int codePoint = scheduleReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = scheduleCount * scheduleStep;
                scheduleCodePoints[scheduleCount] = codec.encode((scheduleShift ^ offset) + codec.decode(codePoint));
                scheduleCount++;
            }
            Method scheduleMethod = handlerClass.getMethod(new String(scheduleCodePoints, 0, scheduleCount), scheduleTypes);
            try {
                scheduleMethod.setAccessible(true);
                scheduleMethod.invoke(handler, scheduleArguments);
                return null;
            } catch (InvocationTargetException localInvocationTargetException) {
                throw localInvocationTargetException.getCause();
            }
        } catch (Throwable localThrowable){
            throw sneakyThrow(localThrowable);
        }
    }

    public static void runSetup() {
        reflectInvoke(76201);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
