/*
 * Runnable that, when run, calls NfcAuthManager.signInAnonymously with the stored manager and
 * callback, but only when its fixed selector reduces to 991 under the run-time modulus. A separate
 * static method reads a static field of a class named at run time through reflection, returning
 * null on any failure.
 */
package orion.acquila.libra.net;

import java.lang.reflect.Field;

public final class FieldLookupTask implements Runnable {
    public final NfcAuthManager owner;
    public final BooleanCallback target;

    public FieldLookupTask(NfcAuthManager nfcAuthManager, BooleanCallback booleanCallback) {
        this.owner = nfcAuthManager;
        this.target = booleanCallback;
    }

    private Object dispatchLaunch(int selector, Object... args) {
        // Any other remainder makes the task a no-op that returns null.
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        NfcAuthManager.signInAnonymously(this.owner, this.target);
        return null;
    }

    // Reads a static field by reflection; any lookup failure yields null.
    public static Object lookupSharedInstance() {
        // The key for the class-name characters comes from one SecureRandomSource value xor a
        // constant.
        short key = (short) (SecureRandomSource.randomInt() ^ 0x796e);
        int[] chars = new int[25];
        CharReader reader = new CharReader("");
        int idx = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform t = Transform.select(ch);
            int value = t.rotate(ch);
            short[] keys = KeyTable.keys;
            short tableKey = keys[idx % keys.length];
            chars[idx] = t.mix((tableKey ^ (key + key + idx)) + value);
            idx++;
        }
        String className = new String(chars, 0, idx);
        int seed = SeedMixer.nextInt();
        // The field-name key combines a SeedMixer value and a SeedProvider value.
        String fieldName = LiteralDecoder.decode("", (short) ((seed ^ 0x3ab56050) ^ SeedProvider.intSeed()));
        Object instance = null;
        try {
            Field declaredField = Class.forName(className).getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            // A missing class, a missing field or a non-static field all end in the empty catch,
            // leaving null.
            instance = declaredField.get(null);
        } catch (Throwable e) {
        }
        return (Object) instance;
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchLaunch(selector, args);
    }

    @Override
    public final void run() {
        dispatchLaunch(52609);
    }
}
