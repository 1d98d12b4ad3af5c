/*
 * Receives PIN SDK outcomes and forwards them to the callback that PinAppManager holds for the
 * host InitTask's owner. onSuccess and onError both go through dispatch, which picks a branch from
 * the ordinal's remainder modulo a SeedMixer-derived value. Remainder 2 reads a byte array from
 * the result map, turns it into text, logs a debug line and reports it with CardState.READY.
 * Remainder 1 logs the code and message as an error, then reports an error code chosen by
 * comparing the code with PinAppManager.getDisplayId().
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelnelin.pin.sdk.IPinSdkReceiver;

import java.util.Map;

class PinSdkReceiverAdapter implements IPinSdkReceiver {
    final InitTask host;

    public PinSdkReceiverAdapter(InitTask owner) {
        this.host = owner;
    }

    // Selects the operation from the remainder of the ordinal.
    private Object dispatch(int ordinal, Object... args) {
        int n = ordinal % (SeedMixer.nextInt() ^ 0x3ab574e5);
        // Remainders other than 1 and 2 return null without any callback, so the listener is never
        // told of the outcome.
        if (n != 1) {
            if (n != 2) {
                return null;
            }
            final Map map = (Map) args[0];
            // Decode the obfuscated map key.
            int seed = SeedMixer.nextInt();
            // This expression equals seed XOR 0x514e, and the step on the next line is built the
            // same way.
            short keyBase = (short) (~seed & 0x514e | ~0x514e & seed);
            int stepSeed = SeedMixer.nextInt();
            short keyStep = (short) (~stepSeed & 0x953 | ~0x953 & stepSeed);
            int[] keyChars = new int[6];
            CharReader keyReader = new CharReader("");
            int keyLength = 0;
            while (keyReader.hasNext()) {
                int code = keyReader.next();
                CharCodec codec = CharCodec.forChar(code);
                int decoded = codec.toValue(code);
                short[] masks = MaskTable.masks;
                short mask = masks[keyLength % masks.length];
                // The loop below adds carry into sum one bit at a time. For sum 5 and carry 3, sum
                // goes 6, 4, 0, 8 and ends at 8. That makes offset equal to mask XOR (2 * keyBase
                // + keyLength * keyStep).
                int sum = keyBase + keyBase;
                int carry = keyLength * keyStep;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                int offset = mask ^ sum;
                // (offset & decoded) + (decoded | offset) equals offset + decoded, so each output
                // char is the codec value shifted by offset.
                keyChars[keyLength] = codec.fromValue((offset & decoded) + (decoded | offset));
                // Adds one to the index: 0 gives 1 + 0, and 1 gives 1 + 1.
                keyLength = (keyLength | 1) + (keyLength & 1);
            }
            // The byte array stored under the built key becomes the text that is passed to
            // onResult.
            final String value = BytesUtil.bytesToText((byte[]) map.get(new String(keyChars, 0, keyLength)));
            StringBuilder builder = new StringBuilder();
            // Decode the obfuscated log prefix.
            int salt = SaltSource.seed();
            short prefixBase = (short) (~salt & 0x3a44 | ~0x3a44 & salt);
            int stepSalt = SaltSource.seed();
            short prefixStep = (short) (~stepSalt & 0x545e | ~0x545e & stepSalt);
            int[] prefixChars = new int[19];
            CharReader prefixReader = new CharReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int code = prefixReader.next();
                CharCodec codec = CharCodec.forChar(code);
                // Subtracts (index * prefixStep) XOR prefixBase from each code. The carry loop
                // then adds one to the index.
                prefixChars[prefixLength] = codec.fromValue(codec.toValue(code) - (prefixLength * prefixStep ^ prefixBase));
                int carry = 1;
                while (carry != 0) {
                    int partial = prefixLength ^ carry;
                    carry = (prefixLength & carry) << 1;
                    prefixLength = partial;
                }
            }
            PelneLinLogger.d(builder.append(new String(prefixChars, 0, prefixLength)).toString());
            // getPinCallback is called with the host's owner, so the callback is looked up on each
            // result and not kept in this object.
            PinAppManager.getPinCallback(this.host.owner).onResult(value, CardState.READY);
        } else {
            // The error branch expects args[0] as a boxed int and args[1] as a String, the order
            // in which onError passes them.
            final int code = (int) args[0];
            final String message = (String) args[1];
            StringBuilder builder = new StringBuilder();
            // Decode the obfuscated log prefix.
            int maskSeed = MaskSource.seed();
            // 0xffffb287 is the bitwise complement of 0x4d78, so this expression equals maskSeed
            // XOR 0x4d78.
            short headBase = (short) ((~maskSeed | 0xffffb287) & (maskSeed | 0x4d78));
            int[] headChars = new int[17];
            CharReader headReader = new CharReader("");
            int headLength = 0;
            while (headReader.hasNext()) {
                int point = headReader.next();
                CharCodec codec = CharCodec.forChar(point);
                headChars[headLength] = a_2.C(headBase, headLength, codec.toValue(point), codec);
                headLength++;
            }
            StringBuilder messageBuilder = builder.append(new String(headChars, 0, headLength)).append(code);
            // Decode the obfuscated separator for the log line.
            int offsetSeed = OffsetSource.seed();
            short separatorBase = (short) ((~offsetSeed | 0xffff8a50) & (offsetSeed | 0x75af));
            short separatorStep = (short) (OffsetSource.seed() ^ 0x59ff);
            int[] separatorChars = new int[3];
            CharReader separatorReader = new CharReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int point = separatorReader.next();
                CharCodec codec = CharCodec.forChar(point);
                int decoded = codec.toValue(point);
                short[] masks = MaskTable.masks;
                short mask = masks[separatorLength % masks.length];
                int step = separatorLength * separatorStep;
                // (step & base) + (step | base) equals step + base. The expression on the next
                // line is mask XOR offset, and that result is subtracted from the codec value.
                int offset = (step & separatorBase) + (step | separatorBase);
                separatorChars[separatorLength] = codec.fromValue(decoded - ((mask | offset) & (~mask | ~offset)));
                int carry = 1;
                while (carry != 0) {
                    int partial = separatorLength ^ carry;
                    carry = (carry & separatorLength) << 1;
                    separatorLength = partial;
                }
            }
            PelneLinLogger.e(messageBuilder.append(new String(separatorChars, 0, separatorLength)).append(message).toString());
            int displayId = PinAppManager.getDisplayId();
            // Decode the obfuscated separator for the error text.
            short joinBase = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffa1e4);
            int[] joinChars = new int[3];
            CharReader joinReader = new CharReader("");
            int joinLength = 0;
            while (joinReader.hasNext()) {
                int point = joinReader.next();
                CharCodec codec = CharCodec.forChar(point);
                int decoded = codec.toValue(point);
                // The carry loop doubles joinBase, so tripled is 3 * joinBase and offset is
                // tripled plus the index. For joinBase 2 and index 1, offset is 7.
                int addend = joinBase;
                int sum = addend;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (addend & sum) << 1;
                    sum = partial;
                }
                int tripled = sum + joinBase;
                int offset = (tripled & joinLength) + (tripled | joinLength);
                joinChars[joinLength] = codec.fromValue((offset & decoded) + (decoded | offset));
                joinLength++;
            }
            String separator = new String(joinChars, 0, joinLength);
            // A code equal to the display id is reported as E124 and every other code as E121.
            // Both carry the text code, separator, message.
            if (code == displayId) {
                PinAppManager.getPinCallback(this.host.owner).onError(InternalErrorCodes.E124, code + separator + message);
            } else {
                PinAppManager.getPinCallback(this.host.owner).onError(InternalErrorCodes.E121, code + separator + message);
            }
        }
        return null;
    }

    public Object invoke(int ordinal, Object... args) {
        return dispatch(ordinal, args);
    }

    @Override
    public void onError(int code, String message) {
        // Boxes code into args[0] and message into args[1] for the error branch.
        this.dispatch(116756, code, message);
    }

    @Override
    public void onSuccess(Map<String, byte[]> map) {
        // Passes ordinal 2 itself, so it reaches the success branch only while the divisor's
        // magnitude exceeds 2.
        this.dispatch(2, map);
    }
}
