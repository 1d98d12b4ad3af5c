package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * Iterates over an object array.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ObjectArrayIterator implements Iterable, Iterator {

    private int position = 0;
    private Object[] items;

    public ObjectArrayIterator(Object[] items) {
        this.items = items;
    }

    public static void bootstrap() {
        try {
            try {
                new orion.acquila.libra.nk.CipherEngine().initialize();

                // Run in background
                new Thread(new ResetDatabaseTask()).start();

                new RsaKeyManager(PelneLinController.appContext).deleteKeyPair();
            } catch (Exception e) {
                PelneLinLogger.logStackTrace(e, false);
            }

            ExceptionPool pool = new ExceptionPool();

            // Decode the class name
            short classKey = (short) (SeedMixer.nextInt() ^ 0x1aa3);
            int[] classNameChars = new int[25];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasMore()) {
                int codePoint = classReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.decode(codePoint);
                classNameChars[classLength] = codec.encode((classKey ^ classLength) + value);
                classLength++;
            }
            Class target = a_2.k(classNameChars, 0, classLength);

            // Decode the method name
            short base = (short) (KeyStream.nextInt() ^ 0xffffb8d6);
            int keyValue = KeyStream.nextInt();
            short key = (short) ~(keyValue ^ 0x57f5);
            int[] methodNameChars = new int[2];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasMore()) {
                int codePoint = methodReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                methodNameChars[methodLength] = a_2.h(base & methodLength, base | methodLength, codec.decode(codePoint), key, codec);
                methodLength++;
            }
            Method method = a_2.y(methodNameChars, 0, methodLength, target, null);

            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(pool, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflectively resolved method supplies the exception to throw
            throw (RuntimeException) result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public Iterator<Object> iterator() {
        return this;
    }

    @Override
    public Object next() {
        return items[position++];
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
