/*
 * Trims stack traces and renders throwables as text. Each named method passes a fixed key and its
 * arguments to dispatch, which picks a case from the key's remainder. By argument shape,
 * trimFrames fits case 4, dropFramesBefore case 5, takeFrames case 3 and stackTraceOf case 6. Case
 * 4 chains the other two: it drops frames through the last SDK or appRoot frame, then caps the
 * count.
 */
package corvus.dorado.volans.codec;

import com.pelnelin.pin.sdk.PelneLinPinManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class StackTrimmer {

  private static final String PACKAGE_PREFIX;

  static {
    String cn = PelneLinPinManager.class.getName();
    // Keeps the trailing dot (for example com.pelnelin.pin.sdk.), so startsWith matches only that
    // package and its subpackages.
    PACKAGE_PREFIX = cn.substring(0, cn.lastIndexOf('.') + 1);
  }

  public static StackTraceElement[] trimFrames(StackTraceElement[] trace, String appRoot, int maxDepth) {
    return (StackTraceElement[]) dispatch(90556, trace, appRoot, maxDepth);
  }

  public static String stackTraceOf(Throwable throwable) {
    return (String) dispatch(14412, throwable);
  }

  // The key modulo a seed-derived divisor selects the operation.
  public static Object dispatch(int a, Object... args) {
    // Java's % takes the dividend's sign, so positive keys give a non-negative remainder; which
    // case runs depends on the SeedRandom seed.
    int b = a % (0x4D9460DC ^ SeedRandom.nextInt2());
    switch (b) {
      case 3: {
        StackTraceElement[] trace = (StackTraceElement[]) args[0];
        int maxDepth = (Integer) args[1];
        // A maxDepth of zero or less keeps every frame; 10 frames with maxDepth 4 give the first
        // 4.
        int len = trace.length;
        if (maxDepth > 0) {
          len = Math.min(maxDepth, len);
        }
        StackTraceElement[] result = new StackTraceElement[len];
        System.arraycopy(trace, 0, result, 0, len);
        return result;
      }
      case 4: {
        StackTraceElement[] trace = (StackTraceElement[]) args[0];
        String appRoot = (String) args[1];
        int maxDepth = (Integer) args[2];
        return takeFrames(dropFramesBefore(trace, appRoot), maxDepth);
      }
      case 5: {
        StackTraceElement[] trace = (StackTraceElement[]) args[0];
        String appRoot = (String) args[1];
        int length = trace.length;
        // keep only the frames after the last one that belongs to the SDK or to appRoot
        int start = 0;
        // Scans from the end so the last matching frame wins; if none matches, start stays 0 and
        // the whole trace is copied.
        for (int frame = length - 1; frame >= 0; frame--) {
          String className = trace[frame].getClassName();
          if (className.startsWith(PACKAGE_PREFIX) || appRoot != null && className.startsWith(appRoot)) {
            start = frame + 1;
            break;
          }
        }
        // A match at index 2 of 6 frames leaves frames 3 to 5; a match on the final frame leaves
        // an empty array.
        int newLen = length - start;
        StackTraceElement[] result = new StackTraceElement[newLen];
        System.arraycopy(trace, start, result, 0, newLen);
        return result;
      }
      case 6: {
        Throwable throwable = (Throwable) args[0];
        if (throwable == null) return "";
        Throwable rootCause = throwable;
        // Walks the whole cause chain, so an UnknownHostException at any depth yields an empty
        // string rather than a trace.
        while (rootCause != null) {
          if (rootCause instanceof UnknownHostException) return "";
          rootCause = rootCause.getCause();
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Writes the full trace, causes included, into the in-memory writer; flush pushes buffered
        // text out before it is read.
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
      }
      // Keys that land on no case give null, which the typed wrappers' casts pass on unchanged.
      default:
        return null;
    }
  }

  private static StackTraceElement[] dropFramesBefore(StackTraceElement[] trace, String appRoot) {
    return (StackTraceElement[]) dispatch(81296, trace, appRoot);
  }

  private static StackTraceElement[] takeFrames(StackTraceElement[] frames, int maxDepth) {
    return (StackTraceElement[]) dispatch(39105, frames, maxDepth);
  }

}
