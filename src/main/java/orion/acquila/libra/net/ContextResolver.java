package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ContextResolver {

  public static Object dispatch(int code, Object... args) throws Throwable {
    if (code % (SeedMixer.nextInt() ^ 0x3ab574e5) != 1) {
      return null;
    }
    Context context = (Context) args[0];
    Object[] invokeArgs = {(String) args[1]};
    int firstSeed = KeySeed.nextInt();
    int secondSeed = KeySeed.nextInt();
    Class<?> targetClass = Class.forName(ReflectionInvoker.decode("",
            (short) (~firstSeed & 0xd5f | ~0xd5f & firstSeed), (short) (~secondSeed & 0x4046 | ~0x4046 & secondSeed)));
    Class[] parameterTypes = new Class[1];
    int parameterSeed = ShiftSeed.nextInt();
    parameterTypes[0] = Class.forName(TerminalBridge.decodeString("",
            (short) (~parameterSeed & 0x358f | ~0x358f & parameterSeed)));
    int methodSeed = ShiftSeed.nextInt();
    short methodBase = (short) ((~methodSeed | 0xffff8461) & (methodSeed | 0x7b9e));
    short methodKey = (short) (ShiftSeed.nextInt() ^ 0x31a9);

    int[] methodCodes = new int[21];
    int methodIndex = 0;

    ModeLookup decoder = new ModeLookup("");
    while (decoder.hasNext()) {
      int ch = decoder.nextChar();
      TransformFactory tf = TransformFactory.select(ch);
      methodCodes[methodIndex] = a_2.D(methodBase, methodIndex, tf.rotate(ch), methodKey, tf);
      methodIndex = (methodIndex | 1) + (methodIndex & 1);
    }

    Method method = targetClass.getMethod(new String(methodCodes, 0, methodIndex), parameterTypes);

    Object result;
    try {
      method.setAccessible(true);
      result = method.invoke(context, invokeArgs);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    return (Context) result;
  }

  public static Context resolveContext(Context context, String name) throws Throwable {
    return (Context) dispatch(92176, context, name);
  }
}
