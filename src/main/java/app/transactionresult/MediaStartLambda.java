/*
 * No-argument callback that starts the captured MediaPlayer and returns Unit. Both id branches
 * call start on the same player, so the id does not change the effect.
 */
package app.transactionresult;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaStartLambda implements Function0 {
    public final int $r8$classId;
    public final MediaPlayer player;

    public MediaStartLambda(MediaPlayer mediaPlayer, int classId) {
        this.$r8$classId = classId;
        this.player = mediaPlayer;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.player.start();
                return Unit.INSTANCE;
            default:
                this.player.start();
                return Unit.INSTANCE;
        }
    }
}
