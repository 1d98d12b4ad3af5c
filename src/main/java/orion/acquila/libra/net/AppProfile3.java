package orion.acquila.libra.net;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SecureAppProfile")
public class AppProfile3 {

    @PrimaryKey(autoGenerate = true)
    public int profileId;
    private byte[] digest;
    private byte[] salt;
    private byte[] payload;
    private byte[] iv;
    private byte[] cipher;
    private byte[] key;

    public static void xorInto(byte[] target, int targetOffset, byte[] source, int srcOffset, int len) {
        for (int i = 0; i < len; i++) {
            // XOR written without the ^ operator
            target[targetOffset + i] = (byte) ((source[srcOffset + i] & ~target[targetOffset + i]) |
                    (~source[srcOffset + i] & target[targetOffset + i]));
        }
    }

    public void setKey(byte[] key) { dispatch2(81121, new Object[]{key}); }
    public byte[] getKey() { return (byte[]) dispatch2(44245);}
    public void setIv(byte[] iv) { dispatch2(13529, new Object[]{iv}); }
    public byte[] getIv() { return (byte[]) dispatch2(50393);}
    public void setCipher(byte[] cipher) { dispatch2(14757, new Object[]{cipher}); }
    public byte[] getCipher() { return (byte[]) dispatch2(114300);}
    public void setSalt(byte[] seed) { dispatch2(78668, new Object[]{seed}); }
    public byte[] getSalt() { return (byte[]) dispatch2(1235);}
    public void setDigest(byte[] digest) { dispatch2(49171, new Object[]{digest}); }
    public byte[] getDigest() { return (byte[]) dispatch2(50394);}
    public void setPayload(byte[] payload) { dispatch2(74977, new Object[]{payload}); }
    public byte[] getPayload() { return (byte[]) dispatch2(22124); }

        private Object dispatch2(int tag, Object... p) {
            switch (tag % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
                case 1: return key;
                case 2: return payload;
                case 3: return cipher;
                case 4: return iv;
                case 5: return digest;
                case 6: return salt;
                case 7: key = (byte[]) p[0]; return null;
                case 8: payload = (byte[]) p[0]; return null;
                case 9: cipher = (byte[]) p[0]; return null;
                case 10: iv = (byte[]) p[0]; return null;
                case 11: digest = (byte[]) p[0]; return null;
                case 12: salt = (byte[]) p[0]; return null;
                default: return null;
            }
    }

    public Object dispatch(int i, Object... a) { return dispatch2(i, a); }
}
