/*
 * Receives results from the PIN SDK and passes them to the listener held in the owning task's
 * context. On error it logs the code and message, then reports E124 when the code equals
 * PinAppManager.getDisplayId() and E122 otherwise. On success it reads one byte array from the
 * result map by a decoded key, turns it into text and logs it. It then reports E123 when a helper
 * check against decoded text returns true, and onResult with CardState.READY otherwise. Logging
 * happens whether or not a listener is set; listener calls are skipped when it is null.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelnelin.pin.sdk.IPinSdkReceiver;

import java.util.Map;

class PinSdkReceiver implements IPinSdkReceiver {

    public PinSdkReceiver(KeyVersionTask warmupTask) {
        // The owning task whose context supplies the listener that both callbacks notify.
        owner = warmupTask;
    }

    @Override
    public void onSuccess(Map<String, byte[]> map) {
        call(18437, map);
    }

    @Override
    public void onError(int code, String message) {
        // The int code is boxed into the varargs array and unboxed again in the error case.
        call(2459, code, message);
    }

    final KeyVersionTask owner;

    private Object call(int opcode, Object... objs) {
        // The divisor is DispatchKey.get() XOR 0x3ab574e5, so the key decides which callback case
        // runs.
        switch (opcode % (DispatchKey.get() ^ 0x3ab574e5)) {

            default:
                break;
            case 1:
                // Unboxes the status passed from onError; any argument that is not an Integer
                // would fail this cast.
                int status = (int) objs[0];
                String str = (String) objs[1];
                String simpleName = getClass().getSimpleName();
                StringBuilder logBuilder = new StringBuilder();
                int offset = OffsetProvider.get();
                // 0xffffa52d is the complement of 0x5ad2, so the decode key is offset XOR 0x5ad2.
                StringBuilder prefixed = logBuilder.append(StringCodec.decode("",
                        (short) ((~offset | 0xffffa52d) & (offset | 0x5ad2)))).append(status);
                int salt = SaltProvider.get();
                // ~salt & ~0xacc | 0xacc & salt keeps the bits where salt and 0xacc agree, the
                // complement of their XOR; salt 0 gives 0xf533 as a short.
                short saltKey = (short) (~salt & ~0xacc | 0xacc & salt);
                int[] separatorCodes = new int[3];
                CharReader separatorReader = new CharReader("");
                int separatorLength = 0;
                while (separatorReader.hasNext()) {
                    int ch = separatorReader.nextChar();
                    Transform transform = Transform.select(ch);
                    int rotated = transform.rotate(ch);
                    // shift starts at 2 * saltKey and the carry loop adds the index, so each code
                    // is the rotated char minus (2 * saltKey + index).
                    int shift = saltKey + saltKey;
                    int carry = separatorLength;
                    while (carry != 0) {
                        int sum = shift ^ carry;
                        carry = (shift & carry) << 1;
                        shift = sum;
                    }
                    separatorCodes[separatorLength] = transform.mix(rotated - shift);
                    int step = 1;
                    while (step != 0) {
                        int sum = separatorLength ^ step;
                        step = (separatorLength & step) << 1;
                        separatorLength = sum;
                    }
                }

                // The log line is prefix, status, decoded separator, message, in that order.
                PelneLinLogger.e(simpleName,
                        prefixed.append(new String(separatorCodes, 0, separatorLength)).append(str).toString());
                if (owner.context.listener != null) {
                    int displayId = PinAppManager.getDisplayId();
                    short shiftKey = (short) (ShiftProvider.get() ^ 0x35fe);
                    int shiftValue = ShiftProvider.get();
                    // 0xffffe04b is the complement of 0x1fb4, so maskKey is shiftValue XOR 0x1fb4.
                    short maskKey = (short) ((~shiftValue | 0xffffe04b) & (shiftValue | 0x1fb4));
                    int[] joinCodes = new int[3];
                    CharReader joinReader = new CharReader("");
                    int joinLength = 0;
                    while (joinReader.hasNext()) {
                        int ch = joinReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int rotated = transform.rotate(ch);
                        int shift = shiftKey;
                        int carry = joinLength;
                        // Adds joinLength to shiftKey bit by bit, so shift is shiftKey + index
                        // when passed to a_2.C.
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (carry & shift) << 1;
                            shift = sum;
                        }
                        joinCodes[joinLength] = a_2.C(shift, rotated, maskKey, transform);
                        joinLength = (joinLength | 1) + (joinLength & 1);
                    }
                    String separator = new String(joinCodes, 0, joinLength);
                    // Picks the error code only; both branches send the same text, status +
                    // separator + message, for example 7, separator, then the message.
                    if (status == displayId) {
                        owner.context.listener.onError(InternalErrorCodes.E124, status + separator + str);
                    } else {
                        owner.context.listener.onError(InternalErrorCodes.E122, status + separator + str);
                    }
                }
                break;
            case 2:
                // Raw Map: a missing key makes get return null, which is passed on to bytesToText
                // as it is.
                Map map = (Map) objs[0];
                short offsetKey = (short) (OffsetProvider.get() ^ 0x139e);
                int[] keyCodes = new int[6];
                CharReader keyReader = new CharReader("");
                int keyLength = 0;
                while (keyReader.hasNext()) {
                    int ch = keyReader.nextChar();
                    Transform transform = Transform.select(ch);
                    int rotated = transform.rotate(ch);
                    short[] keys = KeyTable.DATA;
                    short tableKey = keys[keyLength % keys.length];
                    // mixed is 2 * offsetKey + index; the (~a | ~b) & (a | b) form below XORs it
                    // with the table entry before adding the rotated char.
                    int mixed = offsetKey + offsetKey + keyLength;
                    keyCodes[keyLength] = transform.mix(((~tableKey | ~mixed) & (tableKey | mixed)) + rotated);
                    int step = 1;
                    while (step != 0) {
                        int sum = keyLength ^ step;
                        step = (keyLength & step) << 1;
                        keyLength = sum;
                    }
                }

                String receivedValue = BytesUtil.bytesToText((byte[]) map.get(new String(keyCodes, 0, keyLength)));
                StringBuilder builder = new StringBuilder();
                short prefixKey = (short) (DispatchKey.get() ^ 0x3ce6);
                int[] prefixCodes = new int[22];
                CharReader prefixReader = new CharReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int ch = prefixReader.nextChar();
                    Transform transform = Transform.select(ch);
                    int rotated = transform.rotate(ch);
                    // shift starts at 2 * prefixKey and the loop adds prefixKey once more, giving
                    // 3 * prefixKey at every position; the index enters only through a_2.A.
                    int shift = prefixKey + prefixKey;
                    int carry = prefixKey;
                    while (carry != 0) {
                        int sum = shift ^ carry;
                        carry = (shift & carry) << 1;
                        shift = sum;
                    }
                    prefixCodes[prefixLength] = a_2.A(shift, prefixLength, rotated, transform);
                    prefixLength = (prefixLength | 1) + (prefixLength & 1);
                }

                PelneLinLogger.d(builder.append(new String(prefixCodes, 0, prefixLength)).append(receivedValue).toString());
                if (owner.context.listener != null) {
                    int firstMask = MaskProvider.get();
                    // 0xffff81b7 is the complement of 0x7e48, so baseKey is the complement of
                    // firstMask XOR 0x7e48.
                    short baseKey = (short) ((~firstMask | 0x7e48) & (firstMask | 0xffff81b7));
                    int secondMask = MaskProvider.get();
                    // Same form with 0x1db5 and its complement 0xffffe24a: stepKey is the
                    // complement of secondMask XOR 0x1db5.
                    short stepKey = (short) ((~secondMask | 0x1db5) & (secondMask | 0xffffe24a));
                    int[] expectedCodes = new int[24];
                    CharReader expectedReader = new CharReader("");
                    int expectedLength = 0;
                    while (expectedReader.hasNext()) {
                        int ch = expectedReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int rotated = transform.rotate(ch);
                        int scaled = expectedLength * stepKey;
                        expectedCodes[expectedLength] =
                                transform.mix(((~scaled | ~baseKey) & (scaled | baseKey)) + rotated);
                        expectedLength = (expectedLength | 1) + (expectedLength & 1);
                    }
                    // The helper receives the received text and the decoded codes; true reports
                    // E123 with an empty message, false reports a null result with
                    // CardState.READY.
                    if (kotlinx.datetime.serializers.a_2.i(0, expectedLength, receivedValue, expectedCodes)) {
                        owner.context.listener.onError(InternalErrorCodes.E123, "");
                    } else {
                        owner.context.listener.onResult(null, CardState.READY);
                    }
                }
                break;
        }
        return null;
    }

    public Object dispatch(int opcode, Object... objs) {
        return call(opcode, objs);
    }
}
