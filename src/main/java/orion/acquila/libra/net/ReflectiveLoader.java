package orion.acquila.libra.net;

import androidx.exifinterface.media.DebugLogging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveLoader implements Runnable {

  public static DeviceInfo4 handle = null;

  public ReflectiveLoader() {
  }

  @Override
  public void run() {
    loadReflective(66128);
  }

  // Resolves the service through a reflectively loaded static accessor and clears it.
  private Object loadReflective(int selector, Object... args) {
    try {
      switch (selector % (CryptoUtils.nextInt() ^ 0x3ab574e5)) {
        case 991:
        {
          int mixSeed = SeedMixer.nextInt();
          short classKey = (short) (~mixSeed & 0x1e83 | ~0x1e83 & mixSeed);
          int mixSeed2 = SeedMixer.nextInt();
          short classStep = (short) (~mixSeed2 & 0x5c84 | ~0x5c84 & mixSeed2);
          int[] code = new int[25];
          CharReader rd = new CharReader("");
          int pos = 0;
          while (rd.hasNext()) {
            int chh = rd.nextChar();
            Transform fn = Transform.select(chh);
            code[pos] = DebugLogging.combineCodePoint(classKey & pos, classKey | pos, fn.rotate(chh), classStep, fn);
            pos++;
          }
          final Class clazz = DebugLogging.loadClass(code, 0, pos);
          int randomSeed = RandomSource.getSeedInt();
          short methodKey = (short) (~randomSeed & ~0x30bd | 0x30bd & randomSeed);
          int[] mchars = new int[2];
          CharReader methodReader = new CharReader("");
          int methodPos = 0;
          while (methodReader.hasNext()) {
            int chh = methodReader.nextChar();
            Transform fn = Transform.select(chh);
            mchars[methodPos] = DebugLogging.shiftCodePoint(methodKey & methodPos, methodKey | methodPos, fn.rotate(chh), fn);
            methodPos++;
          }
          final Method m = DebugLogging.findMethod(mchars, 0, methodPos, clazz, null);
          Object obj;
          try {
            m.setAccessible(true);
            obj = m.invoke(null, null);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          ((TelemetryService) obj).clearPending();
        }
        break;
        default:
          return null;
      }
      return null;
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  public Object invoke(int selector, Object... args) {
    return loadReflective(selector, args);
  }

  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
    throw (T) t;
  }
}
