/*
 * A value holding one int progress; two instances are equal when their progress numbers match, and
 * the hash comes from that same int.
 */
package eu.sydania.lite.common.core;

public final class Progress extends ProgressState {
    public final int progress;

    public Progress(int i) {
        this.progress = i;
    }

    /**
     * Equality compares the number alone, so new Progress(40) equals any other Progress(40).
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Progress)) {
            return false;
        }
        return this.progress == ((Progress) obj).progress;
    }

    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    public final String toString() {
        return androidx.compose.foundation.layout.a_2.u(new StringBuilder("Progress(progress="), this.progress, ")");
    }
}
