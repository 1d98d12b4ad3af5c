package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AidRecord extends TransactionFormat {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @NonNull
    private boolean enabled;

    /**
     * The mask is reduced modulo SeedMixer.nextInt() XOR 0x3ab574e5, so which case a given
     * constant reaches depends on that value. Setter cases read their value from args[0].
     */
    private Object handle(int mask, Object... args) {
        final int PKG = mask % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (PKG) {
            case 3:
                this.enabled = (boolean) args[0];
                return null;
            case 2:
                return this.enabled;
            case 1:
                return this.id;
            // The superclass receives the already reduced selector PKG, not the original mask,
            // together with the same args array.
            default:
                // other operations belong to the superclass
                return super.dispatch(PKG, args);
        }
    }

    public int getId() { return (int) handle(0x1080C); }

    public void setEnabled(boolean enabled) { handle(0x99D, enabled); }

    /**
     * The result is unboxed to a primitive boolean, so a null result from handle would throw a
     * NullPointerException.
     */
    public boolean isEnabled() { return (boolean) handle(0x1A1AD); }

    @Override
    public Object dispatch(int noiseKey, Object... args) {
        return handle(noiseKey, args);
    }

    private String aid;
    private String label;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
