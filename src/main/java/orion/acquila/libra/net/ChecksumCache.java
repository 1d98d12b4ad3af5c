package orion.acquila.libra.net;

import java.util.zip.CRC32;

/** A running checksum of the marker texts RootDetector reads. */
public class ChecksumCache {
    private final CRC32 checksum = new CRC32();

    public void updateChecksum(String text) {
        if (text != null) {
            checksum.update(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    public long getValue() {
        return checksum.getValue();
    }
}
