package orion.acquila.libra.net;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored encrypted blob: its cipher text with the key, IV, salt and MAC that go with it. */
@Entity
public class CipherEntity {
    @PrimaryKey
    public int rowId = 1;
    private byte[] iv;
    private byte[] key;
    private byte[] salt;
    private byte[] cipherText;
    private byte[] mac;

    public byte[] getIv() { return iv; }
    public void setIv(byte[] iv) { this.iv = iv; }
    public byte[] getKey() { return key; }
    public void setKey(byte[] key) { this.key = key; }
    public byte[] getSalt() { return salt; }
    public void setSalt(byte[] salt) { this.salt = salt; }
    public byte[] getCipherText() { return cipherText; }
    public void setCipherText(byte[] cipherText) { this.cipherText = cipherText; }
    public byte[] getMac() { return mac; }
    public void setMac(byte[] mac) { this.mac = mac; }
}
