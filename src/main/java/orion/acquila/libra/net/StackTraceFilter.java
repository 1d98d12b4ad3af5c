/*
 * Formats and trims stack traces. stackTraceToString renders a throwable's full trace as text,
 * unless an UnknownHostException appears anywhere in its cause chain. filterStack drops the
 * leading frames up to the last frame whose reflectively fetched name starts with the
 * PelneLinService package or a caller-given prefix, then caps how many frames remain. Any failure
 * during that lookup is rethrown unchecked.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.PelneLinService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.Arrays;

public class StackTraceFilter {
    /**
     * Package of PelneLinService including the trailing dot; a class a.b.C gives a.b., which
     * matches classes in that package and its subpackages.
     */
    private static final String pelneLinPackagePrefix;

    static {
        String className = PelneLinService.class.getName();
        pelneLinPackagePrefix = className.substring(0, className.lastIndexOf('.') + 1);
    }

    // Returns the stack trace as text, or an empty string for null or when an UnknownHostException is in the cause chain
    public static String stackTraceToString(Throwable throwable) {
        if (throwable != null) {
            Throwable currentThrowable = throwable;
            while (true) {
                if (currentThrowable != null) {
                    if (currentThrowable instanceof UnknownHostException) return "";


                    currentThrowable = currentThrowable.getCause();
                } else {
                    break;
                }
            }

        } else {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // Writes the trace, including causes and suppressed exceptions, into the in-memory buffer.
        throwable.printStackTrace(printWriter);
        // Flushing pushes any buffered text into stringWriter before it is read.
        printWriter.flush();
        return stringWriter.toString();
    }

    // Drops the leading frames up to the SDK's or the given prefix's frames, then limits the depth
    public static StackTraceElement[] filterStack(
            StackTraceElement[] fullStack,
            String appPackagePrefix,
            int maxDepth
    ) {
        StackTraceElement[] trimmedStack =
                skipFramesUntil(fullStack, appPackagePrefix);

        // Trimming comes before capping, so maxDepth counts frames after the skipped part. With 20
        // frames, a last match at index 4 and maxDepth 10, the result is frames 5 through 14.
        return limitFrames(trimmedStack, maxDepth);
    }

    // Skips everything up to and including the last frame that matches the SDK package or the given prefix
    private static StackTraceElement[] skipFramesUntil(
            StackTraceElement[] stack,
            String appPackagePrefix
    ) {
        // Stays 0 when no frame matches, so the whole stack is kept.
        int startIndex = 0;

        try {
            // Search from the end of the stack
            for (int i = stack.length - 1; i >= 0; i--) {
                // Scanning backwards means the first match found is the one closest to the end of
                // the stack.
                StackTraceElement frame = stack[i];
                // The mask is recomputed for every frame, and both names are rebuilt on each pass.
                short maskOffset = (short) (SecureRandomSource.randomInt() ^ 0x3a16);

                int[] classNameChars = new int[27];
                CodePointReader classNameReader = new CodePointReader("");
                int classNameLength = 0;
                while (classNameReader.hasNext()) {
                    int codePoint = classNameReader.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    int value = shifter.toValue(codePoint);
                    short[] table = KeyTable.table;
                    short xorKey = table[classNameLength % table.length];
                    int position = maskOffset + maskOffset + classNameLength;
                    // Each character adds (table entry XOR (2 * mask + index)), and the table
                    // entry cycles with the index; mask 1, index 0 and entry 6 add 4.
                    classNameChars[classNameLength] = shifter.fromValue((xorKey ^ position) + value);
                    classNameLength++;
                }
                Class frameClass = a_2.k(classNameChars, 0, classNameLength);

                short methodKey = (short) (RandomSource.getSeedInt() ^ 0x3294);
                int doubledKey = methodKey + methodKey;
                int[] methodNameChars = new int[12];
                CodePointReader methodNameReader = new CodePointReader("");
                int methodNameLength = 0;
                while (methodNameReader.hasNext()) {
                    int codePoint = methodNameReader.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    int value = shifter.toValue(codePoint);
                    methodNameChars[methodNameLength] = a_2.B(doubledKey & methodKey, doubledKey | methodKey, methodNameLength, value, shifter);
                    methodNameLength++;
                }
                Method method = a_2.y(methodNameChars, 0, methodNameLength, frameClass, null);
                Object result;
                try {
                    method.setAccessible(true);
                    // The looked-up method is called on the frame with no arguments, and its
                    // result is cast to String below.
                    result = method.invoke(frame, (Object[]) null);
                } catch (InvocationTargetException e) {
                    // Surfaces the exception thrown inside the invoked method instead of the
                    // reflection wrapper.
                    throw e.getCause();
                }

                String frameName = (String) result;
                // A null appPackagePrefix disables the second test, so only the PelneLinService
                // package can match.
                if (frameName.startsWith(pelneLinPackagePrefix) || (appPackagePrefix != null && frameName.startsWith(appPackagePrefix))) {
                    // Starting one past the match drops the matched frame as well.
                    startIndex = i + 1;
                    break;
                }
            }
        } catch (Throwable t) {
            // Lets checked exceptions from the lookup escape without a throws clause; the throw
            // keyword only marks that this path never completes normally.
            throw sneakyThrow(t);
        }

        // Returns an empty array when the matched frame is the last one in the stack.
        return Arrays.copyOfRange(stack, startIndex, stack.length);
    }

    private static StackTraceElement[] limitFrames(
            StackTraceElement[] stack,
            int maxDepth
    ) {
        int length = stack.length;

        // A zero or negative maxDepth means no limit: with 8 frames, maxDepth 0 keeps all 8, while
        // maxDepth 3 keeps the first 3.
        if (maxDepth > 0) {
            length = Math.min(maxDepth, stack.length);
        }

        // Always returns a new array, even when nothing is cut.
        return Arrays.copyOf(stack, length);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable escapes unchanged whatever its
        // type.
        throw (T) thrown;
    }
}
