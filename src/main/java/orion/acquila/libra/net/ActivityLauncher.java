package orion.acquila.libra.net;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityLauncher implements Runnable {
    public final String extraData;
    private static boolean launched = false;
    private static final Object lock = new Object();

    private ActivityLauncher(String extra) {
        this.extraData = extra;
    }

    @Override
    public void run() {
        try {
            while (!LifecycleBootstrap.isResumed()) {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                }
            }
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e2) {
            }

            synchronized (lock) {
                if (launched) {
                    return;
                }
                launched = true;

                Intent intent;
                String extraKey;
                try {
                    // decode the class holding the static context getter
                    short holderKey = (short) (ClassSeed.value() ^ 0x6398);
                    int[] holderChars = new int[25];
                    CodePointReader holderReader = new CodePointReader("");
                    int holderLength = 0;
                    while (holderReader.hasNext()) {
                        int codePoint = holderReader.next();
                        Transform transform = Transform.of(codePoint);
                        holderChars[holderLength] = transform.mix(transform.rotate(codePoint) + (holderKey ^ holderLength));
                        holderLength++;
                    }
                    Class<?> holderClass = Class.forName(new String(holderChars, 0, holderLength));
                    short nameKey = (short) (RangeSeed.value() ^ 0xffffb1c9);
                    int rangeSeed = RangeSeed.value();
                    Method contextGetter = holderClass.getDeclaredMethod(EnumParser.parse("", nameKey,
                            (short) ~(rangeSeed ^ 0x7f65)), (Class<?>[]) null);
                    Object contextObject;
                    try {
                        contextGetter.setAccessible(true);
                        contextObject = contextGetter.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Context context = (Context) contextObject;
                    intent = new Intent(context, ReflectiveWebActivity.class);

                    // decode the extra's key
                    short extraKeySeed = (short) (ExtraSeed.value() ^ 0x7c95);
                    int[] extraChars = new int[3];
                    CodePointReader extraReader = new CodePointReader("");
                    int extraLength = 0;
                    while (extraReader.hasNext()) {
                        int codePoint = extraReader.next();
                        Transform transform = Transform.of(codePoint);
                        int value = transform.rotate(codePoint);
                        short[] keys = KeyTable.values;
                        extraChars[extraLength] = transform.mix(value - (keys[extraLength % keys.length] ^ (extraKeySeed + extraLength)));
                        extraLength++;
                    }
                    extraKey = new String(extraChars, 0, extraLength);
                } catch (Exception e) {
                    return;
                }

                try {
                    intent.putExtra(extraKey, this.extraData);
                    intent.addFlags(268468224);

                    // decode the class holding the static context getter
                    short holderKey = (short) (MethodSeed.value() ^ 0x605e);
                    int[] holderChars = new int[25];
                    CodePointReader holderReader = new CodePointReader("");
                    int holderLength = 0;
                    while (holderReader.hasNext()) {
                        int codePoint = holderReader.next();
                        Transform transform = Transform.of(codePoint);
                        holderChars[holderLength] = transform.mix(transform.rotate(codePoint) - (holderKey ^ holderLength));
                        holderLength++;
                    }
                    Class<?> holderClass = Class.forName(new String(holderChars, 0, holderLength));
                    int extraSeed = ExtraSeed.value();
                    Method contextGetter = holderClass.getDeclaredMethod(KeyDecoder.decode("",
                            (short) (extraSeed ^ 0x648c)), (Class<?>[]) null);
                    Object contextObject;
                    try {
                        contextGetter.setAccessible(true);
                        contextObject = contextGetter.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Context context = (Context) contextObject;

                    int typeSeed = TypeSeed.value();
                    int typeStep = TypeSeed.value();
                    Class<?> launcherClass = Class.forName(SegmentEncoder.encode("",
                            (short) (typeSeed ^ 0x748d), (short) (typeStep ^ 0x40ca)));

                    // decode the parameter type of the launch method
                    short paramKey = (short) (ExtraSeed.value() ^ 0x7230);
                    int[] paramChars = new int[22];
                    CodePointReader paramReader = new CodePointReader("");
                    int paramLength = 0;
                    while (paramReader.hasNext()) {
                        int codePoint = paramReader.next();
                        Transform transform = Transform.of(codePoint);
                        int value = transform.rotate(codePoint);
                        short[] keys = KeyTable.values;
                        short key = keys[paramLength % keys.length];
                        paramChars[paramLength] = transform.mix((key ^ (paramKey + paramKey + paramLength)) + value);
                        paramLength++;
                    }
                    Class<?>[] paramTypes = {Class.forName(new String(paramChars, 0, paramLength))};
                    Object[] params = {intent};

                    // decode the name of the launch method
                    short launchKey = (short) (DispatchSeed.value() ^ 0x5c9b);
                    int[] launchChars = new int[13];
                    CodePointReader launchReader = new CodePointReader("");
                    int launchLength = 0;
                    while (launchReader.hasNext()) {
                        int codePoint = launchReader.next();
                        Transform transform = Transform.of(codePoint);
                        launchChars[launchLength] = transform.mix(transform.rotate(codePoint) - (launchKey + launchKey + launchKey + launchLength));
                        launchLength++;
                    }
                    Method launchMethod = launcherClass.getMethod(new String(launchChars, 0, launchLength), paramTypes);
                    try {
                        launchMethod.setAccessible(true);
                        launchMethod.invoke(context, params);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    // launch failures are ignored
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
