package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.interfaces.InternalDetectionListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public class DetectionRunner {

public static InternalDetectionListener listener;

    private Object runCheck(int op, Object... args) throws Throwable {
        int tick = op % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (tick != 4) {
            return null;
        }

        PayloadLoader.pruneWorkers();

        int seedInt = OffsetProvider.nextOffset();
        int blend = seedInt ^ 0x3d81;
        String className = TextDecoder.decode("", (short) blend);
        Class<?> classUtil = Class.forName(className);

        int seed1 = RandomSource2.nextInt4();
        short seedMask1 = (short) ((~seed1 | 0x21cd) & (seed1 | 0xffffde32));

        int[] outArray1 = new int[2];
        CharReader reader1 = new CharReader("");
        int index1 = 0;

        while (reader1.hasNext()) {
            int raw1 = reader1.nextChar();
            Transform xform1 = Transform.select(raw1);
            int rotated1 = xform1.rotate(raw1);
            int key1 = (seedMask1 | index1) & (~seedMask1 | ~index1);
            int tmp1 = rotated1 - key1;
            int clean1 = xform1.mix(tmp1);
            outArray1[index1++] = clean1;
        }

        Method methodUtil = a_2.q(
                outArray1, 0, index1, classUtil, null);
        Object result1;
        try {
            methodUtil.setAccessible(true);
            result1 = methodUtil.invoke(null, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        String primaryValue = (String) result1;

        int seed2 = Mt19937.nextInt();
        short seedMask2 = (short) (~seed2 & 0x1fdc | ~0x1fdc & seed2);

        int[] outArray2 = new int[25];
        CharReader reader2 = new CharReader("");
        int index2 = 0;

        while (reader2.hasNext()) {
            int raw2 = reader2.nextChar();
            Transform xform2 = Transform.select(raw2);
            int rotated2 = xform2.rotate(raw2);
            int key2 = seedMask2 + seedMask2 + index2;
            int tmp2 = rotated2 - key2;
            int clean2 = xform2.mix(tmp2);
            outArray2[index2++] = clean2;
        }

        Class<?> classUtil1 = a_2.k(outArray2, 0, index2);

        int seed3 = SecureRandomSource.randomInt();
        short seedMask3 = (short) ((~seed3 | 0xffffee6f) & (seed3 | 0x1190));

        short seedMask4 = (short) (SecureRandomSource.randomInt() ^ 0x77c);

        int[] outArray3 = new int[2];
        CharReader reader3 = new CharReader("");
        int index3 = 0;

        while (reader3.hasNext()) {
            int raw3 = reader3.nextChar();
            Transform xform3 = Transform.select(raw3);

            int rotated3 = xform3.rotate(raw3);
            int step1 = (seedMask3 & index3) + (seedMask3 | index3);
            int step2 = (step1 & rotated3) + (rotated3 | step1);

            int clean3 = xform3.mix(step2 + seedMask4);
            outArray3[index3++] = clean3;
        }
        Method methodUtil1 = a_2.q(
                outArray3, 0, index3, classUtil1, null);

        Object result2;
        try {
            methodUtil1.setAccessible(true);
            result2 = methodUtil1.invoke(null, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        String secondaryValue = (String) result2;

        int seed4 = RandomSource2.nextInt4();
        short seedMask0 = (short) (~seed4 & ~0x465c | 0x465c & seed4);

        int[] outArray4 = new int[26];
        CharReader reader4 = new CharReader("");
        int index4 = 0;

        while (reader4.hasNext()) {
            int raw4 = reader4.nextChar();
            Transform xform4 = Transform.select(raw4);
            int base = xform4.rotate(raw4);
            int key = KeyTable.values[index4 % KeyTable.values.length];
            // key table entry mixed with twice the mask plus the position
            int mask = key ^ (seedMask0 + seedMask0 + index4);
            outArray4[index4] = xform4.mix(mask + base);
            index4 = (index4 | 1) + (index4 & 1);
        }
        Constructor<?> constr = kotlinx.datetime.serializers.a_2.e(outArray4, 0, index4, null);
        Object secRand;
        try {
            constr.setAccessible(true);
            secRand = constr.newInstance((Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int seed = ((SecureRandom) secRand).nextInt(Integer.MAX_VALUE);
        Thread thread = new ReflectiveThread(seed, primaryValue, secondaryValue);
        int currentHashSeed = ReflectUtil.compute(seed, thread.getId());
        synchronized (PayloadLoader.workers) {
            long tid = thread.getId();
            StringBuilder builder = new StringBuilder().append("").append(currentHashSeed);

            int seed5 = RandomSource.getSeedInt();
            short seedMask5 = (short) (~seed5 & 0x5f54 | ~0x5f54 & seed5);
            int[] outArray5 = new int[1];
            CharReader reader5 = new CharReader("");
            int index5 = 0;
            while (reader5.hasNext()) {
                int raw5 = reader5.nextChar();
                Transform xform5 = Transform.select(raw5);
                int rotated5 = xform5.rotate(raw5);
                outArray5[index5] = xform5.mix(rotated5 - (seedMask5 + seedMask5 + seedMask5 + index5));
                index5++;
            }
            String separator = new String(outArray5, 0, index5);
            String head = builder.append(separator).toString();
            StringBuilder builder1 = new StringBuilder().append(head);
            int tidInt = (int) tid;

            int seed6 = Mt19937.nextInt();
            short seedMask6 = (short) (~seed6 & 0x7813 | ~0x7813 & seed6);
            short seedMask7 = (short) (Mt19937.nextInt() ^ 0x7f56);
            int[] outArray6 = new int[25];
            CharReader reader6 = new CharReader("");
            int index6 = 0;
            while (reader6.hasNext()) {
                int raw6 = reader6.nextChar();
                Transform xform6 = Transform.select(raw6);
                int rotated6 = xform6.rotate(raw6);
                int key6 = index6 * seedMask7 ^ seedMask6;
                outArray6[index6] = xform6.mix(key6 + rotated6);
                index6++;
            }
            Class<?> tidClass = Class.forName(new String(outArray6, 0, index6));
            Class<?>[] paramTypes = {int.class};
            Object[] callArgs = {tidInt};

            short seedMask8 = (short) (Mt19937.nextInt() ^ 0x5cc1);
            int[] outArray7 = new int[2];
            CharReader reader7 = new CharReader("");
            int index7 = 0;
            while (reader7.hasNext()) {
                int raw7 = reader7.nextChar();
                Transform xform7 = Transform.select(raw7);
                outArray7[index7] = xform7.mix(seedMask8 + seedMask8 + index7 + xform7.rotate(raw7));
                index7++;
            }
            Method tidMethod = tidClass.getDeclaredMethod(new String(outArray7, 0, index7), paramTypes);
            Object tidResult;
            try {
                tidMethod.setAccessible(true);
                tidResult = tidMethod.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String withValues = builder1.append(((Integer) tidResult).intValue()).append(separator).toString()
                    + primaryValue + separator;
            String full = withValues + secondaryValue + separator;
            StringBuilder builder2 = new StringBuilder().append(full);

            long extraValue = 0L;
            try {
                int seed9 = RandomSource.getSeedInt();
                int seed10 = RandomSource.getSeedInt();
                Class<?> sourceClass = Class.forName(DatabaseLoader.decodeName("",
                        (short) ((~seed9 | 0xffffc1a6) & (seed9 | 0x3e59)),
                        (short) ((~seed10 | 0xffff9993) & (seed10 | 0x666c))));

                int seed11 = SeedMixer.nextInt();
                short seedMask9 = (short) ((~seed11 | 0xffffbd1c) & (seed11 | 0x42e3));
                int[] encodedChars = new int[17];
                CharReader chReader = new CharReader("");
                int idx = 0;

                while (chReader.hasNext()) {
                    int rawChar = chReader.nextChar();
                    Transform transform = Transform.select(rawChar);
                    int step1 = transform.rotate(rawChar);
                    int step2 = seedMask9 + idx;
                    encodedChars[idx] = transform.mix(step2 + step1);
                    idx++;
                }

                String methodNameStr = new String(encodedChars, 0, idx);
                extraValue = (Long) sourceClass.getMethod(methodNameStr, (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Exception ignored) {
            }

            byte[] payload = PayloadLoader.buildPayload(builder2.append(extraValue).toString());
            PayloadLoader.workers.add(payload);
            thread.start();
        }
        return null;
    }

    public static void reportRisk(int level) {
        dispatchRisk(74976, level);
    }

    public static Object dispatchRisk(int op, Object... args) {
        if ((op % (SeedMixer.nextInt() ^ 0x3ab574e5)) != 7) return null;
        int level = (Integer) args[0];
        InternalDetectionListener l = listener;
        if (l != null) l.onRiskDetected();
        return null;
    }

    public Object dispatch(int i, Object... x) throws Throwable {
        return runCheck(i, x);
    }

    public void runFirstCheck() throws Throwable {
        runCheck(39331);
    }

    public void runSecondCheck() throws Throwable {
        runCheck(56538);
    }

    public void runThirdCheck() throws Throwable {
        runCheck(24582);
    }

    public void runFourthCheck() throws Throwable {
        runCheck(67596);
    }
}
