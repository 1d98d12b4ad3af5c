package app.onlinepayment

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

/** Releases the sound's player when the composition that played it leaves. */
class SoundEffectPlayer(private val player: MediaPlayer) : DisposableEffectResult {
    override fun dispose() = player.release()
}
