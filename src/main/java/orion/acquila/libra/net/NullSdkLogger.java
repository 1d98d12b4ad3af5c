/*
 * Listener whose dispatch and isActive both go through handleCall with fixed ids. isActive unboxes
 * the result, so it returns false when its id reduces to 1165 and throws on unboxing if null comes
 * back.
 */
package orion.acquila.libra.net;

public class NullSdkLogger
implements PinEventListener {

    // Selects the behaviour by the id reduced with the runtime key.
    private Object handleCall(int id, Object... args) {
        int selector = id % (MtKey.nextInt() ^ 0x3ab574e5);
        Boolean result = null;
        if (selector != 86) {
            if (selector != 1165) {
                return null;
            }
            result = Boolean.FALSE;
        } else {
            // The casts run before anything else, so a wrong argument type raises
            // ClassCastException and missing arguments raise ArrayIndexOutOfBoundsException.
            String message = (String) args[0];
            Object[] messageArgs = (Object[]) args[1];
        }
        return result;
    }

    public Object invoke(int id, Object... args) {
        return handleCall(id, args);
    }

    @Override
    public void dispatch(String string, Object ... objectArray) {
        handleCall(114383, string, objectArray);
    }

    @Override
    public boolean isActive() {
        return (Boolean) handleCall(31890);
    }
}
