package orion.acquila.libra.net;

/** Card data handed to the kernel, kept until the kernel took it so that it can be handed again. */
public class ApduCommand4 {
    private final byte[] data;

    public ApduCommand4(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
