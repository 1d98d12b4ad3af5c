/*
 * Holds a device's encrypted ID, merchant key strings, their KSN strings and a signature, all
 * bound to JSON keys through Moshi annotations. Every public getter sends a fixed selector to one
 * private dispatcher. The dispatcher reduces that selector by a value derived from SeedMixer at
 * run time, and the remainder picks which field to return. Key fields have their first 16
 * characters dropped before hex parsing. Some KSN fields get a decoded suffix appended first. A
 * separate static method reads a static field of a class named at run time through reflection.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.squareup.moshi.Json;

import java.lang.reflect.Field;

public class DeviceKeys {

    @Json(name = "encryptedDeviceId")
    private String encryptedDeviceId;
    @Json(name = "mhek")
    private String merchantHostEncKey;
    @Json(name = "mkek")
    private String merchantKeyEncKey;
    @Json(name = "mtik")
    private String merchantTerminalIdKey;
    @Json(name = "mtek")
    private String merchantTerminalEncKey;
    @Json(name = "mtak")
    private String merchantTerminalAuthKey;
    @Json(name = "mtsk")
    private String merchantTerminalSessionKey;
    @Json(name = "mmamk")
    private String merchantMasterAuthKey;
    @Json(name = "mkimk")
    private String merchantKeyIdMasterKey;
    /**
     * The _KSN fields are hex text that the dispatcher parses whole, some after a decoded suffix
     * is appended.
     */
    @Json(name = "mtik_KSN")
    private String merchantTerminalIdKsn;
    @Json(name = "mtek_KSN")
    private String merchantTerminalEncKsn;
    @Json(name = "mtak_KSN")
    private String merchantTerminalAuthKsn;
    @Json(name = "mtsk_KSN")
    private String merchantTerminalSessionKsn;
    @Json(name = "mmamk_KSN")
    private String merchantMasterAuthKsn;
    @Json(name = "mkimk_KSN")
    private String merchantKeyIdMasterKsn;
    /**
     * The dispatcher's case 25 returns this string as it is, without hex parsing.
     */
    @Json(name = "signature")
    private String signature;

    /**
     * Stores all sixteen values without checks, so a null field surfaces only later, when the
     * dispatcher touches it.
     */
    public DeviceKeys(String encryptedDeviceId, String merchantHostEncKey, String merchantKeyEncKey, String merchantTerminalIdKey, String merchantTerminalEncKey, String merchantTerminalAuthKey, String merchantTerminalSessionKey, String merchantMasterAuthKey, String merchantKeyIdMasterKey, String merchantTerminalIdKsn, String merchantTerminalEncKsn, String merchantTerminalAuthKsn, String merchantTerminalSessionKsn, String merchantMasterAuthKsn, String merchantKeyIdMasterKsn, String signature) {
        this.encryptedDeviceId = encryptedDeviceId;
        this.merchantHostEncKey = merchantHostEncKey;
        this.merchantKeyEncKey = merchantKeyEncKey;
        this.merchantTerminalIdKey = merchantTerminalIdKey;
        this.merchantTerminalEncKey = merchantTerminalEncKey;
        this.merchantTerminalAuthKey = merchantTerminalAuthKey;
        this.merchantTerminalSessionKey = merchantTerminalSessionKey;
        this.merchantMasterAuthKey = merchantMasterAuthKey;
        this.merchantKeyIdMasterKey = merchantKeyIdMasterKey;
        this.merchantTerminalIdKsn = merchantTerminalIdKsn;
        this.merchantTerminalEncKsn = merchantTerminalEncKsn;
        this.merchantTerminalAuthKsn = merchantTerminalAuthKsn;
        this.merchantTerminalSessionKsn = merchantTerminalSessionKsn;
        this.merchantMasterAuthKsn = merchantMasterAuthKsn;
        this.merchantKeyIdMasterKsn = merchantKeyIdMasterKsn;
        this.signature = signature;
    }

    // Routes a selector to the matching key accessor; key strings are hex, the first 16 chars are skipped.
    private Object dispatchDeviceKeys(int selector, Object... args) {
        // Java's % keeps the sign of the selector, so only a non-negative selector can reach a
        // case. Which field a getter gets depends on this run-time modulus, and any unmatched
        // remainder returns null.
        switch (selector % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 10:
                // The device ID is parsed whole; only the key fields below drop a prefix.
                return BytesUtil.parseHex(this.encryptedDeviceId);
            case 11:
                // substring(16) throws StringIndexOutOfBoundsException for strings shorter than 16
                // characters and NullPointerException for a null field.
                return BytesUtil.parseHex(this.merchantHostEncKey.substring(16));
            case 12:
                return BytesUtil.parseHex(this.merchantKeyEncKey.substring(16));
            case 13:
                return BytesUtil.parseHex(this.merchantKeyIdMasterKey.substring(16));
            case 14: {
                // A null KSN field is appended as the text "null", which then reaches parseHex.
                StringBuilder builder = new StringBuilder().append(this.merchantKeyIdMasterKsn);
                int seed = RandomSource.getSeedInt();
                // Here each decoded character is the rotated value minus (table entry xor (key +
                // position)).
                short key = (short) ~(seed ^ 0x5aa6);
                int[] chars = new int[8];
                CharReader reader = new CharReader("");
                int idx = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform t = Transform.select(ch);
                    int value = t.rotate(ch);
                    short[] keys = KeyTable.keys;
                    short tableKey = keys[idx % keys.length];
                    chars[idx] = t.mix(value - (tableKey ^ (key + idx)));
                    idx++;
                }
                return BytesUtil.parseHex(builder.append(new String(chars, 0, idx)).toString());
            }
            case 15:
                return BytesUtil.parseHex(this.merchantMasterAuthKey.substring(16));
            case 16:
                // String concatenation also turns a null KSN into "null" before the suffix is
                // added.
                return BytesUtil.parseHex(this.merchantMasterAuthKsn + TextDecoder.decode("", (short) (SaltSource.nextSalt() ^ 0x775a)));
            case 17:
                return BytesUtil.parseHex(this.merchantTerminalAuthKey.substring(16));
            case 18: {
                StringBuilder builder = new StringBuilder().append(this.merchantTerminalAuthKsn);
                int seed = MaskSource.nextMask();
                short key = (short) (seed ^ 0x4e4f);
                int[] chars = new int[8];
                CharReader reader = new CharReader("vwxyz{|~");
                int idx = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform t = Transform.select(ch);
                    int value = t.rotate(ch);
                    // This loop uses no key table; each character is the rotated value minus (2 ×
                    // key + position).
                    chars[idx] = t.mix(value - (key + key + idx));
                    idx++;
                }
                return BytesUtil.parseHex(builder.append(new String(chars, 0, idx)).toString());
            }
            case 19:
                return BytesUtil.parseHex(this.merchantTerminalEncKey.substring(16));
            case 20: {
                String ksn = this.merchantTerminalEncKsn;
                // The two nextSalt calls stay in this order because each one feeds a different
                // argument of PairDecoder.decode.
                short firstKey = (short) (SaltSource.nextSalt() ^ 0x300);
                int seed = SaltSource.nextSalt();
                return BytesUtil.parseHex(ksn + PairDecoder.decode("", firstKey, (short) (seed ^ 0x4d17)));
            }
            case 21:
                return BytesUtil.parseHex(this.merchantTerminalIdKey.substring(16));
            case 22: {
                StringBuilder builder = new StringBuilder().append(this.merchantTerminalIdKsn);
                short key = (short) (SecureRandomSource.randomInt() ^ 0x71ab);
                int[] chars = new int[8];
                CharReader reader = new CharReader("");
                int idx = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform t = Transform.select(ch);
                    int value = t.rotate(ch);
                    short[] keys = KeyTable.keys;
                    short tableKey = keys[idx % keys.length];
                    // Each character adds (table entry xor (2 × key + position)) to the rotated
                    // value.
                    chars[idx] = t.mix((tableKey ^ (key + key + idx)) + value);
                    idx++;
                }
                return BytesUtil.parseHex(builder.append(new String(chars, 0, idx)).toString());
            }
            case 23:
                return BytesUtil.parseHex(this.merchantTerminalSessionKey.substring(16));
            case 24: {
                StringBuilder builder = new StringBuilder().append(this.merchantTerminalSessionKsn);
                int seed = NoiseSource.nextNoise();
                short key = (short) ~(seed ^ 0x7a45);
                int[] chars = new int[8];
                CharReader reader = new CharReader("IJKLMNOQ");
                int idx = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform t = Transform.select(ch);
                    int value = t.rotate(ch);
                    int doubled = key + key;
                    // a_2.B receives doubled & key, doubled | key, the position, the rotated value
                    // and the transform.
                    chars[idx] = a_2.B(doubled & key, doubled | key, idx, value, t);
                    idx++;
                }
                return BytesUtil.parseHex(builder.append(new String(chars, 0, idx)).toString());
            }
            case 25:
                // The only case that returns a String; a getter that casts this result to byte[]
                // throws ClassCastException.
                return this.signature;
            case 26:
                // Joins the four full key strings, prefixes included, in session, ID, encryption
                // and auth order; null fields become "null".
                return this.merchantTerminalSessionKey + this.merchantTerminalIdKey + this.merchantTerminalEncKey + this.merchantTerminalAuthKey;
            // Getters cast this null without error and return null to their callers.
            default:
                return null;
        }
    }

    // Reads a static field by reflection; any lookup failure yields null.
    public static Object findSharedInstance() {
        int offset = OffsetProvider.nextOffset();
        // Two nextOffset results are combined around a constant to make the key for the class-name
        // characters.
        short key = (short) ((offset ^ 0x2ec45349) ^ OffsetProvider.nextOffset());
        int[] chars = new int[25];
        CharReader reader = new CharReader("");
        int idx = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform t = Transform.select(ch);
            // Each class-name character is (key xor position) plus the rotated value.
            chars[idx] = t.mix((key ^ idx) + t.rotate(ch));
            idx++;
        }
        String className = new String(chars, 0, idx);
        int firstSalt = SaltSource.nextSalt();
        short firstKey = (short) (firstSalt ^ 0x5ca0);
        int secondSalt = SaltSource.nextSalt();
        short secondKey = (short) ~(secondSalt ^ 0x541a);
        int[] nameChars = new int[2];
        CharReader nameReader = new CharReader("");
        int nameIdx = 0;
        while (nameReader.hasNext()) {
            int ch = nameReader.nextChar();
            Transform t = Transform.select(ch);
            // a_2.h receives both salt keys, the position, the rotated value and the transform for
            // each field-name character.
            nameChars[nameIdx] = a_2.h(firstKey, nameIdx, t.rotate(ch), secondKey, t);
            nameIdx++;
        }
        String fieldName = new String(nameChars, 0, nameIdx);
        Object instance = null;
        try {
            Field declaredField = Class.forName(className).getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            // get(null) reads a static field. A non-static field throws instead, and the catch
            // below turns that, and any missing class or field, into null.
            instance = declaredField.get(null);
        } catch (Throwable e) {
        }
        return (Object) instance;
    }

    public byte[] getTerminalKeyBlob() {
        // Each getter passes a fixed selector and casts the result, so a mismatch between the
        // chosen case and the return type throws ClassCastException.
        return (byte[]) dispatchDeviceKeys(38117);
    }

    /**
     * No case reads args, so only the selector affects the result.
     */
    public Object dispatch(int selector, Object... args) {
        return dispatchDeviceKeys(selector, args);
    }

    public byte[] getMasterKeyBlob() {
        return (byte[]) dispatchDeviceKeys(87282);
    }

    public byte[] getAuthKeyBlob() {
        return (byte[]) dispatchDeviceKeys(23363);
    }

    public byte[] getSessionKeyBlob() {
        return (byte[]) dispatchDeviceKeys(119234);
    }

    public byte[] getEncryptionKeyBlob() {
        return (byte[]) dispatchDeviceKeys(88503);
    }

    public byte[] getTerminalIdBlob() {
        return (byte[]) dispatchDeviceKeys(60237);
    }

    public byte[] getKeyIdBlob() {
        return (byte[]) dispatchDeviceKeys(49177);
    }

    public byte[] getHostKeyBlob() {
        return (byte[]) dispatchDeviceKeys(30744);
    }

    public byte[] getMasterAuthBlob() {
        return (byte[]) dispatchDeviceKeys(24604);
    }

    public byte[] getKsnBlob() {
        return (byte[]) dispatchDeviceKeys(90960);
    }

    public byte[] getIdKsnBlob() {
        return (byte[]) dispatchDeviceKeys(59014);
    }

    public byte[] getTerminalKsnBlob() {
        return (byte[]) dispatchDeviceKeys(99562);
    }

    public String getTerminalIdText() {
        return (String) dispatchDeviceKeys(45498);
    }

    public byte[] getSignatureBytes() {
        return (byte[]) dispatchDeviceKeys(103256);
    }

    public String getKeyIdText() {
        return (String) dispatchDeviceKeys(46728);
    }

    public byte[] getEncryptedDeviceIdBlob() {
        return (byte[]) dispatchDeviceKeys(23361);
    }

    public byte[] getKeyChecksumBlob() {
        return (byte[]) dispatchDeviceKeys(6156);
    }
}
