/*
 * Wraps one immutable string and returns it, or creates a Logger2, through dispatchers keyed by
 * the op code modulo SeedRandom.nextInt2() ^ 0x4d9460dc.
 */
package corvus.dorado.volans.codec;

public class SessionHandle {
    private final String value;

    public SessionHandle(String v) {
        value = v;
    }

    public static String getValue(SessionHandle obj) {
        return (String) dispatchGetValue(95700, obj);
    }

    /**
     * Internal dispatcher for instance operations.
     */
    private Object dispatchInternal(int op, Object... args) {
        switch (op % (SeedRandom.nextInt2() ^ 0x4d9460dc)) {
            case 1: /* openSession */ {
                // Creates a new Logger2 on each matching call, passing this handle and null.
                return new Logger2(this, null);
            }
        }
        return null;
    }

    /**
     * Internal dispatcher for static operations.
     */
    public static Object dispatchGetValue(int op, Object... args) {
        {
            // Only a remainder of 3 returns the stored value; any other remainder yields null, and
            // when it matches, a null handle throws NullPointerException.
            if ((op % (SeedRandom.nextInt2() ^ 0x4d9460dc)) == 3) {
                SessionHandle obj = (SessionHandle) args[0];
                return obj.value;
            }
            return null;
        }
    }

    /**
     * Everything flows through here.
     */
    public Object dispatch(int op, Object... args) {
        return dispatchInternal(op, args);
    }

    public Logger2 openSession() {
        return (Logger2) dispatchInternal(33958);
    }
}
