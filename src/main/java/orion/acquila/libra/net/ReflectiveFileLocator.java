package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflectively looks up a class and a no-argument method by decoded names and
 * calls that method on the given context.
 */
public final class ReflectiveFileLocator {

    /**
     * Invokes the decoded context method and returns its {@code File} result.
     *
     * @param context the context to query
     * @return the file returned by the invoked method
     * @throws Throwable if the underlying reflective call throws
     */
    public static File resolveFile(Context context) throws Throwable {
        return (File) dispatch(120443, context);
    }

    public static Object dispatch(int opId, Object... args) throws Throwable {
        int key = opId % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (key != 1) return null;

        Context ctx = (Context) args[0];
        int classSeed = SeedProvider.intSeed();
        short l0 = (short) ((~classSeed | 0x555c) & (classSeed | 0xffffaaa3));
        int[] classChars = new int[23];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            classChars[classLength] = mapper.fromIndex(((l0 | classLength) & (~l0 | ~classLength)) + mapper.toIndex(codePoint));
            classLength = (classLength | 1) + (classLength & 1);
        }
        Class<?> ctxClass = a_2.k(classChars, 0, classLength);
        int offsetSeed = KeySource.value();
        short methodOffset = (short) ((~offsetSeed | 0xfffff695) & (offsetSeed | 0x96a));
        int stepSeed = KeySource.value();
        short l1 = (short) (~stepSeed & 0x2b7c | ~0x2b7c & stepSeed);
        int[] methodChars = new int[19];
        CodePointReader methodReader = new CodePointReader("");
        int methodLength = 0;
        while (methodReader.hasNext()) {
            int codePoint = methodReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            // offset = methodOffset + methodLength, added without the + operator
            int offset = methodOffset;
            int carry = methodLength;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (carry & offset) << 1;
                offset = sum;
            }
            methodChars[methodLength] = a_2.i(index, offset, l1, mapper);
            methodLength++;
        }
        Method method = a_2.y(methodChars, 0, methodLength, ctxClass, null);
        try {
            method.setAccessible(true);
            return (File) method.invoke(ctx, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
