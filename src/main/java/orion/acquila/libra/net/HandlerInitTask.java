package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates the owner's {@link Handler} on a reflectively obtained {@link Looper}, installs a new
 * {@link TimeoutTask} on the owner and reflectively schedules it on that handler with
 * {@link PelneLinInfo#getL2HostResponseTimeoutMs()} as delay.
 */
public class HandlerInitTask implements Runnable {

    /**
     * Creates a new handler-init task bound to the owning {@link KernelProcessor}.
     *
     * @param kernel owning kernel processor instance
     */
    public HandlerInitTask(final KernelProcessor kernel) {
        this.owner = kernel;
    }

    @Override
    public void run() {
        try {
            KernelProcessor kernel = this.owner;

            // --- Resolve the class holding the static Looper accessor ----------------
            short classKey = (short) (OpaqueMask.value() ^ 0x7205);
            short classBias = (short) (OpaqueMask.value() ^ 0x66c1);
            int[] classCodes = new int[17];
            CharReader classReader = new CharReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int cp = classReader.nextChar();
                Transform tr = Transform.select(cp);
                classCodes[classLength] = tr.mix(classKey + classLength + tr.rotate(cp) + classBias);
                classLength++;
            }
            Class<?> looperSource = a_2.k(classCodes, 0, classLength);

            // --- Resolve and call the static no-arg method returning the Looper -------
            short methodKey = (short) (OpaqueShift.value() ^ 0x5e57);
            int[] methodCodes = new int[13];
            CharReader methodReader = new CharReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int cp = methodReader.nextChar();
                Transform tr = Transform.select(cp);
                int rotated = tr.rotate(cp);
                short[] table = OpaqueTable.values;
                short tableKey = table[methodLength % table.length];
                methodCodes[methodLength] = tr.mix(((methodKey + methodKey + methodLength) ^ tableKey) + rotated);
                methodLength++;
            }
            Method looperGetter = a_2.q(methodCodes, 0, methodLength, looperSource, null);
            Object looperResult;
            try {
                looperGetter.setAccessible(true);
                looperResult = looperGetter.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Looper looper = (Looper) looperResult;

            // --- Install handler and timeout task on the owner ------------------------
            KernelProcessor.setHandler(kernel, new Handler(looper));
            KernelProcessor.setTimeoutTask(this.owner, new TimeoutTask(this));
            Handler handler = KernelProcessor.getHandler(this.owner);
            Runnable timeoutTask = KernelProcessor.getTimeoutTask(this.owner);

            // --- Obtain timeout interval in milliseconds (returns long) ---------------
            long timeoutMs = PelneLinInfo.getL2HostResponseTimeoutMs();

            // --- Resolve the class declaring the scheduling method --------------------
            int handlerSeed = OpaqueKey.value();
            short handlerKey = (short) (handlerSeed ^ 0x4433);
            int[] handlerCodes = new int[18];
            CharReader handlerReader = new CharReader("");
            int handlerLength = 0;
            while (handlerReader.hasNext()) {
                int cp = handlerReader.nextChar();
                Transform tr = Transform.select(cp);
                int rotated = tr.rotate(cp);
                handlerCodes[handlerLength] = tr.mix(rotated - (handlerKey + handlerKey + handlerKey + handlerLength));
                handlerLength++;
            }
            Class<?> targetClass = a_2.k(handlerCodes, 0, handlerLength);

            // --- Resolve the first parameter type of the scheduling method ------------
            short argKey = (short) (OpaqueSalt.value() ^ 0x1d70);
            short argStep = (short) (OpaqueSalt.value() ^ 0x5aa7);
            int[] argCodes = new int[18];
            CharReader argReader = new CharReader("");
            int argLength = 0;
            while (argReader.hasNext()) {
                int cp = argReader.nextChar();
                Transform tr = Transform.select(cp);
                int rotated = tr.rotate(cp);
                argCodes[argLength] = tr.mix(((argLength * argStep) ^ argKey) + rotated);
                argLength++;
            }
            final Class<?>[] paramTypes = new Class<?>[] { a_2.k(argCodes, 0, argLength), long.class };
            final Object[] postArgs = new Object[] { timeoutTask, timeoutMs };

            // --- Resolve the scheduling method name and invoke it on the handler ------
            short nameKey = (short) (OpaqueMask.value() ^ 0x5f77);
            int[] nameCodes = new int[11];
            CharReader nameReader = new CharReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int cp = nameReader.nextChar();
                Transform tr = Transform.select(cp);
                int rotated = tr.rotate(cp);
                nameCodes[nameLength] = tr.mix(nameKey + nameKey + nameLength + rotated);
                nameLength++;
            }
            final Method targetMethod = targetClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
            try {
                targetMethod.setAccessible(true);
                targetMethod.invoke(handler, postArgs);
            } catch (InvocationTargetException ex) {
                // Unwrap the real failure.
                throw ex.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Reference to the owning kernel processor whose handler is initialized. */
    final KernelProcessor owner;
}
