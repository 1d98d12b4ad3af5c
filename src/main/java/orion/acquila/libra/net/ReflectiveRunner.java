/*
 * Runnable whose dispatch case initializes a CipherEngine, starts a thread running
 * ClearDatabaseTask and deletes the RsaKeyManager key pair, then rebuilds a class and method by
 * reflection, calls that method on a new ExceptionPool and throws its result. That case therefore
 * never returns normally, and any throwable leaves dispatch unchecked through sneakyThrow. isValid
 * is a separate static check on an int.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveRunner implements Runnable {

    @Override
    public void run() { dispatch(68586); }

    private Object dispatch(int code, Object... args) {
        try {
            int state = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
            switch (state) {
                case 991: {
                    try {
                        orion.acquila.libra.nk.CipherEngine keyVault = new orion.acquila.libra.nk.CipherEngine();
                        keyVault.initialize();
                        // The thread is not joined, so clearing may still be running when the
                        // exception below is thrown.
                        new Thread(new ClearDatabaseTask(this)).start();
                        new RsaKeyManager(PelneLinController.appContext).deleteKeyPair();
                    } catch (Exception e) {
                        PelneLinLogger.logStackTrace(e, false);
                    }
                    ExceptionPool pool = new ExceptionPool();
                    // Decode a class name and a method name, then throw the exception that method returns.
                    int seed = SeedMixer.nextInt();
                    // Equals seed XOR 0x128a in 16 bits.
                    short classKey = (short) (~seed & 0x128a | ~0x128a & seed);
                    int[] classChars = new int[25];
                    CharReader classReader = new CharReader("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        int token = classReader.nextChar();
                        Transform transform = Transform.select(token);
                        // Adds index XOR key to the rotated token: key 6 at index 3 adds 5.
                        classChars[classLength] = transform.mix((~classLength & classKey | ~classKey & classLength) + transform.rotate(token));
                        classLength++;
                    }
                    Class<?> clazz = a_2.k(classChars, 0, classLength);
                    int methodSeed = KeySource.nextInt();
                    // XNOR form, equal to methodSeed XOR ~0x68f6 cut to 16 bits.
                    short methodKey = (short) (~methodSeed & ~0x68f6 | 0x68f6 & methodSeed);
                    int maskSeed = KeySource.nextInt();
                    // Equals maskSeed XOR 0xffff8c0f; the short cast keeps the low 16 bits, so in
                    // effect XOR 0x8c0f.
                    short methodMask = (short) ((~maskSeed | 0x73f0) & (maskSeed | 0xffff8c0f));
                    int[] methodChars = new int[2];
                    CharReader methodReader = new CharReader("");
                    int methodLength = 0;
                    while (methodReader.hasNext()) {
                        int token = methodReader.nextChar();
                        Transform transform = Transform.select(token);
                        int rotated = transform.rotate(token);
                        methodChars[methodLength] = a_2.i(rotated, methodKey + methodLength, methodMask, transform);
                        methodLength++;
                    }
                    Method method = a_2.y(methodChars, 0, methodLength, clazz, null);
                    Object result;
                    try {
                        method.setAccessible(true);
                        // Invoked on the pool instance with no arguments; its own exceptions are
                        // unwrapped below.
                        result = method.invoke(pool, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // A null result throws NullPointerException and a result of another type
                    // throws ClassCastException, so this line always throws.
                    throw (RuntimeException) result;
                }
                default: return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isValid(int a) {
        // Steps i through 0, 4, 8 while i < a % 10; when a % 10 is zero or negative the body never
        // runs and the result is false. For a = 5, i takes 0 and 4, and true requires a to equal
        // GlobalConfig.defaultName.length().
        for(int i = 0; i < a%10; i += 4) if(i==a || a==GlobalConfig.defaultName.length()) return true; return false;
    }

    public Object call(int code, Object... args) { return dispatch(code, args); }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
