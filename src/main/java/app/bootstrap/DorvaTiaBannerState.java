/*
 * Immutable pair of two flags, connected and visible, whose equality, hash and text form are all
 * derived from both fields.
 */
package app.bootstrap;

public final class DorvaTiaBannerState {

    public final boolean connected;

    public final boolean visible;

    public DorvaTiaBannerState(boolean z, boolean z2) {
        this.connected = z;
        this.visible = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DorvaTiaBannerState)) {
            return false;
        }
        DorvaTiaBannerState other = (DorvaTiaBannerState) obj;
        return this.connected == other.connected && this.visible == other.visible;
    }

    @Override
    public final int hashCode() {
        // Example: connected=true and visible=false give 1231*31 + 1237 = 39398, because
        // Boolean.hashCode maps true to 1231 and false to 1237.
        return Boolean.hashCode(this.visible) + (Boolean.hashCode(this.connected) * 31);
    }

    @Override
    public final String toString() {
        return "DorvaTiaBannerState(connected=" + this.connected + ", visible=" + this.visible + ")";
    }
}
