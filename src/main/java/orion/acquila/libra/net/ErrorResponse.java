/*
 * Holds an error body that Moshi maps from the JSON keys errorCode, errorSubCode and message. It
 * also offers a static helper that encrypts a byte array with a key and IV through javax.crypto,
 * building the key algorithm name and the cipher transformation name from coded strings at run
 * time. The getters and setters never touch the fields directly. Each one passes an operation
 * number to accessField, whose remainder modulo a value from OpcodeBase picks a read or a write,
 * and dispatch opens the same switch to any operation number.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.squareup.moshi.Json;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ErrorResponse {
    /**
     * Read and written only through accessField cases 1 and 4.
     */
    @Json(name = "errorCode")
    int errorCode;

    /**
     * Read and written only through accessField cases 2 and 5.
     */
    @Json(name = "errorSubCode")
    int errorSubCode;

    /**
     * Read and written only through accessField cases 3 and 6.
     */
    @Json(name = "message")
    String message;

    public ErrorResponse() {
    }

    /**
     * Encrypts data in one doFinal call, with bytes used as the IV, so its length must suit the
     * chosen transformation or init throws InvalidAlgorithmParameterException. Any provider, key,
     * padding or size failure leaves as one of the declared checked exceptions.
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] bytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec ivSpec = new IvParameterSpec(bytes);
        // Decode the key algorithm name
        int offsetSeed = OffsetProvider.getOffset();
        // ~s & K | ~K & s is s XOR K, since the two constants are bitwise complements, so mixed is
        // the offset seed XORed with a constant; base and mask are built the same way.
        int mixed = ~offsetSeed & 0x2ec44f45 | 0xd13bb0ba & offsetSeed;
        int baseSeed = RandomSource.getSeedInt();
        short base = (short) (~baseSeed & 0x7800 | ~0x7800 & baseSeed);
        int maskSeed = RandomSource.getSeedInt();
        short mask = (short) (mixed & ~maskSeed | ~mixed & maskSeed);
        int[] algorithmChars = new int[3];
        CodePointReader algorithmReader = new CodePointReader("");
        int algorithmLength = 0;
        // Each code point is decoded by the CharTransform chosen for it, then combined with base
        // plus its position and with mask. At most 3 characters fit in algorithmChars.
        while (algorithmReader.hasNext()) {
            int codePoint = algorithmReader.next();
            CharTransform transform = CharTransform.forCodePoint(codePoint);
            int value = transform.decode(codePoint);
            int offset = base + algorithmLength;
            algorithmChars[algorithmLength] = a_2.x(offset & value, value | offset, mask, transform);
            // (n | 1) + (n & 1) equals n + 1: for n = 2 it gives 3 + 0 = 3, for n = 3 it gives 3 +
            // 1 = 4.
            algorithmLength = (algorithmLength | 1) + (algorithmLength & 1);
        }
        String algorithm = new String(algorithmChars, 0, algorithmLength);
        // The key bytes are wrapped under the decoded algorithm name, so their length must suit
        // that algorithm or cipher init rejects them.
        SecretKeySpec skeySpec = new SecretKeySpec(key, algorithm);
        // Decode the cipher transformation
        int seedValue = SeedSource.intSeed();
        // Same XOR-with-constant pattern as above, since the two constants are complements.
        int mixed2 = ~seedValue & 0x887145e9 | 0x778eba16 & seedValue;
        int transformationSeed = RandomSource.getSeedInt();
        short transformationKey = (short) (mixed2 & ~transformationSeed | ~mixed2 & transformationSeed);
        int[] transformationChars = new int[20];
        CodePointReader transformationReader = new CodePointReader("");
        int transformationLength = 0;
        while (transformationReader.hasNext()) {
            int codePoint = transformationReader.next();
            CharTransform transform = CharTransform.forCodePoint(codePoint);
            int value = transform.decode(codePoint);
            int total = transformationKey;
            int position = transformationLength;
            // Adds position to total without +. XOR gives the sum bits and the AND shifted left
            // gives the carry, repeated until no carry remains: total 5 and position 3 pass
            // through 6, 4 and 0 before ending at 8.
            while (position != 0) {
                int sum = total ^ position;
                position = (position & total) << 1;
                total = sum;
            }
            // Each transformation character is its decoded value minus (transformationKey +
            // position); at most 20 fit.
            transformationChars[transformationLength] = transform.encode(value - total);
            int increment = 1;
            // The same carry loop, adding 1 to the length.
            while (increment != 0) {
                int sum = transformationLength ^ increment;
                increment = (transformationLength & increment) << 1;
                transformationLength = sum;
            }
        }
        Cipher cipher = Cipher.getInstance(new String(transformationChars, 0, transformationLength));
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, skeySpec, ivSpec);
        return cipher.doFinal(data);
    }

    /**
     * Reduces operation modulo a value from OpcodeBase. Remainders 1 to 3 return a field, 4 to 6
     * overwrite one from params[0] and return null, and any other remainder returns null. The
     * write cases cast params[0], so a missing or wrongly typed argument throws
     * ArrayIndexOutOfBoundsException or ClassCastException.
     */
    private Object accessField(int operation, Object... params) {
        int opcode = operation % (OpcodeBase.value() ^ 0x3ab574e5);
        Object result = null;
        switch (opcode) {
            case 1:
                result = errorCode;
                break;
            case 2:
                result = errorSubCode;
                break;
            case 3:
                result = message;
                break;
            case 4:
                errorCode = (Integer) params[0];
                break;
            case 5:
                errorSubCode = (Integer) params[0];
                break;
            case 6:
                message = (String) params[0];
                break;
            default:
                return null;
        }
        return result;
    }

    public String getMessage() {
        return (String) accessField(119216);
    }

    /**
     * Gives any caller access to accessField with an arbitrary operation number.
     */
    public Object dispatch(int operation, Object... params) {
        return accessField(operation, params);
    }

    public void setErrorCode(int errorCode) {
        accessField(56538, errorCode);
    }

    public int getErrorCode() {
        // Unboxing throws NullPointerException if the operation number reduces to a case that
        // returns null.
        return (int) accessField(115527);
    }

    public void setErrorSubCode(int errorSubCode) {
        accessField(109386, errorSubCode);
    }

    public void setMessage(String message) {
        accessField(74975, message);
    }

    public int getErrorSubCode() {
        return (int) accessField(56536);
    }
}
