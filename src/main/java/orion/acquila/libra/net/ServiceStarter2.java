/*
 * Runs a startup sequence on its own thread when the passed code, taken modulo a divisor read from
 * SeedMixer, equals 991. It initializes a CipherEngine, starts a DatabaseClearTask on a new thread
 * and deletes the RSA key pair. Any Exception from these steps is logged rather than propagated.
 * It then invokes a reflectively resolved method on a new ExceptionPool and throws the object that
 * method returns.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServiceStarter2 implements Runnable {

    @Override
    public void run() {
        startServices(111601);
    }

    private Object startServices(int placeholderCount, Object... args) {
        try {
            int operation = placeholderCount % (SeedMixer.nextInt() ^ 0x3AB574E5);
            if (operation != 991) {
                return null;
            }

            // All three steps share one try block. If initialize throws, the clear task is not
            // started and the key pair is not deleted.
            try {
                new orion.acquila.libra.nk.CipherEngine().initialize();

                // The clear task runs alongside the rest of this method and is not waited for.
                new Thread(new DatabaseClearTask(this)).start();

                RsaKeyManager keyMgr = new RsaKeyManager(PelneLinController.appContext);
                keyMgr.deleteKeyPair();
            } catch (Exception initErr) {
                PelneLinLogger.logStackTrace(initErr, true);
            }

            ExceptionPool crashRef = new ExceptionPool();
            short classKey = (short) (RandomSource.getSeedInt() ^ 0x7649);

            // Decode the owner class name and load the class
            int[] className = new int[25];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                Transform transform = Transform.select(codePoint);
                className[classLength] = transform.toCodePoint(classKey + classKey + classLength + transform.rotate(codePoint));
                classLength++;
            }
            Class ownerClass = a_2.k(className, 0, classLength);
            short methodKey = (short) (SecureRandomSource.randomInt() ^ 0x3927);
            short methodOffset = (short) (SecureRandomSource.randomInt() ^ 0x29E9);

            // Decode the method name and resolve it on the owner class
            int[] methodName = new int[2];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                Transform transform = Transform.select(codePoint);
                // Each code point is the rotated input minus the key and the index, plus the
                // offset.
                methodName[methodLength] = transform.toCodePoint(transform.rotate(codePoint) - (methodKey + methodLength) + methodOffset);
                methodLength++;
            }
            Method method = a_2.y(methodName, 0, methodLength, ownerClass, null);
            Object result;
            try {
                method.setAccessible(true);
                // Exceptions thrown by the invoked method are unwrapped from
                // InvocationTargetException and rethrown as they are.
                result = method.invoke(crashRef, (Object[]) null);
            } catch (InvocationTargetException wrapper) {
                throw wrapper.getCause();
            }
            // Once past the code check, the method never returns normally: it ends by throwing
            // either the invoked method's result or an exception.
            throw (RuntimeException) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int placeholderCount, Object... args) {
        return startServices(placeholderCount, args);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
