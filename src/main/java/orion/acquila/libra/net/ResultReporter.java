/*
 * Wraps an NfcAuthManager built from a Context. process starts signIn on it with a ToggleListener
 * holding this reporter and the given FlagSink. sendReport reaches the private reportResult
 * through dispatchStatic; that method rebuilds a log tag and one of two messages, logs them at
 * error level, then either has the manager fetch a location for the FlagSink or resets the
 * FlagSink. Both dispatchers pick a case from the code's remainder against a divisor derived from
 * SeedMixer.
 */
package orion.acquila.libra.net;

import android.content.Context;
import android.util.Log;

import androidx.exifinterface.media.a_2;

public class ResultReporter {

    private final NfcAuthManager repository;

    /**
     * Declares Throwable so anything the NfcAuthManager constructor throws propagates to the
     * caller.
     */
    public ResultReporter(Context context) throws Throwable {
        this.repository = new NfcAuthManager(context);
    }

    public void process(FlagSink daasCallback) { dispatch(57764, daasCallback); }

    private void reportResult(FlagSink daasCallback, boolean isLocationType) { dispatch(19668, daasCallback, isLocationType); }

    private Object dispatch(int code, Object... args) {
        int state = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch (state) {
            case 1: {
                FlagSink daasCallback = (FlagSink) args[0];
                repository.signIn(new ToggleListener(this, daasCallback));
                return null;
            }
            case 4: {
                FlagSink daasCallback = (FlagSink) args[0];
                boolean isLocationType = (boolean) args[1];
                int seed = SeedMixer.nextInt();
                // Equals seed XOR 0x7f5b in 16 bits.
                short key = (short) ((~seed | 0xffff80a4) & (seed | 0x7f5b));
                int stepSeed = SeedMixer.nextInt();
                // Equals stepSeed XOR 0x2bfe in 16 bits.
                short step = (short) (~stepSeed & 0x2bfe | ~0x2bfe & stepSeed);
                int[] tagChars = new int[16];
                CharReader tagReader = new CharReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int token = tagReader.nextChar();
                    Transform transform = Transform.select(token);
                    int rotated = transform.rotate(token);
                    short[] keys = KeyTable.keys;
                    // Keys cycle by index: with four keys, index 5 uses keys[1]; an empty table
                    // would throw ArithmeticException.
                    short tableKey = keys[tagLength % keys.length];
                    // Twice the key plus index times step: key 3, step 2, index 4 gives 14.
                    int offset = key + key + tagLength * step;
                    // XOR of tableKey and offset, added to the rotated token before mix.
                    int mixed = (~tableKey | ~offset) & (tableKey | offset);
                    tagChars[tagLength] = transform.mix(mixed + rotated);
                    tagLength++;
                }
                String tag = new String(tagChars, 0, tagLength);
                // The flag picks both the message and the follow-up action; the tag is shared by
                // both paths.
                if (isLocationType) {
                    int messageSeed = SeedMixer.nextInt();
                    // Equals messageSeed XOR 0x2838 in 16 bits.
                    short messageKey = (short) ((~messageSeed | 0xffffd7c7) & (messageSeed | 0x2838));
                    short messageStep = (short) (SeedMixer.nextInt() ^ 0x1b37);
                    int[] messageChars = new int[30];
                    CharReader messageReader = new CharReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int token = messageReader.nextChar();
                        Transform transform = Transform.select(token);
                        int rotated = transform.rotate(token);
                        int product = messageLength * messageStep;
                        // Subtracts index times step XOR key: step 3 and key 1 at index 2 subtract
                        // 6 XOR 1 = 7.
                        messageChars[messageLength] = transform.mix(rotated - (~product & messageKey | ~messageKey & product));
                        messageLength++;
                    }
                    Log.e(tag, new String(messageChars, 0, messageLength));
                    repository.fetchLocation(daasCallback);
                } else {
                    int messageSeed = SeedMixer.nextInt();
                    // Equals messageSeed XOR 0xf3f in 16 bits.
                    short messageKey = (short) (~messageSeed & 0xf3f | ~0xf3f & messageSeed);
                    short messageStep = (short) (SeedMixer.nextInt() ^ 0x22e7);
                    int[] messageChars = new int[48];
                    CharReader messageReader = new CharReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int token = messageReader.nextChar();
                        Transform transform = Transform.select(token);
                        messageChars[messageLength] = a_2.z(messageKey & messageLength, messageKey | messageLength, transform.rotate(token), messageStep, transform);
                        messageLength++;
                    }
                    Log.e(tag, new String(messageChars, 0, messageLength));
                    // This path makes no repository call; it only resets the callback.
                    daasCallback.reset();
                }
                return null;
            }
            default: return null;
        }
    }

    public Object call(int code, Object... args) { return dispatch(code, args); }

    /**
     * Code 15979 reaches reportResult only when its remainder is 2; otherwise nothing happens.
     */
    public static void sendReport(ResultReporter a, FlagSink b, boolean c) { dispatchStatic(15979, a, b, c); }

    public static Object dispatchStatic(int idx, Object... a) {
        int code = idx % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch(code) {
            case 2: { ((ResultReporter)a[0]).reportResult((FlagSink)a[1], (boolean)a[2]); return null; }
            default: return null;
        }
    }
}
