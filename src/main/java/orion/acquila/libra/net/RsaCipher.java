/*
 * Wraps one javax.crypto.Cipher, created from the given algorithm name, and splits data into
 * fixed-size blocks so each block is run through doFinal separately, with the outputs joined in
 * order. encrypt and decrypt reach execute with op codes whose remainders pick encryption with
 * 245-byte input blocks or decryption with 256-byte blocks. A static transformation string is
 * built once at class load from a random key.
 */
package orion.acquila.libra.net;

import java.security.Key;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.ToIntFunction;

import javax.crypto.Cipher;

public class RsaCipher {
    private static final int ENCRYPT_BLOCK_SIZE = 245;
    /**
     * 245 equals this 256 minus the 11 of PADDING_OVERHEAD.
     */
    private static final int DECRYPT_BLOCK_SIZE = 256;
    private static final int PADDING_OVERHEAD = 11;
    /**
     * One cipher serves the whole instance and is initialized again on every encrypt or decrypt
     * call, so calls on the same RsaCipher from several threads would interleave.
     */
    private Cipher cipher;
    public static String transformation;

    public RsaCipher(String algorithm) {
        try {
            this.cipher = Cipher.getInstance(algorithm);
        } catch (Throwable t) {
            // Lets NoSuchAlgorithmException or NoSuchPaddingException leave the constructor
            // unchanged though it declares none.
            throw rethrow(t);
        }
    }

    private static int lengthOf(byte[] data) {
        return (Integer)dispatchStatic(35647, data);
    }

    private byte[] processInBlocks(byte[] data, int blockSize) {
        return (byte[])this.execute(109388, data, blockSize);
    }

    public byte[] encrypt(byte[] data, Key key) {
        return (byte[])this.execute(41788, data, key);
    }

    public byte[] decrypt(byte[] data, Key key) {
        return (byte[])this.execute(1, data, key);
    }

    public static Object dispatchStatic(int op, Object... args) {
        // Remainder 6 returns the array length directly; 3 routes through lengthOf, which calls
        // this method again with its own code; any other remainder returns null.
        switch(op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 3:
                return lengthOf((byte[])args[0]);
            case 6:
                byte[] data = (byte[])args[0];
                return data.length;
            default:
                return null;
        }
    }

    public Object dispatch(int op, Object... args) {
        return this.execute(op, args);
    }

    private Object execute(int op, Object... args) {
        try {
            byte[] output;
            switch(op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
                case 1:
                    byte[] encrypted = (byte[])args[0];
                    Key decryptKey = (Key)args[1];
                    // Mode 2 is Cipher.DECRYPT_MODE; mode 1 in the next case is
                    // Cipher.ENCRYPT_MODE.
                    this.cipher.init(2, decryptKey);
                    return this.processInBlocks(encrypted, 256);
                case 2:
                    byte[] plain = (byte[])args[0];
                    Key encryptKey = (Key)args[1];
                    this.cipher.init(1, encryptKey);
                    output = this.processInBlocks(plain, 245);
                    return output;
                case 7:
                    byte[] input = (byte[])args[0];
                    int blockSize = (Integer)args[1];
                    ArrayList blocks = new ArrayList();

                    // 按块大小分段处理，再拼接所有结果
                    for(int i = 0; i < input.length; i += blockSize) {
                        // The last chunk may be short: 600 bytes with blockSize 245 gives chunks
                        // of 245, 245 and 110. Empty input produces no chunks and an empty result.
                        int len = Math.min(blockSize, input.length - i);
                        // doFinal returns the cipher to its initialized state, so each chunk is
                        // processed independently under the same key.
                        byte[] block = this.cipher.doFinal(input, i, len);
                        blocks.add(block);
                    }

                    // The output is sized by summing each block's length through dispatchStatic;
                    // if that remainder gives null, unboxing throws NullPointerException.
                    output = new byte[StreamUtils.mapIntStream(ListStreams.toStream(blocks), (ToIntFunction<byte[]>) bs -> (Integer) dispatchStatic(104468, bs)).sum()];
                    int j = 0;

                    int length;
                    byte[] part;
                    // j moves past each copied part, so the blocks are placed back to back.
                    for(Iterator<?> it = blocks.iterator(); it.hasNext(); j += length) {
                        part = (byte[])it.next();
                        System.arraycopy(part, 0, output, j, part.length);
                        length = part.length;
                    }

                    return output;
                default:
                    return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        transformation = "";
        int b = SecureRandomSource.randomInt();
        // key is the low 16 bits of the random value with its bits 1 and 3 flipped.
        short key = (short)(0xa ^ b);
        int[] codePoints = new int[20];
        CharReader reader = new CharReader("");
        int idx = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform transform = Transform.select(ch);
            int code = transform.rotate(ch);
            // 逐位进位相加：sum = key + idx + code
            int sum = key + idx;
            while (code != 0) {
                int xorVal = sum ^ code;
                code = (code & sum) << 1;
                sum = xorVal;
            }
            codePoints[idx] = transform.mix(sum);
            // Advances idx by exactly one, as (idx & 1) + (idx | 1) == idx + 1.
            idx = (idx & 1) + (idx | 1);
        }
        transformation = new String(codePoints, 0, idx);
    }
}
