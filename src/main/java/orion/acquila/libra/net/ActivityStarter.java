/*
 * One opcode switch either starts a new thread running an ActivityLogTask for an Activity,
 * returning without waiting for it, or calls ObjectArrayIterator.bootstrap(). launchBackground and
 * cleanUp each pass a fixed opcode, and that opcode's remainder picks the branch; any other
 * remainder returns null.
 */
package orion.acquila.libra.net;

import android.app.Activity;

public class ActivityStarter {

    public static void launchBackground(Activity activity) {
        dispatch(11064, activity);
    }

    public static void cleanUp() {
        dispatch(114299);
    }

    public static Object dispatch(int op, Object... args) {
        Object result = null;
        switch (op % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 2: { // clean_up

                ObjectArrayIterator.bootstrap();
                break;
            }
            case 3: { // launch_background

                Activity activity = (Activity) args[0];
                Thread thread = new Thread(new ActivityLogTask(activity));
                thread.start();
                break;
            }

            default:
                return null;
        }
        return result;
    }

}
