/*
 * Runs an integrity check against the stored activity and logs one of two messages depending on
 * the result. Each message is rebuilt one character at a time from a literal. Every code point is
 * shifted by a key derived from a seed and from the character's position. When the check fails,
 * the message is logged at error level and ActivityStarter.cleanUp is called; otherwise an info
 * message is logged and nothing else happens.
 */
package orion.acquila.libra.net;

import android.app.Activity;

import com.pelriren.pelnelin.log.PelneLinLogger;

public class ActivityLogTask implements Runnable {
    /**
     * Activity handed to a new AppIntegrityChecker on every run; it is kept for the task's whole
     * lifetime.
     */
    final Activity activity;

    public ActivityLogTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppIntegrityChecker appIntegrityChecker = new AppIntegrityChecker(activity);
        // Only the result of isTampered chooses the branch, so exactly one message is logged per
        // run.
        if (appIntegrityChecker.isTampered()) {
            String className = getClass().getSimpleName();
            short key = (short) (RandomSource.getSeedInt() ^ 0x3d30);
            int[] chars = new int[29];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharShifter shifter = CharShifter.forCodePoint(codePoint);
                // Each output code point is the input's value minus (key XOR index); with key 5,
                // the character at index 2 is shifted down by 7.
                chars[length] = shifter.fromValue(shifter.toValue(codePoint) - (key ^ length));
                length++;
            }
            PelneLinLogger.e(className, new String(chars, 0, length));
            // Cleanup runs only after the error message has been logged.
            ActivityStarter.cleanUp();
        } else {
            String className = this.getClass().getSimpleName();
            short key = (short) (SeedGenerator.getSeedInt() ^ 0x2f19);
            int[] chars = new int[33];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharShifter shifter = CharShifter.forCodePoint(codePoint);
                // Here the shift is twice the key plus the index, so key 3 at index 4 lowers the
                // value by 10.
                chars[length] = shifter.fromValue(shifter.toValue(codePoint) - (key + key + length));
                length++;
            }
            PelneLinLogger.i(className, new String(chars, 0, length));
        }
    }
}
