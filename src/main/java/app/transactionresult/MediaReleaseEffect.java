/*
 * Cleanup returned from a Compose DisposableEffect, run when the effect leaves composition. Id 0
 * releases two MediaPlayer objects, and any other id restores a saved status bar color on a
 * Window.
 */
package app.transactionresult;

import android.media.MediaPlayer;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class MediaReleaseEffect implements DisposableEffectResult {
    public final int $r8$classId;
    public final Object $first;
    public final Object $second;

    public MediaReleaseEffect(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.$first = first;
        this.$second = second;
    }

    @Override
    public final void dispose() {
        switch (this.$r8$classId) {
            case 0:
                ((MediaPlayer) this.$first).release();
                ((MediaPlayer) this.$second).release();
                return;
            default:
                // The saved color may be null; in that case the window's status bar color is left
                // as it is.
                Integer num = (Integer) this.$first;
                if (num != null) {
                    int intValue = num.intValue();
                    ((Window) this.$second).setStatusBarColor(intValue);
                    return;
                }
                return;
        }
    }
}
