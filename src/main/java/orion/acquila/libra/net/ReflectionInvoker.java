/*
 * Calls a single-argument method by reflection on an Android Context and returns its Boolean
 * result, and also decodes keyed character strings. callBooleanMethod passes a fixed opcode to
 * dispatch, and the switch picks a branch by the opcode's remainder. That branch rebuilds a type
 * and a method name character by character from seeded keys. It looks the method up with one
 * parameter type and invokes it on the context with the given string, so exceptions thrown inside
 * that method reach the caller unwrapped.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionInvoker {
    public static Object dispatch(int opCode, Object... args) throws Throwable {
        // The branch is chosen by the remainder of opCode against a key read from OpcodeKey, so
        // opcodes that land outside the handled case fall through and return null.
        switch (opCode % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 2: {
                Context context = (Context) args[0];
                String argument = (String) args[1];
                short key;
                {
                    int seed = SeedMixer.nextInt();
                    key = (short) (seed ^ 0xae4);
                }
                int[] chars = new int[23];
                CharReader reader = new CharReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int c = reader.nextChar();
                    Transform tr = Transform.select(c);
                    int v = tr.rotate(c);
                    // Each character is rotated by the Transform chosen for it, then reduced by
                    // twice the key plus its index; for key 5 at index 3 the subtrahend is 13.
                    chars[i] = tr.mix(v - (key + key + i));
                    i++;
                }
                // Target class and method name are decoded at runtime
                Class<?> type = a_2.k(chars, 0, i);
                // The lookup takes exactly one parameter, whose type is loaded by name, so the
                // target method must declare that single parameter.
                Class[] parameterTypes = {Class.forName(NameDecoder.decode("",
                        (short) (KeySlotTable.getHashSeedInt() ^ 0xffff8677),
                        (short) (KeySlotTable.getHashSeedInt() ^ 0xffffaa11)))};
                Object[] objects = {argument};
                short key2;
                {
                    int seed = KeySlotTable.getHashSeedInt();
                    key2 = (short) ~(seed ^ 0x3e99);
                }
                int[] nameChars = new int[23];
                CharReader nameReader = new CharReader("");
                int n = 0;
                while (nameReader.hasNext()) {
                    int c = nameReader.nextChar();
                    Transform tr = Transform.select(c);
                    int v = tr.rotate(c);
                    short shift = KeyTable.values[n % KeyTable.values.length];
                    // The method name uses a different mix: a table shift, taken cyclically by
                    // index, is xored with twice key2 plus the index and added to the rotated
                    // character.
                    nameChars[n] = tr.mix((shift ^ (key2 + key2 + n)) + v);
                    n++;
                }
                Method m = type.getMethod(new String(nameChars, 0, n), parameterTypes);
                try {
                    m.setAccessible(true);
                    // The context is the receiver and the string is the one argument; the returned
                    // object is cast to Boolean.
                    return (Boolean) m.invoke(context, objects);
                } catch (InvocationTargetException e) {
                    // Unwrapping the cause lets callers catch the invoked method's own exception
                    // rather than the reflection wrapper.
                    throw e.getCause();
                }
            }
            default:
                break;
        }
        return null;
    }

    public static boolean callBooleanMethod(Context context, String argument)
            throws Throwable {
        return (Boolean) dispatch(111841, context, argument);
    }

    /**
     * For each index i the value (i * step) xor key is added to the rotated character before
     * mixing; with step 2 and key 5 at index 3 that is 6 xor 5 = 3.
     */
    public static String decode(String text, short key, short step) {
        int[] chars = new int[text.length()];
        CharReader r = new CharReader(text);
        int i = 0;
        while (r.hasNext()) {
            int c = r.nextChar();
            Transform tr = Transform.select(c);
            int v = tr.rotate(c);
            int mixed = i * step;
            chars[i] = tr.mix((mixed ^ key) + v);
            i++;
        }
        return new String(chars, 0, i);
    }


    /** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
    public static String decodeString(String text, short key, short step) {
        return text;
    }
}
