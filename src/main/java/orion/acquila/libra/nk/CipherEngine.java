package orion.acquila.libra.nk;

import androidx.exifinterface.media.a_2;

import orion.acquila.libra.net.*;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class CipherEngine implements orion.acquila.libra.net.CipherEngine {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;

    // Loads the native library; its name is decoded at runtime.
    static {
        short seed = (short) (PrimarySeed.value() ^ 0x798);
        int stepBase = PrimarySeed.value();
        short step = (short) (~stepBase & 0x6a4d | ~0x6a4d & stepBase);
        int[] chars = new int[5];
        CharReader reader = new CharReader("");
        int count = 0;
        while (reader.hasNext()) {
            int code = reader.nextChar();
            Transform transform = Transform.select(code);
            int rotated = transform.rotate(code);
            short[] keys = KeyTable.entries;
            short tableKey = keys[count % keys.length];
            int scaled = count * step;
            int offset = (scaled & seed) + (scaled | seed);
            chars[count] = transform.mix(rotated - (~tableKey & offset | ~offset & tableKey));
            count = (count | 1) + (count & 1);
        }
        System.loadLibrary(new String(chars, 0, count));
    }

    // Routes an operation id to its implementation; most targets are resolved reflectively.
    private Object dispatch(int id, Object... args) {
        try {
            int op = id % (DispatchSeed.value() ^ 0x3ab574e5);
            boolean ok = false;
            Object result;
            switch (op) {
                case 1:
                    synchronized (this) {
                        int seedBase = ClassSeed.value();
                        short seed = (short) ((~seedBase | 0xffffc255) & (seedBase | 0x3daa));
                        int[] chars = new int[25];
                        CharReader reader = new CharReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int code = reader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            int doubled = seed + seed;
                            int sum = (doubled & count) + (doubled | count);
                            while (rotated != 0) {
                                int next = sum ^ rotated;
                                rotated = (rotated & sum) << 1;
                                sum = next;
                            }
                            chars[count] = transform.mix(sum);
                            int carry = 1;
                            while (carry != 0) {
                                int next = count ^ carry;
                                carry = (count & carry) << 1;
                                count = next;
                            }
                        }
                        Class<?> target = Class.forName(new String(chars, 0, count));
                        short nameSeed = (short) (NameSeed.value() ^ 0x5b6d);
                        int nameBase = NameSeed.value();
                        short nameStep = (short) (~nameBase & 0x6a9a | ~0x6a9a & nameBase);
                        int[] nameChars = new int[2];
                        CharReader nameReader = new CharReader("");
                        int nameCount = 0;
                        while (nameReader.hasNext()) {
                            int code = nameReader.nextChar();
                            Transform transform = Transform.select(code);
                            int shifted = transform.rotate(code) - ((nameSeed & nameCount) + (nameSeed | nameCount));
                            nameChars[nameCount] = transform.mix((shifted & nameStep) + (shifted | nameStep));
                            nameCount++;
                        }
                        Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), null);
                        Object invoked;
                        try {
                            method.setAccessible(true);
                            invoked = method.invoke(this, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        result = (byte[]) invoked;
                        break;
                    }
                case 75:
                    {
                        byte[] data = (byte[]) args[0];
                        byte[] aad = (byte[]) args[1];
                        int inputKeybits = (Integer) args[2];
                        byte[] keybits = (byte[]) args[3];
                        short seed = (short) (DispatchSeed.value() ^ 0xa1);
                        int[] chars = new int[25];
                        CharReader reader = new CharReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int code = reader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            int sum = seed + seed + seed + count;
                            while (rotated != 0) {
                                int next = sum ^ rotated;
                                rotated = (rotated & sum) << 1;
                                sum = next;
                            }
                            chars[count] = transform.mix(sum);
                            count = (count | 1) + (count & 1);
                        }
                        Class target = a_2.k(chars, 0, count);
                        Class[] types = {byte[].class, byte[].class, int.class, byte[].class};
                        Object[] callArgs = {data, aad, inputKeybits, keybits};
                        short nameSeed = (short) (TagSeed.value() ^ 0xffffcbff);
                        int nameBase = TagSeed.value();
                        short nameStep = (short) (~nameBase & ~0x1e06 | 0x1e06 & nameBase);
                        int[] nameChars = new int[2];
                        CharReader nameReader = new CharReader("");
                        int nameCount = 0;
                        while (nameReader.hasNext()) {
                            int code = nameReader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            short[] keys = KeyTable.entries;
                            short tableKey = keys[nameCount % keys.length];
                            int doubled = nameSeed + nameSeed;
                            int scaled = nameCount * nameStep;
                            int mask = tableKey ^ (doubled & scaled) + (doubled | scaled);
                            nameChars[nameCount] = transform.mix((mask & rotated) + (rotated | mask));
                            nameCount = (nameCount | 1) + (nameCount & 1);
                        }
                        Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), types);
                        Object invoked;
                        try {
                            method.setAccessible(true);
                            invoked = method.invoke(this, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        result = (byte[]) invoked;
                        break;
                    }
                case 78:
                    {
                        byte[] tag = (byte[]) args[0];
                        synchronized (this) {
                            int length = tag.length;
                            int seedBase = DispatchSeed.value();
                            short seed = (short) ((~seedBase | 0xffffde51) & (seedBase | 0x21ae));
                            int offsetBase = DispatchSeed.value();
                            short offset = (short) ((~offsetBase | 0xffffeda8) & (offsetBase | 0x1257));
                            int[] chars = new int[25];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int code = reader.nextChar();
                                Transform transform = Transform.select(code);
                                chars[count] = transform.mix(transform.rotate(code) - (seed + count) - offset);
                                count = (count | 1) + (count & 1);
                            }
                            Class<?> target = Class.forName(new String(chars, 0, count));
                            Class[] types = {byte[].class, int.class, boolean.class};
                            Object[] callArgs = {tag, length, Boolean.FALSE};
                            short nameSeed = (short) (MethodSeed.value() ^ 0xffff8170);
                            int[] nameChars = new int[2];
                            CharReader nameReader = new CharReader("");
                            int nameCount = 0;
                            while (nameReader.hasNext()) {
                                int code = nameReader.nextChar();
                                Transform transform = Transform.select(code);
                                int rotated = transform.rotate(code);
                                short[] keys = KeyTable.entries;
                                nameChars[nameCount] = transform.mix(rotated
                                        - (keys[nameCount % keys.length] ^ (nameSeed & nameCount) + (nameSeed | nameCount)));
                                int carry = 1;
                                while (carry != 0) {
                                    int next = nameCount ^ carry;
                                    carry = (nameCount & carry) << 1;
                                    nameCount = next;
                                }
                            }
                            Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), types);
                            Object invoked;
                            try {
                                method.setAccessible(true);
                                invoked = method.invoke(this, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            result = (byte[]) invoked;
                            break;
                        }
                    }
                case 82:
                    synchronized (this) {
                        result = kR();
                        break;
                    }
                case 89:
                    {
                        int kRef = (Integer) args[0];
                        byte[] data = (byte[]) args[1];
                        byte[] tag = (byte[]) args[2];
                        synchronized (this) {
                            result = transformBlock(4, kRef, data, data.length, tag, false,
                                    PelneLinController.isEnabledByPreferences());
                            break;
                        }
                    }
                case 92:
                    {
                        int input = (Integer) args[0];
                        byte[] blocks = (byte[]) args[1];
                        byte[] algorithms = (byte[]) args[2];
                        byte[] nameId = (byte[]) args[3];
                        int ml = (Integer) args[4];
                        synchronized (this) {
                            int seedBase = PrimarySeed.value();
                            short seed = (short) ((~seedBase | 0xffffa5e2) & (seedBase | 0x5a1d));
                            int[] chars = new int[25];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int code = reader.nextChar();
                                Transform transform = Transform.select(code);
                                chars[count] = transform.mix(transform.rotate(code) - ((seed & count) + (seed | count)));
                                int carry = 1;
                                while (carry != 0) {
                                    int next = count ^ carry;
                                    carry = (count & carry) << 1;
                                    count = next;
                                }
                            }
                            Class<?> target = Class.forName(new String(chars, 0, count));
                            Class[] types = {int.class, byte[].class, byte[].class, byte[].class, int.class};
                            Object[] callArgs = {input, blocks, algorithms, nameId, ml};
                            short nameSeed = (short) (MethodSeed.value() ^ 0xffff9640);
                            int[] nameChars = new int[2];
                            CharReader nameReader = new CharReader("");
                            int nameCount = 0;
                            while (nameReader.hasNext()) {
                                int code = nameReader.nextChar();
                                Transform transform = Transform.select(code);
                                nameChars[nameCount] = transform.mix((nameSeed ^ nameCount) + transform.rotate(code));
                                nameCount++;
                            }
                            Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), types);
                            Object invoked;
                            try {
                                method.setAccessible(true);
                                invoked = method.invoke(this, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            result = (byte[]) invoked;
                            break;
                        }
                    }
                case 100:
                    {
                        int ctype = (Integer) args[0];
                        byte[] aad = (byte[]) args[1];
                        byte[] input = (byte[]) args[2];
                        synchronized (this) {
                            int length = aad.length;
                            short seed = (short) (ClassSeed.value() ^ 0x37b0);
                            int[] chars = new int[25];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int code = reader.nextChar();
                                Transform transform = Transform.select(code);
                                chars[count] = transform.mix(transform.rotate(code) - (seed ^ count));
                                count++;
                            }
                            Class<?> target = Class.forName(new String(chars, 0, count));
                            Class[] types = {int.class, byte[].class, byte[].class, int.class};
                            Object[] callArgs = {ctype, aad, input, length};
                            int nameBase = PrimarySeed.value();
                            short nameSeed = (short) ((~nameBase | 0xffffd933) & (nameBase | 0x26cc));
                            int[] nameChars = new int[2];
                            CharReader nameReader = new CharReader("");
                            int nameCount = 0;
                            while (nameReader.hasNext()) {
                                int code = nameReader.nextChar();
                                Transform transform = Transform.select(code);
                                int rotated = transform.rotate(code);
                                int sum = nameSeed + nameSeed;
                                int index = nameCount;
                                while (index != 0) {
                                    int next = sum ^ index;
                                    index = (sum & index) << 1;
                                    sum = next;
                                }
                                nameChars[nameCount] = transform.mix(rotated - sum);
                                int carry = 1;
                                while (carry != 0) {
                                    int next = nameCount ^ carry;
                                    carry = (nameCount & carry) << 1;
                                    nameCount = next;
                                }
                            }
                            Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), types);
                            Object invoked;
                            try {
                                method.setAccessible(true);
                                invoked = method.invoke(this, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            result = (byte[]) invoked;
                            if (result == null) {
                                throw new ProcessingException();
                            }
                            break;
                        }
                    }
                case 107:
                    synchronized (this) {
                        result = XR();
                        break;
                    }
                case 156:
                    {
                        int slot = (Integer) args[0];
                        byte[] data = (byte[]) args[1];
                        synchronized (this) {
                            result = wrapKey(slot, data, null);
                            break;
                        }
                    }
                case 618:
                    {
                        Object[] callArgs = {(byte[]) args[0]};
                        Class<?> target = Class.forName(HashClassCodec.decode("", (short) (PrimarySeed.value() ^ 0x6cec)));
                        Class[] types = {byte[].class};
                        int seedBase = ClassSeed.value();
                        short seed = (short) (~seedBase & 0x432d | ~0x432d & seedBase);
                        int stepBase = ClassSeed.value();
                        short step = (short) (~stepBase & 0x5ba6 | ~0x5ba6 & stepBase);
                        int[] chars = new int[2];
                        CharReader reader = new CharReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int code = reader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            short[] keys = KeyTable.entries;
                            short tableKey = keys[count % keys.length];
                            int scaled = count * step;
                            int offset = (scaled & seed) + (scaled | seed);
                            chars[count] = transform.mix(rotated - ((~tableKey | ~offset) & (tableKey | offset)));
                            int carry = 1;
                            while (carry != 0) {
                                int next = count ^ carry;
                                carry = (count & carry) << 1;
                                count = next;
                            }
                        }
                        Method method = target.getDeclaredMethod(new String(chars, 0, count), types);
                        Object invoked;
                        try {
                            method.setAccessible(true);
                            invoked = method.invoke(this, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        result = (byte[]) invoked;
                        break;
                    }
                case 638:
                    {
                        byte[] input = (byte[]) args[0];
                        byte[] data = (byte[]) args[1];
                        int n = (Integer) args[2];
                        synchronized (this) {
                            try {
                                int status = verifyRecord(input, data, n);
                                int tagBase = TagSeed.value();
                                String tag = VerifyTagCodec.decode("", (short) ((~tagBase | 0x1ea6) & (tagBase | 0xffffe159)));
                                StringBuilder builder = new StringBuilder();
                                int seedBase = LogSeed.value();
                                short seed = (short) ((~seedBase | 0xffffd3f4) & (seedBase | 0x2c0b));
                                int[] chars = new int[18];
                                CharReader reader = new CharReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int code = reader.nextChar();
                                    Transform transform = Transform.select(code);
                                    int rotated = transform.rotate(code);
                                    int mask = ~count & seed | ~seed & count;
                                    chars[count] = transform.mix((mask & rotated) + (rotated | mask));
                                    int carry = 1;
                                    while (carry != 0) {
                                        int next = count ^ carry;
                                        carry = (count & carry) << 1;
                                        count = next;
                                    }
                                }
                                PelneLinLogger.d(tag, builder.append(new String(chars, 0, count)).append(status).toString());
                                if (status != 0) {
                                    throw new ProcessingException();
                                }
                                ok = true;
                            } catch (ProcessingException e) {
                                // a non-zero status reports no match
                            }
                        }
                        result = ok;
                        break;
                    }
                case 660:
                    {
                        int slot = (Integer) args[0];
                        byte[] data = (byte[]) args[1];
                        int seedBase = ClassSeed.value();
                        short seed = (short) ((~seedBase | 0xffffe1c7) & (seedBase | 0x1e38));
                        int stepBase = ClassSeed.value();
                        short step = (short) (~stepBase & 0x24f6 | ~0x24f6 & stepBase);
                        int[] chars = new int[25];
                        CharReader reader = new CharReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int code = reader.nextChar();
                            Transform transform = Transform.select(code);
                            chars[count] = transform.mix(transform.rotate(code) - (count * step ^ seed));
                            int carry = 1;
                            while (carry != 0) {
                                int next = count ^ carry;
                                carry = (count & carry) << 1;
                                count = next;
                            }
                        }
                        Class target = a_2.k(chars, 0, count);
                        Class[] types = {int.class, byte[].class, int.class};
                        Object[] callArgs = {slot, data, 8};
                        short nameSeed = (short) (DispatchSeed.value() ^ 0x5e8f);
                        int nameBase = DispatchSeed.value();
                        short nameStep = (short) ((~nameBase | 0xffffb92b) & (nameBase | 0x46d4));
                        int[] nameChars = new int[2];
                        CharReader nameReader = new CharReader("");
                        int nameCount = 0;
                        while (nameReader.hasNext()) {
                            int code = nameReader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            int sum = nameSeed;
                            int index = nameCount;
                            while (index != 0) {
                                int next = sum ^ index;
                                index = (index & sum) << 1;
                                sum = next;
                            }
                            nameChars[nameCount] = a_2.x(sum, rotated, nameStep, transform);
                            nameCount++;
                        }
                        Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), types);
                        Object invoked;
                        try {
                            method.setAccessible(true);
                            invoked = method.invoke(this, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        result = (byte[]) invoked;
                        break;
                    }
                case 998:
                    synchronized (this) {
                        byte[] blob = loadKeyBlob();
                        if (blob == null) {
                            result = new KeyMaterial();
                            break;
                        }
                        // The blob holds six consecutive 12-byte parts.
                        byte[] part1 = Arrays.copyOfRange(blob, 0, 12);
                        byte[] part2 = Arrays.copyOfRange(blob, 12, 24);
                        byte[] part3 = Arrays.copyOfRange(blob, 24, 36);
                        byte[] part4 = Arrays.copyOfRange(blob, 36, 48);
                        byte[] part5 = Arrays.copyOfRange(blob, 48, 60);
                        byte[] part6 = Arrays.copyOfRange(blob, 60, 72);
                        result = new KeyMaterial(part1, part2, part3, part4, part5, part6);
                        break;
                    }
                case 1223:
                    {
                        byte[] key = (byte[]) args[0];
                        byte[] data = (byte[]) args[1];
                        synchronized (this) {
                            int length = key.length;
                            int seedBase = ClassSeed.value();
                            short seed = (short) ((~seedBase | 0xffffd204) & (seedBase | 0x2dfb));
                            int offsetBase = ClassSeed.value();
                            short offset = (short) ((~offsetBase | 0xffffcc76) & (offsetBase | 0x3389));
                            int[] chars = new int[25];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int code = reader.nextChar();
                                Transform transform = Transform.select(code);
                                int sum = seed + count + transform.rotate(code);
                                int addend = offset;
                                while (addend != 0) {
                                    int next = sum ^ addend;
                                    addend = (addend & sum) << 1;
                                    sum = next;
                                }
                                chars[count] = transform.mix(sum);
                                count++;
                            }
                            Class<?> target = Class.forName(new String(chars, 0, count));
                            Class[] types = {byte[].class, int.class, byte[].class};
                            Object[] callArgs = {key, length, data};
                            int nameBase = PrimarySeed.value();
                            short nameSeed = (short) (~nameBase & 0x23f3 | ~0x23f3 & nameBase);
                            int[] nameChars = new int[2];
                            CharReader nameReader = new CharReader("");
                            int nameCount = 0;
                            while (nameReader.hasNext()) {
                                int code = nameReader.nextChar();
                                Transform transform = Transform.select(code);
                                int rotated = transform.rotate(code);
                                short[] keys = KeyTable.entries;
                                short tableKey = keys[nameCount % keys.length];
                                int addend = nameSeed;
                                int sum = addend;
                                while (addend != 0) {
                                    int next = sum ^ addend;
                                    addend = (addend & sum) << 1;
                                    sum = next;
                                }
                                int index = nameCount;
                                while (index != 0) {
                                    int next = sum ^ index;
                                    index = (index & sum) << 1;
                                    sum = next;
                                }
                                int mask = ~tableKey & sum | ~sum & tableKey;
                                nameChars[nameCount] = transform.mix((mask & rotated) + (rotated | mask));
                                int carry = 1;
                                while (carry != 0) {
                                    int next = nameCount ^ carry;
                                    carry = (nameCount & carry) << 1;
                                    nameCount = next;
                                }
                            }
                            Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), types);
                            Object invoked;
                            try {
                                method.setAccessible(true);
                                invoked = method.invoke(this, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            result = (byte[]) invoked;
                            break;
                        }
                    }
                case 1225:
                    {
                        byte[] data = (byte[]) args[0];
                        synchronized (this) {
                            result = transformBlock(4, KeySlots.DEFAULT, data, data.length, null, true,
                                    PelneLinController.isEnabledByPreferences());
                            break;
                        }
                    }
                case 1227:
                    {
                        byte[] data = (byte[]) args[0];
                        synchronized (this) {
                            int length = data.length;
                            int classBase = ClassSeed.value();
                            Class<?> target = Class.forName(UnpadClassCodec.decode("",
                                    (short) ((~classBase | 0xffffe154) & (classBase | 0x1eab))));
                            Class[] types = {byte[].class, int.class, boolean.class};
                            Object[] callArgs = {data, length, Boolean.TRUE};
                            short seed = (short) (ClassSeed.value() ^ 0x3807);
                            int stepBase = ClassSeed.value();
                            short step = (short) (~stepBase & 0x120c | ~0x120c & stepBase);
                            int[] chars = new int[2];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int code = reader.nextChar();
                                Transform transform = Transform.select(code);
                                int rotated = transform.rotate(code);
                                int scaled = count * step;
                                chars[count] = transform.mix(((~scaled | ~seed) & (scaled | seed)) + rotated);
                                int carry = 1;
                                while (carry != 0) {
                                    int next = count ^ carry;
                                    carry = (count & carry) << 1;
                                    count = next;
                                }
                            }
                            Method method = target.getDeclaredMethod(new String(chars, 0, count), types);
                            Object invoked;
                            try {
                                method.setAccessible(true);
                                invoked = method.invoke(this, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            result = (byte[]) invoked;
                            break;
                        }
                    }
                default:
                    return dispatchMore(op, args);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private native byte[] Eo(byte[] data, int length, byte[] extra);

    private native int KR(byte[] data);

    private native void LR();

    private synchronized int verifyRecord(byte[] input, byte[] data, int length) {
        return (Integer) dispatch(90974, input, data, length);
    }

    private native byte[] QS(int size, boolean flag);

    private synchronized int validateFields(byte[] part0, byte[] part1, byte[] part2, byte[] part3, byte[] part4,
            byte[] part5, byte[] part6, byte[] part7, byte[] part8, byte[] part9, byte[] part10, byte[] part11,
            byte[] part12) {
        return (Integer) dispatch(120471, part0, part1, part2, part3, part4, part5, part6, part7, part8, part9,
                part10, part11, part12);
    }

    private native byte[] Wo(byte[] data, boolean flag);

    private native String XR();

    private native byte[] XS(int slot, byte[] data, int length);

    private native byte[] YS(int slot, byte[] first, byte[] second, int length);

    private Object dispatchMore(int id, Object... args) throws Throwable {
        int op = id % (DispatchSeed.value() ^ 0x3ab574e5);
        Object result = null;
        switch (op) {
            case 2:
                {
                    String value = (String) args[0];
                    int code;
                    synchronized (this) {
                        code = vR(value);
                    }
                    result = code;
                    break;
                }
            case 27:
                {
                    int mode = (Integer) args[0];
                    int slot = (Integer) args[1];
                    byte[] data = (byte[]) args[2];
                    int length = (Integer) args[3];
                    byte[] extra = (byte[]) args[4];
                    boolean flag = (Boolean) args[5];
                    boolean detection = (Boolean) args[6];
                    synchronized (this) {
                        result = yS(mode, slot, data, length, extra, flag, detection);
                        break;
                    }
                }
            case 28:
                {
                    byte[] first = (byte[]) args[0];
                    byte[] second = (byte[]) args[1];
                    int length = (Integer) args[2];
                    synchronized (this) {
                        short seed = (short) (TagSeed.value() ^ 0xffffb6b2);
                        int[] chars = new int[25];
                        CharReader reader = new CharReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int code = reader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            int addend = seed;
                            int sum = addend;
                            while (addend != 0) {
                                int next = sum ^ addend;
                                addend = (addend & sum) << 1;
                                sum = next;
                            }
                            int total = sum + seed;
                            int index = count;
                            while (index != 0) {
                                int next = total ^ index;
                                index = (index & total) << 1;
                                total = next;
                            }
                            while (rotated != 0) {
                                int next = total ^ rotated;
                                rotated = (rotated & total) << 1;
                                total = next;
                            }
                            chars[count] = transform.mix(total);
                            count = (count & 1) + (count | 1);
                        }
                        Class<?> target = Class.forName(new String(chars, 0, count));
                        Class[] types = {byte[].class, byte[].class, int.class};
                        Object[] callArgs = {first, second, length};
                        int nameBase = MethodSeed.value();
                        short nameSeed = (short) (~nameBase & ~0x3ee7 | 0x3ee7 & nameBase);
                        int stepBase = MethodSeed.value();
                        short nameStep = (short) (~stepBase & ~0x2939 | 0x2939 & stepBase);
                        int[] nameChars = new int[2];
                        CharReader nameReader = new CharReader("");
                        int nameCount = 0;
                        while (nameReader.hasNext()) {
                            int code = nameReader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            short[] keys = KeyTable.entries;
                            short tableKey = keys[nameCount % keys.length];
                            int doubled = nameSeed + nameSeed;
                            int scaled = nameCount * nameStep;
                            nameChars[nameCount] = transform.mix((tableKey ^ (doubled & scaled) + (doubled | scaled)) + rotated);
                            nameCount++;
                        }
                        Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), types);
                        Object invoked;
                        try {
                            method.setAccessible(true);
                            invoked = method.invoke(this, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        int status = (Integer) invoked;
                        result = status;
                        break;
                    }
                }
            case 29:
                {
                    byte[] part0 = (byte[]) args[0];
                    byte[] part1 = (byte[]) args[1];
                    byte[] part2 = (byte[]) args[2];
                    byte[] part3 = (byte[]) args[3];
                    byte[] part4 = (byte[]) args[4];
                    byte[] part5 = (byte[]) args[5];
                    byte[] part6 = (byte[]) args[6];
                    byte[] part7 = (byte[]) args[7];
                    byte[] part8 = (byte[]) args[8];
                    byte[] part9 = (byte[]) args[9];
                    byte[] part10 = (byte[]) args[10];
                    byte[] part11 = (byte[]) args[11];
                    byte[] part12 = (byte[]) args[12];
                    synchronized (this) {
                        int seedBase = LogSeed.value();
                        short seed = (short) ((~seedBase | 0xfffff34f) & (seedBase | 0xcb0));
                        short step = (short) (LogSeed.value() ^ 0x3473);
                        int[] chars = new int[25];
                        CharReader reader = new CharReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int code = reader.nextChar();
                            Transform transform = Transform.select(code);
                            chars[count] = transform.mix(transform.rotate(code) - (count * step ^ seed));
                            count = (count & 1) + (count | 1);
                        }
                        Class<?> target = Class.forName(new String(chars, 0, count));
                        Class[] types = {byte[].class, byte[].class, byte[].class, byte[].class, byte[].class,
                                byte[].class, byte[].class, byte[].class, byte[].class, byte[].class, byte[].class,
                                byte[].class, byte[].class};
                        Object[] callArgs = {part0, part1, part2, part3, part4, part5, part6, part7, part8, part9,
                                part10, part11, part12};
                        short nameSeed = (short) (TagSeed.value() ^ 0xffffe4df);
                        short nameOffset = (short) (TagSeed.value() ^ 0xffffb3b1);
                        int[] nameChars = new int[2];
                        CharReader nameReader = new CharReader("");
                        int nameCount = 0;
                        while (nameReader.hasNext()) {
                            int code = nameReader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            int sum = nameSeed;
                            int index = nameCount;
                            while (index != 0) {
                                int next = sum ^ index;
                                index = (index & sum) << 1;
                                sum = next;
                            }
                            nameChars[nameCount] = transform.mix((sum & rotated) + (rotated | sum) - nameOffset);
                            int carry = 1;
                            while (carry != 0) {
                                int next = nameCount ^ carry;
                                carry = (nameCount & carry) << 1;
                                nameCount = next;
                            }
                        }
                        Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), types);
                        Object invoked;
                        try {
                            method.setAccessible(true);
                            invoked = method.invoke(this, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        int status = (Integer) invoked;
                        result = status;
                        break;
                    }
                }
            case 80:
                synchronized (this) {
                    int seedBase = TagSeed.value();
                    short seed = (short) ((~seedBase | 0x1a19) & (seedBase | 0xffffe5e6));
                    short offset = (short) (TagSeed.value() ^ 0xffffcc70);
                    int[] chars = new int[25];
                    CharReader reader = new CharReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        chars[count] = transform.mix(transform.rotate(code) - (seed + count) - offset);
                        count = (count & 1) + (count | 1);
                    }
                    Class<?> target = Class.forName(new String(chars, 0, count));
                    int nameBase = ClassSeed.value();
                    short nameSeed = (short) (~nameBase & 0x79ee | ~0x79ee & nameBase);
                    int[] nameChars = new int[2];
                    CharReader nameReader = new CharReader("");
                    int nameCount = 0;
                    while (nameReader.hasNext()) {
                        int code = nameReader.nextChar();
                        Transform transform = Transform.select(code);
                        int rotated = transform.rotate(code);
                        short[] keys = KeyTable.entries;
                        nameChars[nameCount] = transform.mix(rotated
                                - (keys[nameCount % keys.length] ^ (nameSeed & nameCount) + (nameSeed | nameCount)));
                        nameCount = (nameCount & 1) + (nameCount | 1);
                    }
                    Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), null);
                    try {
                        method.setAccessible(true);
                        method.invoke(this, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    StateRefresher refresher = new StateRefresher();
                    refresher.prepare();
                    refresher.apply();
                    refresher.finish();
                    break;
                }
            case 83:
                result = transform((byte[]) args[0], false, false);
                break;
            case 85:
                {
                    byte[] part0 = (byte[]) args[0];
                    byte[] part1 = (byte[]) args[1];
                    byte[] part2 = (byte[]) args[2];
                    byte[] part3 = (byte[]) args[3];
                    byte[] part4 = (byte[]) args[4];
                    byte[] part5 = (byte[]) args[5];
                    byte[] part6 = (byte[]) args[6];
                    byte[] part7 = (byte[]) args[7];
                    byte[] part8 = (byte[]) args[8];
                    byte[] part9 = (byte[]) args[9];
                    byte[] part10 = (byte[]) args[10];
                    byte[] part11 = (byte[]) args[11];
                    byte[] part12 = (byte[]) args[12];
                    boolean valid;
                    synchronized (this) {
                        try {
                            if (validateFields(part0, part1, part2, part3, part4, part5, part6, part7, part8, part9,
                                    part10, part11, part12) != 0) {
                                throw new ProcessingException();
                            }
                            valid = true;
                        } catch (ProcessingException e) {
                            valid = false;
                        }
                    }
                    result = valid;
                    break;
                }
            case 99:
                {
                    int size = (Integer) args[0];
                    synchronized (this) {
                        result = QS(size, PelneLinController.isEnabledByPreferences());
                        break;
                    }
                }
            case 103:
                {
                    byte[] first = (byte[]) args[0];
                    byte[] second = (byte[]) args[1];
                    int length = (Integer) args[2];
                    synchronized (this) {
                        int status = qR(first, second, length, PelneLinController.isEnabledByPreferences());
                        int tagBase = TagSeed.value();
                        String tag = UpdateTagCodec.decode("", (short) ((~tagBase | 0x50f7) & (tagBase | 0xffffaf08)),
                                (short) (TagSeed.value() ^ 0xffffd122));
                        StringBuilder builder = new StringBuilder();
                        short seed = (short) (ClassSeed.value() ^ 0x4764);
                        int offsetBase = ClassSeed.value();
                        short offset = (short) (~offsetBase & 0x7af7 | ~0x7af7 & offsetBase);
                        int[] chars = new int[16];
                        CharReader reader = new CharReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int code = reader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            int index = count;
                            int sum = seed;
                            while (index != 0) {
                                int next = sum ^ index;
                                index = (index & sum) << 1;
                                sum = next;
                            }
                            while (rotated != 0) {
                                int next = sum ^ rotated;
                                rotated = (rotated & sum) << 1;
                                sum = next;
                            }
                            chars[count] = transform.mix(sum - offset);
                            count++;
                        }
                        PelneLinLogger.d(tag, builder.append(new String(chars, 0, count)).append(status).toString());
                        if (status != 0) {
                            throw new ProcessingException();
                        }
                        break;
                    }
                }
            case 105:
                synchronized (this) {
                    int seedBase = NameSeed.value();
                    short seed = (short) ((~seedBase | 0xffffaa37) & (seedBase | 0x55c8));
                    int[] chars = new int[25];
                    CharReader reader = new CharReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        chars[count] = transform.mix(transform.rotate(code) - ((seed & count) + (seed | count)));
                        count = (count | 1) + (count & 1);
                    }
                    Class<?> target = Class.forName(new String(chars, 0, count));
                    int nameBase = NameSeed.value();
                    Method method = target.getDeclaredMethod(InitMethodCodec.decode("",
                            (short) ((~nameBase | 0xffffe1ff) & (nameBase | 0x1e00))), null);
                    try {
                        method.setAccessible(true);
                        method.invoke(this, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    StateRefresher refresher = new StateRefresher();
                    refresher.prepare();
                    refresher.apply();
                    refresher.finish();
                    break;
                }
            case 132:
                {
                    int size = (Integer) args[0];
                    synchronized (this) {
                        boolean detection = PelneLinController.isEnabledByPreferences();
                        short seed = (short) (MethodSeed.value() ^ 0xffffef4a);
                        short offset = (short) (MethodSeed.value() ^ 0xffffdc48);
                        int[] chars = new int[25];
                        CharReader reader = new CharReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int code = reader.nextChar();
                            Transform transform = Transform.select(code);
                            chars[count] = transform.mix(transform.rotate(code) - ((seed & count) + (seed | count)) - offset);
                            int carry = 1;
                            while (carry != 0) {
                                int next = count ^ carry;
                                carry = (count & carry) << 1;
                                count = next;
                            }
                        }
                        Class<?> target = Class.forName(new String(chars, 0, count));
                        Class[] types = {int.class, boolean.class};
                        Object[] callArgs = {size, detection};
                        int nameBase = NameSeed.value();
                        Method method = target.getDeclaredMethod(BufferMethodCodec.decode("",
                                (short) (~nameBase & 0x6a4 | ~0x6a4 & nameBase)), types);
                        Object invoked;
                        try {
                            method.setAccessible(true);
                            invoked = method.invoke(this, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        result = (byte[]) invoked;
                        break;
                    }
                }
            case 542:
                {
                    byte[] input = (byte[]) args[0];
                    Boolean append = (Boolean) args[1];
                    boolean appendSuffix = append;
                    boolean useKey = (Boolean) args[2];
                    synchronized (this) {
                        if (input == null) {
                            String simpleName = getClass().getSimpleName();
                            short seed = (short) (MethodSeed.value() ^ 0xffffa49c);
                            short step = (short) (MethodSeed.value() ^ 0xffffe565);
                            int[] chars = new int[20];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int code = reader.nextChar();
                                Transform transform = Transform.select(code);
                                int rotated = transform.rotate(code);
                                short[] keys = KeyTable.entries;
                                short tableKey = keys[count % keys.length];
                                int doubled = seed + seed;
                                int scaled = count * step;
                                while (scaled != 0) {
                                    int next = doubled ^ scaled;
                                    scaled = (doubled & scaled) << 1;
                                    doubled = next;
                                }
                                int mask = ~tableKey & doubled | ~doubled & tableKey;
                                chars[count] = transform.mix((mask & rotated) + (rotated | mask));
                                count++;
                            }
                            PelneLinLogger.e(simpleName, new String(chars, 0, count));
                            throw new ProcessingException();
                        }
                        if (useKey) {
                            int seedBase = LogSeed.value();
                            short seed = (short) (~seedBase & 0x65d1 | ~0x65d1 & seedBase);
                            int[] chars = new int[25];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int code = reader.nextChar();
                                Transform transform = Transform.select(code);
                                int rotated = transform.rotate(code);
                                int index = count;
                                int sum = seed;
                                while (index != 0) {
                                    int next = sum ^ index;
                                    index = (index & sum) << 1;
                                    sum = next;
                                }
                                chars[count] = transform.mix((sum & rotated) + (rotated | sum));
                                count = (count | 1) + (count & 1);
                            }
                            Class<?> target = Class.forName(new String(chars, 0, count));
                            Class[] types = {byte[].class, boolean.class};
                            Object[] callArgs = {input, append};
                            int nameBase = LogSeed.value();
                            short nameSeed = (short) ((~nameBase | 0xffffbbbd) & (nameBase | 0x4442));
                            int stepBase = LogSeed.value();
                            short nameStep = (short) ((~stepBase | 0xffffc3a9) & (stepBase | 0x3c56));
                            int[] nameChars = new int[2];
                            CharReader nameReader = new CharReader("");
                            int nameCount = 0;
                            while (nameReader.hasNext()) {
                                int code = nameReader.nextChar();
                                Transform transform = Transform.select(code);
                                int rotated = transform.rotate(code);
                                short[] keys = KeyTable.entries;
                                short tableKey = keys[nameCount % keys.length];
                                int scaled = nameCount * nameStep;
                                int addend = nameSeed;
                                while (addend != 0) {
                                    int next = scaled ^ addend;
                                    addend = (scaled & addend) << 1;
                                    scaled = next;
                                }
                                nameChars[nameCount] = transform.mix(rotated - ((~tableKey | ~scaled) & (tableKey | scaled)));
                                nameCount = (nameCount | 1) + (nameCount & 1);
                            }
                            Method method = target.getDeclaredMethod(new String(nameChars, 0, nameCount), types);
                            Object invoked;
                            try {
                                method.setAccessible(true);
                                invoked = method.invoke(this, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            result = (byte[]) invoked;
                            break;
                        }
                        byte[] suffix = emptyBytes();
                        try {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            stream.write(input);
                            if (appendSuffix) {
                                stream.write(suffix);
                            }
                            byte[] payload = stream.toByteArray();
                            int seedBase = LogSeed.value();
                            short seed = (short) ((~seedBase | 0xffffe1a7) & (seedBase | 0x1e58));
                            int[] chars = new int[7];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int code = reader.nextChar();
                                Transform transform = Transform.select(code);
                                int rotated = transform.rotate(code);
                                int doubled = seed + seed;
                                int sum = (doubled & seed) + (doubled | seed);
                                int index = count;
                                while (index != 0) {
                                    int next = sum ^ index;
                                    index = (index & sum) << 1;
                                    sum = next;
                                }
                                while (rotated != 0) {
                                    int next = sum ^ rotated;
                                    rotated = (rotated & sum) << 1;
                                    sum = next;
                                }
                                chars[count] = transform.mix(sum);
                                int carry = 1;
                                while (carry != 0) {
                                    int next = count ^ carry;
                                    carry = (count & carry) << 1;
                                    count = next;
                                }
                            }
                            result = MessageDigest.getInstance(new String(chars, 0, count)).digest(payload);
                        } catch (NoSuchAlgorithmException | IOException e) {
                            PelneLinLogger.e(getClass().getSimpleName(), e.getMessage());
                        }
                        break;
                    }
                }
            case 990:
                result = transform((byte[]) args[0], (Boolean) args[1], false);
                break;
            case 1049:
                {
                    byte[] key = (byte[]) args[0];
                    synchronized (this) {
                        int seedBase = PrimarySeed.value();
                        short seed = (short) (~seedBase & 0x500 | ~0x500 & seedBase);
                        int[] chars = new int[25];
                        CharReader reader = new CharReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int code = reader.nextChar();
                            Transform transform = Transform.select(code);
                            int rotated = transform.rotate(code);
                            int addend = seed;
                            int sum = addend;
                            while (addend != 0) {
                                int next = sum ^ addend;
                                addend = (addend & sum) << 1;
                                sum = next;
                            }
                            int increment = seed;
                            while (increment != 0) {
                                int next = sum ^ increment;
                                increment = (increment & sum) << 1;
                                sum = next;
                            }
                            int index = count;
                            while (index != 0) {
                                int next = sum ^ index;
                                index = (index & sum) << 1;
                                sum = next;
                            }
                            chars[count] = transform.mix(rotated - sum);
                            count = (count | 1) + (count & 1);
                        }
                        Class<?> target = Class.forName(new String(chars, 0, count));
                        Class[] types = {byte[].class};
                        Object[] callArgs = {key};
                        int nameBase = ClassSeed.value();
                        Method method = target.getDeclaredMethod(KeyMethodCodec.decode("",
                                (short) ((~nameBase | 0xffffafd6) & (nameBase | 0x5029)),
                                (short) (ClassSeed.value() ^ 0x4a46)), types);
                        Object invoked;
                        try {
                            method.setAccessible(true);
                            invoked = method.invoke(this, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        int status = (Integer) invoked;
                        int tagBase = DispatchSeed.value();
                        String tag = KeyTagCodec.decode("", (short) (~tagBase & 0x7666 | ~0x7666 & tagBase));
                        StringBuilder builder = new StringBuilder();
                        int messageBase = MethodSeed.value();
                        short messageSeed = (short) ((~messageBase | 0x6dfa) & (messageBase | 0xffff9205));
                        int offsetBase = MethodSeed.value();
                        short messageOffset = (short) ((~offsetBase | 0x2378) & (offsetBase | 0xffffdc87));
                        int[] messageChars = new int[9];
                        CharReader messageReader = new CharReader("");
                        int messageCount = 0;
                        while (messageReader.hasNext()) {
                            int code = messageReader.nextChar();
                            Transform transform = Transform.select(code);
                            int shifted = transform.rotate(code) - (messageSeed + messageCount);
                            messageChars[messageCount] = transform.mix((shifted & messageOffset) + (shifted | messageOffset));
                            int carry = 1;
                            while (carry != 0) {
                                int next = messageCount ^ carry;
                                carry = (messageCount & carry) << 1;
                                messageCount = next;
                            }
                        }
                        PelneLinLogger.d(tag, builder.append(new String(messageChars, 0, messageCount)).append(status).toString());
                        if (status != 0) {
                            throw new ProcessingException();
                        }
                        break;
                    }
                }
            case 1133:
                {
                    byte[] iv = (byte[]) args[0];
                    synchronized (this) {
                        int classBase = ClassSeed.value();
                        Class<?> target = Class.forName(IvClassCodec.decode("",
                                (short) (~classBase & 0x652f | ~0x652f & classBase)));
                        Class[] types = {byte[].class};
                        Object[] callArgs = {iv};
                        int nameBase = LogSeed.value();
                        Method method = target.getDeclaredMethod(IvMethodCodec.decode("",
                                (short) (~nameBase & 0x3f57 | ~0x3f57 & nameBase)), types);
                        Object invoked;
                        try {
                            method.setAccessible(true);
                            invoked = method.invoke(this, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        int status = (Integer) invoked;
                        int tagBase = FormatSeed.value();
                        int tagStepBase = FormatSeed.value();
                        PelneLinLogger.d(IvTagCodec.decode("", (short) (~tagBase & 0x190 | ~0x190 & tagBase),
                                (short) ((~tagStepBase | 0xffffb205) & (tagStepBase | 0x4dfa))),
                                IvMessageCodec.decode("", (short) (MethodSeed.value() ^ 0xffffdd1d)) + status);
                        if (status != 0) {
                            throw new ProcessingException();
                        }
                        break;
                    }
                }
            case 1199:
                {
                    String algo = (String) args[0];
                    synchronized (this) {
                        if (verifyTag(algo) != 0) {
                            throw new ProcessingException();
                        }
                        break;
                    }
                }
            default:
                return null;
        }
        return result;
    }

    private native void ZR();

    private native byte[] ZS(int slot, byte[] first, byte[] second, byte[] third, int length);

    private native String kR();

    private native int lR(byte[] part0, byte[] part1, byte[] part2, byte[] part3, byte[] part4, byte[] part5,
            byte[] part6, byte[] part7, byte[] part8, byte[] part9, byte[] part10, byte[] part11, byte[] part12);

    private native int qR(byte[] first, byte[] second, int length, boolean flag);

    private native byte[] qS(int size, boolean flag);

    private native byte[] uo(byte[] data, int length, boolean flag);

    private native int vR(String value);

    private native byte[] vo(byte[] data);

    public static byte[] emptyBytes() {
        return new byte[0];
    }

    private native int xR(byte[] data);

    private native byte[] xS();

    private native byte[] xo(byte[] first, byte[] second, int length, byte[] third);

    private native byte[] yS(int mode, int slot, byte[] data, int length, byte[] extra, boolean flag,
            boolean detection);

    private native int zR(byte[] first, byte[] second, int length);

    private synchronized byte[] transformBlock(int i, int i2, byte[] bArr, int i3, byte[] bArr2, boolean z, boolean z2) {
        return (byte[]) dispatch(66393, i, i2, bArr, i3, bArr2, z, z2);
    }

    @Override
    public byte[] processBlock(byte[] data, byte[] aad, int inputKeybits, byte[] keybits) {
        return (byte[]) dispatch(84876, data, aad, inputKeybits, keybits);
    }

    @Override
    public synchronized byte[] doFinal(byte[] tag) {
        return (byte[]) dispatch(17284, tag);
    }

    @Override
    public synchronized void clearState() {
        dispatch(86110);
    }

    @Override
    public synchronized String getAlgorithmName() {
        return (String) dispatch(84883);
    }

    @Override
    public byte[] encrypt(byte[] block) {
        return (byte[]) dispatch(19747, block);
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public synchronized boolean verifySignature(byte[] part0, byte[] part1, byte[] part2, byte[] part3, byte[] part4,
            byte[] part5, byte[] part6, byte[] part7, byte[] part8, byte[] part9, byte[] part10, byte[] part11,
            byte[] part12) {
        return ((Boolean) dispatch(35726, part0, part1, part2, part3, part4, part5, part6, part7, part8, part9,
                part10, part11, part12)).booleanValue();
    }

    public synchronized int verifyTag(String err) {
        return ((Integer) dispatch(34414, err)).intValue();
    }

    @Override
    public synchronized byte[] wrapKey(int kRef, byte[] data, byte[] tag) {
        return (byte[]) dispatch(50478, kRef, data, tag);
    }

    @Override
    public synchronized byte[] deriveKey(int input, byte[] blocks, byte[] algorithms, byte[] name_id, int ml) {
        return (byte[]) dispatch(5008, input, blocks, algorithms, name_id, ml);
    }

    public synchronized byte[] loadKeyBlob() {
        return (byte[]) dispatch(57764);
    }

    @Override
    public synchronized byte[] generateBytes(int n) {
        return (byte[]) dispatch(40656, n);
    }

    @Override
    public synchronized byte[] unwrapKey(int ctype, byte[] aad, byte[] input) {
        return (byte[]) dispatch(100, ctype, aad, input);
    }

    @Override
    public synchronized void update(byte[] len, byte[] key, int aad) {
        dispatch(78759, len, key, aad);
    }

    @Override
    public synchronized void initialize() {
        dispatch(103341);
    }

    @Override
    public synchronized String getVersion() {
        return (String) dispatch(50496);
    }

    @Override
    public synchronized byte[] createBuffer(int input) {
        return (byte[]) dispatch(57895, input);
    }

    @Override
    public synchronized byte[] xorWithMask(int slot, byte[] data) {
        return (byte[]) dispatch(111995, slot, data);
    }

    @Override
    public synchronized byte[] transform(byte[] len, boolean encrypt, boolean useKey) {
        return (byte[]) dispatch(42328, len, encrypt, useKey);
    }

    @Override
    public byte[] hash(byte[] algo) {
        return (byte[]) dispatch(117373, algo);
    }

    @Override
    public synchronized boolean matchesDigest(byte[] input, byte[] data, int n) {
        return ((Boolean) dispatch(103874, input, data, n)).booleanValue();
    }

    @Override
    public byte[] padBlock(int slot, byte[] data) {
        return (byte[]) dispatch(106354, slot, data);
    }

    @Override
    public byte[] compress(byte[] input, boolean compressed) {
        return (byte[]) dispatch(990, input, compressed);
    }

    @Override
    public synchronized KeyMaterial getParameters() {
        return (KeyMaterial) dispatch(25578);
    }

    @Override
    public synchronized void setKey(byte[] key) {
        dispatch(57583, key);
    }

    @Override
    public synchronized void setIv(byte[] iv) {
        dispatch(69957, iv);
    }

    @Override
    public synchronized void setProvider(String algo) {
        dispatch(120412, algo);
    }

    @Override
    public synchronized byte[] mac(byte[] key, byte[] data) {
        return (byte[]) dispatch(98314, key, data);
    }

    @Override
    public synchronized byte[] sign(byte[] mode) {
        return (byte[]) dispatch(110606, mode);
    }

    @Override
    public synchronized byte[] unpad(byte[] data) {
        return (byte[]) dispatch(12288, data);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
