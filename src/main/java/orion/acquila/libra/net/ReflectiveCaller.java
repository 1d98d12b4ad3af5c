package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCaller {
    public static Outcome handleRequest(ResponseHolder responseHolder, short adjWaitTime) throws Throwable {
        return (Outcome) dispatch(43016, responseHolder, adjWaitTime);
    }

    public static Object dispatch(int selector, Object... args) throws Throwable {
        int branch = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        Object result;
        if (branch != 1) {
            if (branch != 2) {
                return null;
            }
            Context context = (Context) args[0];
            Context callerContext = (Context) args[1];
            String name = (String) args[2];

            // Target class name
            int seed = NoiseSource.nextInt();
            short key = (short) ((~seed | 0xffff9511) & (seed | 0x6aee));
            int[] targetChars = new int[23];
            CodePointReader reader = new CodePointReader("");
            int targetLength = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int decoded = codec.decode(codePoint);
                int offset = key + key;
                int carry = targetLength;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (offset & carry) << 1;
                    offset = sum;
                }
                targetChars[targetLength] = codec.encode(decoded - offset);
                int increment = 1;
                while (increment != 0) {
                    int sum = targetLength ^ increment;
                    increment = (targetLength & increment) << 1;
                    targetLength = sum;
                }
            }
            Class targetClass = a_2.k(targetChars, 0, targetLength);

            // First parameter type
            short paramKey = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffdb63);
            int paramSeed = KeySlotTable.getHashSeedInt();
            short paramMask = (short) ((~paramSeed | 0x30f7) & (paramSeed | 0xffffcf08));
            int[] contextTypeChars = new int[23];
            CodePointReader contextTypeReader = new CodePointReader("");
            int contextTypeLength = 0;
            while (contextTypeReader.hasNext()) {
                int codePoint = contextTypeReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int decoded = codec.decode(codePoint);
                int offset = paramKey;
                int carry = contextTypeLength;
                while (carry != 0) {
                    int sum = offset ^ carry;
                    carry = (carry & offset) << 1;
                    offset = sum;
                }
                int total = offset + decoded;
                int addend = paramMask;
                while (addend != 0) {
                    int sum = total ^ addend;
                    addend = (addend & total) << 1;
                    total = sum;
                }
                contextTypeChars[contextTypeLength] = codec.encode(total);
                contextTypeLength = (contextTypeLength | 1) + (contextTypeLength & 1);
            }
            Class contextType = a_2.k(contextTypeChars, 0, contextTypeLength);

            // Second parameter type
            int stringSeed = SaltSource.nextInt();
            short stringKey = (short) ((~stringSeed | 0xfffff6d7) & (stringSeed | 0x928));
            int[] stringTypeChars = new int[16];
            CodePointReader stringTypeReader = new CodePointReader("");
            int stringTypeLength = 0;
            while (stringTypeReader.hasNext()) {
                int codePoint = stringTypeReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int decoded = codec.decode(codePoint);
                short[] keys = KeyTable.keys;
                short tableKey = keys[stringTypeLength % keys.length];
                int addend = stringKey;
                int doubled = addend;
                while (addend != 0) {
                    int sum = doubled ^ addend;
                    addend = (doubled & addend) << 1;
                    doubled = sum;
                }
                int total = tableKey ^ doubled + stringTypeLength;
                while (decoded != 0) {
                    int sum = total ^ decoded;
                    decoded = (decoded & total) << 1;
                    total = sum;
                }
                stringTypeChars[stringTypeLength] = codec.encode(total);
                int increment = 1;
                while (increment != 0) {
                    int sum = stringTypeLength ^ increment;
                    increment = (stringTypeLength & increment) << 1;
                    stringTypeLength = sum;
                }
            }
            Class[] parameterTypes = {contextType, a_2.k(stringTypeChars, 0, stringTypeLength)};
            Object[] invokeArgs = {callerContext, name};

            // Method name
            int methodSeed = SeedMixer.nextInt();
            short methodKey = (short) (~methodSeed & 0x737a | ~0x737a & methodSeed);
            int[] methodChars = new int[16];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int decoded = codec.decode(codePoint);
                int addend = methodKey;
                int doubled = addend;
                while (addend != 0) {
                    int sum = doubled ^ addend;
                    addend = (addend & doubled) << 1;
                    doubled = sum;
                }
                methodChars[methodLength] = a_2.B(doubled, methodKey, methodLength, decoded, codec);
                methodLength = (methodLength | 1) + (methodLength & 1);
            }
            Method method = targetClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
            Object invoked;
            try {
                method.setAccessible(true);
                invoked = method.invoke(context, invokeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            result = (Boolean) invoked;
        } else {
            ResponseHolder request = (ResponseHolder) args[0];
            Outcome mode = Outcome.PENDING;
            byte[] buffer = new byte[8];
            // Header frame carrying the length of the request that follows
            ResponseHolder header = new ResponseHolder();
            byte[] lengthBytes = {UpperByte.of(request.getLength() + 8), LowerByte.of(request.getLength() + 8)};
            header.setType(FrameType.LENGTH_HEADER);
            header.setKind(FrameKind.CONTROL);
            header.setData(lengthBytes);
            header.setLength(2);
            FrameSender.send(header);
            if (Outcome.WAIT_FOR_ACK == mode) {
                ResponseHolder reply = FrameReceiver.receive(buffer);
                if (reply.getLength() == 0) {
                    return Outcome.FAILED;
                }
                if (FrameType.ACK == reply.getType()) {
                    FrameSender.send(request);
                } else if (FrameType.NAK == reply.getType()) {
                    return Outcome.FAILED;
                }
            }
            result = mode;
        }
        return result;
    }

    public static boolean verifyAccess(Context context, Context callerContext, String name) throws Throwable {
        return (Boolean) dispatch(98322, context, callerContext, name);
    }
}
