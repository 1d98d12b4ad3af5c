/*
 * Receives kernel callbacks as an ErrorReporter2 and turns each one into state changes on the
 * PelneLinController2 it wraps. onError, onResult and onFailure forward their arguments with fixed
 * operation numbers to handle, whose remainder modulo a value from OpcodeBase selects a branch by
 * argument shape: an error code with a message aborts, a result with a CardState handles an
 * outcome or an entered PIN, and three kernel error values report a failure. The abort, PIN and
 * failure paths close an open PIN app and tell the native kernel its new state. They do this by
 * calling a one-int method on a class whose names are built from coded strings, then notify the
 * shared instance's internal input listener. Any throwable, checked or not, leaves handle through
 * sneakyThrow.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.enums.SCAType;
import com.pelriren.pelnelin.kernel.L2KernelNative2Java;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KernelController implements ErrorReporter2 {

    /**
     * Owner whose static accessors hold the kernel, PIN app and transaction state that every
     * branch reads and changes.
     */
    final PelneLinController2 controller;

    public KernelController(PelneLinController2 controller) {
        this.controller = controller;
    }

    /**
     * Remainder 71 takes (InternalErrorCodes, String), 90 takes (Object, CardState) and 101 takes
     * (Integer, Integer, String); any other remainder does nothing and returns null. Arguments are
     * cast without checks, so a wrong shape throws ClassCastException, which is rethrown.
     */
    private Object handle(int operation, Object... args) {
        try {
            int opcode = operation % (OpcodeBase.value() ^ 0x3ab574e5);
            if (opcode != 71) {
                if (opcode != 90) {
                    if (opcode != 101) {
                        return null;
                    }
                    int kernelErrorCode = (Integer) args[0];
                    int kernelErrorSubCode = (Integer) args[1];
                    String kernelErrorMsg = (String) args[2];
                    // Failure path: marks the kernel stopped, closes the PIN app when a listener
                    // exists and the app is open, and clears pending input, all before the error
                    // is reported.
                    PelneLinController2.setKernelRunning(controller, false);
                    if (PelneLinController2.getPinAppListener(controller) != null && PelneLinController2.isPinAppOpen(controller)) {
                        PelneLinController2.getPinAppListener(controller).onPinAppClosed();
                    }
                    // Cleared even when no listener was told, so the open flag is false after this
                    // branch whatever the listener state.
                    PelneLinController2.setPinAppOpen(controller, false);
                    PelneLinController2.clearPendingInput(controller);
                    // These subcodes require the kernel to be restarted
                    if (kernelErrorSubCode == PelneLinController2.reinitSubCode ||
                            kernelErrorSubCode == PelneLinController2.resetSubCode ||
                            kernelErrorSubCode == PelneLinController2.getVersion()) {
                        // Only ever sets the restarting flag; a subcode outside these three leaves
                        // it as it was.
                        PelneLinController2.setKernelRestarting(controller, true);
                    }

                    // Every kernel failure is reported as E122, with the kernel's own code,
                    // subcode and message kept as internal fields.
                    PelneLinError error = new PelneLinError();
                    error.setErrorCode(InternalErrorCodes.E122);
                    error.setInternalErrorCode(kernelErrorCode);
                    error.setInternalErrorSubCode(kernelErrorSubCode);
                    error.setInternalErrorMessage(kernelErrorMsg);
                    PelneLinController2.reportError(controller, error);

                    L2KernelNative2Java nativeKernel = PelneLinController2.getKernelBridge(controller).getKernel();
                    // RESET is sent only for resetSubCode; every other subcode, including
                    // reinitSubCode and the version match, sends RESTART.
                    int ordinal = (kernelErrorSubCode == PelneLinController2.resetSubCode ? KernelState.RESET : KernelState.RESTART).ordinal();
                    // Decode the kernel class and method names, then pass the new state reflectively
                    int classSeed = RandomSource.getSeedInt();
                    // A seed XORed with a constant; together with the position it forms the
                    // per-character offset.
                    short classBase = (short) (~classSeed & 0x7198 | ~0x7198 & classSeed);
                    int[] classChars = new int[46];
                    CodePointReader classReader = new CodePointReader("");
                    int classLength = 0;
                    // Builds the kernel class name. Each character is the decoded value minus
                    // (table entry XOR (classBase + position)), where the table entry is chosen by
                    // position modulo the table length; at most 46 characters fit.
                    while (classReader.hasNext()) {
                        int codePoint = classReader.next();
                        CharTransform transform = CharTransform.forCodePoint(codePoint);
                        int value = transform.decode(codePoint);
                        short[] table = KeyTable.values;
                        short tableKey = table[classLength % table.length];
                        int offset = classBase + classLength;
                        classChars[classLength] = transform.encode(value - (~tableKey & offset | ~offset & tableKey));
                        int increment = 1;
                        while (increment != 0) {
                            int sum = classLength ^ increment;
                            increment = (classLength & increment) << 1;
                            classLength = sum;
                        }
                    }
                    Class kernelClass = a_2.k(classChars, 0, classLength);
                    // The target method takes one int, the state ordinal, so reordering the
                    // KernelState constants changes what the kernel receives.
                    Class[] parameterTypes = {int.class};
                    Object[] arguments = {ordinal};
                    short methodKey = (short) (SaltSource.value() ^ 0x4723);
                    int[] methodChars = new int[12];
                    CodePointReader methodReader = new CodePointReader("");
                    int methodLength = 0;
                    // Builds the method name, each character being the decoded value minus
                    // (position XOR methodKey); at most 12 characters fit.
                    while (methodReader.hasNext()) {
                        int codePoint = methodReader.next();
                        CharTransform transform = CharTransform.forCodePoint(codePoint);
                        methodChars[methodLength] = transform.encode(transform.decode(codePoint) - (~methodLength & methodKey | ~methodKey & methodLength));
                        methodLength++;
                    }
                    // getMethod finds only public methods, inherited ones included. It throws
                    // NoSuchMethodException when the built name or the int signature does not
                    // match, and that exception leaves through sneakyThrow.
                    Method method = kernelClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(nativeKernel, arguments);
                    } catch (InvocationTargetException e) {
                        // Unwraps the exception thrown inside the kernel method, so callers see
                        // the original throwable rather than the reflection wrapper.
                        throw e.getCause();
                    }

                    // When PIN strong authentication is required the input ends as timed out or
                    // cancelled; otherwise it ends as completed.
                    if (PelneLinController2.isScaRequired(controller) && PelneLinController2.getScaType(controller) == SCAType.PIN) {
                        PelneLinController2.getSharedInstance().getInternalInputListener().onTimeoutOrCancelled();
                    } else {
                        PelneLinController2.getSharedInstance().getInternalInputListener().onInputCompleted();
                    }
                } else {
                    // Result path: result is read only for PIN_ENTERED, where it must be a
                    // PinData.
                    Object result = args[0];
                    CardState cardState = (CardState) args[1];
                    switch (cardState) {
                        case OUTCOME: {
                            // Requires a current transaction. Its timestamp, the stored outcome
                            // and the resolved transaction service go to processOutcome.
                            PelneLinController2.processOutcome(controller,
                                    PelneLinController2.getCurrentTransaction(controller).getTimestamp(),
                                    PelneLinController2.getOutcome(controller),
                                    PelneLinController2.resolveTransactionService(controller));
                            break;
                        }
                        case PIN_ENTERED: {
                            // The same PIN app close as on the other paths, done before the PIN
                            // data is applied.
                            if (PelneLinController2.getPinAppListener(controller) != null && PelneLinController2.isPinAppOpen(controller)) {
                                PelneLinController2.getPinAppListener(controller).onPinAppClosed();
                            }
                            PelneLinController2.setPinAppOpen(controller, false);
                            // Applies the PIN data to the instance returned by getInstance(), then
                            // records that it was applied.
                            PelneLinController2.applyPinData(PelneLinController2.getInstance(), (PinData) result);
                            PelneLinController2.setPinDataApplied(controller, true);
                            L2KernelNative2Java nativeKernel = PelneLinController2.getKernelBridge(controller).getKernel();
                            int ordinal = KernelState.PIN_ENTERED.ordinal();
                            int classSeed = ShiftSource.value();
                            // ~s & ~K | K & s is the complement of s XOR K.
                            short classBase = (short) (~classSeed & ~0x12c2 | 0x12c2 & classSeed);
                            int[] classChars = new int[46];
                            CodePointReader classReader = new CodePointReader("");
                            int classLength = 0;
                            while (classReader.hasNext()) {
                                int codePoint = classReader.next();
                                CharTransform transform = CharTransform.forCodePoint(codePoint);
                                int value = transform.decode(codePoint);
                                short[] table = KeyTable.values;
                                // XOR binds below +, so this is the table entry XOR (2 * classBase
                                // + position), and the loop below adds the decoded value to it.
                                // For table entry 0, classBase 1 and position 2 the offset is 4.
                                int total = table[classLength % table.length] ^ classBase + classBase + classLength;
                                while (value != 0) {
                                    int sum = total ^ value;
                                    value = (value & total) << 1;
                                    total = sum;
                                }
                                classChars[classLength] = transform.encode(total);
                                // (n | 1) + (n & 1) is n + 1.
                                classLength = (classLength | 1) + (classLength & 1);
                            }
                            Class kernelClass = a_2.k(classChars, 0, classLength);
                            Class[] parameterTypes = {int.class};
                            Object[] arguments = {ordinal};
                            int methodSeed = ShiftSource.value();
                            // (~s | K) & (s | ~K), with 0xfffff9d6 the complement of 0x629, is the
                            // complement of s XOR K.
                            short methodKey = (short) ((~methodSeed | 0x629) & (methodSeed | 0xfffff9d6));
                            int[] methodChars = new int[12];
                            CodePointReader methodReader = new CodePointReader("");
                            int methodLength = 0;
                            while (methodReader.hasNext()) {
                                int codePoint = methodReader.next();
                                CharTransform transform = CharTransform.forCodePoint(codePoint);
                                int value = transform.decode(codePoint);
                                // The two carry loops leave total at three times methodKey: key 2
                                // gives 2 + 2 = 4, then 4 + 2 = 6.
                                int carry = methodKey;
                                int total = carry;
                                while (carry != 0) {
                                    int sum = total ^ carry;
                                    carry = (carry & total) << 1;
                                    total = sum;
                                }
                                int addend = methodKey;
                                while (addend != 0) {
                                    int sum = total ^ addend;
                                    addend = (addend & total) << 1;
                                    total = sum;
                                }
                                methodChars[methodLength] = a_2.A(total & methodLength, total | methodLength, value, transform);
                                methodLength++;
                            }
                            Method method = kernelClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
                            try {
                                method.setAccessible(true);
                                method.invoke(nativeKernel, arguments);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            // Unlike the failure path, entering a PIN always ends the input as
                            // completed once the kernel call returns.
                            PelneLinController2.getSharedInstance().getInternalInputListener().onInputCompleted();
                            break;
                        }
                        // Any other CardState is ignored.
                        default:
                            break;
                    }
                }
            } else {
                // Abort path: unlike the failure path, it also sets the aborted flag and reports
                // the caller's own error code.
                InternalErrorCodes errorCode = (InternalErrorCodes) args[0];
                String errorMsg = (String) args[1];
                PelneLinController2.setKernelRunning(controller, false);
                PelneLinController2.setKernelAborted(controller, true);
                if (PelneLinController2.getPinAppListener(controller) != null && PelneLinController2.isPinAppOpen(controller)) {
                    PelneLinController2.getPinAppListener(controller).onPinAppClosed();
                }
                PelneLinController2.setPinAppOpen(controller, false);
                PelneLinController2.clearPendingInput(controller);

                PelneLinError error = new PelneLinError();
                error.setErrorCode(errorCode);
                error.setInternalErrorMessage(errorMsg);
                PelneLinController2.reportError(controller, error);

                L2KernelNative2Java nativeKernel = PelneLinController2.getKernelBridge(controller).getKernel();
                // ABORT is sent to the kernel whatever error code arrived.
                int ordinal = KernelState.ABORT.ordinal();
                int classSeed = SeedSource.intSeed();
                // (~s | ~K) & (s | K), with 0xffff9487 the complement of 0x6b78, is s XOR K.
                short classKey = (short) ((~classSeed | 0xffff9487) & (classSeed | 0x6b78));
                int[] classChars = new int[46];
                CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    int codePoint = classReader.next();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    int value = transform.decode(codePoint);
                    // The carry loop doubles classKey before it is combined with the position.
                    int carry = classKey;
                    int total = carry;
                    while (carry != 0) {
                        int sum = total ^ carry;
                        carry = (carry & total) << 1;
                        total = sum;
                    }
                    classChars[classLength] = a_2.A(total, classLength, value, transform);
                    int increment = 1;
                    while (increment != 0) {
                        int sum = classLength ^ increment;
                        increment = (classLength & increment) << 1;
                        classLength = sum;
                    }
                }
                Class kernelClass = a_2.k(classChars, 0, classLength);
                Class[] parameterTypes = {int.class};
                Object[] arguments = {ordinal};
                short methodBase = (short) (SeedSource.intSeed() ^ 0x7545);
                short methodMask = (short) (SeedSource.intSeed() ^ 0x7cd9);
                int[] methodChars = new int[12];
                CodePointReader methodReader = new CodePointReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    int codePoint = methodReader.next();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    int value = transform.decode(codePoint);
                    // total becomes methodBase + position, then the decoded value is added, and
                    // methodMask is added through (a & b) + (a | b), which equals a + b: for
                    // shifted 5 and mask 3 it is 1 + 7 = 8.
                    int total = methodBase;
                    int position = methodLength;
                    while (position != 0) {
                        int sum = total ^ position;
                        position = (total & position) << 1;
                        total = sum;
                    }
                    int shifted = total + value;
                    methodChars[methodLength] = transform.encode((shifted & methodMask) + (shifted | methodMask));
                    methodLength = (methodLength | 1) + (methodLength & 1);
                }
                Method method = kernelClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(nativeKernel, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                // Input is completed only when a transaction exists and is not yet completed, so
                // an abort after completion does not signal it again.
                if (PelneLinController2.getCurrentTransaction(controller) != null && !PelneLinController2.getCurrentTransaction(controller).isCompleted()) {
                    PelneLinController2.getSharedInstance().getInternalInputListener().onInputCompleted();
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(InternalErrorCodes errorCode, String errorMsg) {
        // Passes the error in the (code, message) shape that the abort branch reads.
        handle(25880, errorCode, errorMsg);
    }

    /**
     * Exposes handle to any operation number; the arguments must match the shape of the branch
     * that gets selected.
     */
    public Object dispatch(int operation, Object... args) {
        return handle(operation, args);
    }

    @Override
    public void onResult(Object result, CardState cardState) {
        // Passes (result, cardState) in the order the result branch reads them.
        handle(91036, result, cardState);
    }

    @Override
    public void onFailure(int kernelErrorCode, int kernelErrorSubCode, String kernelErrorMsg) {
        // Passes the three kernel values in the (Integer, Integer, String) order the failure
        // branch casts them.
        handle(57864, kernelErrorCode, kernelErrorSubCode, kernelErrorMsg);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is. The RuntimeException return
        // type lets callers write throw sneakyThrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
