/*
 * Adds a sequence header and a signature header to outgoing OkHttp requests whose URL contains a
 * decoded marker, and stores a number read from a response header through the TerminalBridge. The
 * signature comes from a method that intercept looks up by reflection and invokes on this instance
 * with the current TransactionState. signPayload derives the static session key from the state the
 * first time it runs, packs session id, sequence and a timestamp into 24 bytes, pads them to a
 * 16-byte boundary and passes them through the cipher. The static sessionId, sessionKey and iv are
 * shared by every instance, and dispatch routes a computed opcode to either entry point.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.DebugLogging;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SecureInterceptor implements Interceptor {

    /**
     * Supplies the current TransactionState before each request and receives the number parsed
     * from the response.
     */
    private TerminalBridge sessionStore;

    /**
     * These statics are shared by all instances; this class only reads sessionId and iv, and
     * writes sessionKey once it is derived.
     */
    public static long sessionId;
    public static byte[] sessionKey;
    public static byte[] iv;
    private CipherEngine cipher;

    /**
     * Only the bridge and the cipher are kept; the Context argument is not stored.
     */
    public SecureInterceptor(TerminalBridge h, CipherEngine n, Context context) {
        this.sessionStore = h;
        this.cipher = n;
    }

    /**
     * Builds the signature: it derives the key if needed, packs the state into 24 bytes, appends
     * the padding, runs cipher.doFinal and returns the encoded ciphertext.
     */
    private String signPayload(TransactionState state) {
        // The block runs only while sessionKey is null, so key derivation and its logging happen
        // once; later calls reuse the stored key.
        if (sessionKey == null) {
            PelneLinLogger.d(getClass().getSimpleName(), ReflectionInvoker.decode("", (short) (MaskSource.getMask() ^ 0x7856), (short) (MaskSource.getMask() ^ 0x1efe)) + Long.toString(sessionId), true);

            // log labels are decoded code point by code point
            short ivKey = (short) (BiasSource.getBias() ^ 0x7528);
            // The decoded label is written into a fixed array, so it must fit in 18 code points or
            // the write throws.
            int[] ivLabel = new int[18];
            CodePointReader ivReader = new CodePointReader("");
            int ivLen = 0;
            while (ivReader.hasNext()) {
                int cp = ivReader.next();
                CharCodec codec = CharCodec.forChar(cp);
                // Each code point is shifted by twice the key plus its own index, so equal input
                // characters at different positions decode differently.
                ivLabel[ivLen] = codec.fromValue(codec.toValue(cp) + ivKey + ivKey + ivLen);
                ivLen++;
            }
            PelneLinLogger.d(getClass().getSimpleName(), new String(ivLabel, 0, ivLen), iv);

            byte[] header = state.getHeader();
            short headerKey = (short) (DeltaSource.getDelta() ^ 0x33a9);
            short headerShift = (short) (DeltaSource.getDelta() ^ 0x4458);
            int[] headerLabel = new int[21];
            CodePointReader headerReader = new CodePointReader("");
            int headerLen = 0;
            while (headerReader.hasNext()) {
                int cp = headerReader.next();
                CharCodec codec = CharCodec.forChar(cp);
                headerLabel[headerLen] = codec.fromValue(codec.toValue(cp) - (headerKey + headerLen) + headerShift);
                headerLen++;
            }
            PelneLinLogger.d(getClass().getSimpleName(), new String(headerLabel, 0, headerLen), header);

            // The derived key is kept in the static field, so every later call and every other
            // instance uses it until something resets it to null.
            sessionKey = cipher.deriveKey(
                    ModeConstants.DERIVE_MODE,
                    state.getPayload(),
                    iv,
                    state.getHeader(),
                    16);

            short keyLabelKey = (short) (StepSource.getStep() ^ 0xffffa6d8);
            int[] keyLabel = new int[11];
            CodePointReader keyReader = new CodePointReader("");
            int keyLen = 0;
            while (keyReader.hasNext()) {
                int cp = keyReader.next();
                CharCodec codec = CharCodec.forChar(cp);
                keyLabel[keyLen] = codec.fromValue(keyLabelKey + keyLen + codec.toValue(cp));
                keyLen++;
            }
            PelneLinLogger.d(getClass().getSimpleName(), new String(keyLabel, 0, keyLen));
        }
        // Layout of the 24 bytes: session id in bytes 0–7, sequence in 8–15 and the timestamp in
        // 16–23, each copied as eight bytes from longToBytes.
        byte[]  pp = new byte[24];
        System.arraycopy(BytesUtil.longToBytes(sessionId), 0, pp, 0, 8);
        System.arraycopy(BytesUtil.longToBytes(state.getSequence()), 0, pp, 8, 8);

        // A start time of zero means it is unset, so the end time is used instead.
        long time = state.getStartTime()!=0?state.getStartTime(): state.getEndTime();
        PelneLinLogger.d(getClass().getSimpleName(), DestroyableWrapper.wrap("", (short) (RandomSource.getSeedInt() ^ 0x1461), (short) (RandomSource.getSeedInt() ^ 0x4a62))+Long.toString(time));
        System.arraycopy(BytesUtil.longToBytes(time), 0, pp, 16, 8);

        String pps = BytesUtil.bytesToEncodedString(pp);

        StringBuilder sb = new StringBuilder();
        sb.append(pps);
        int block = 16;
        // The encoded string carries two characters per byte. With 24 bytes there are 48
        // characters, 24 % 16 = 8, so padlen = 8. A length already on a 16-byte boundary gives
        // padlen = 16, a full extra block, never zero.
        int padlen =  block - ((pps.length() / 2) % block);

        // first padding chunk
        short padKey = (short) (OffsetProvider.getOffset() ^ 0x6761);
        // The first pad chunk is decoded with a triple key plus its index, which differs from the
        // chunks appended in the loop below.
        int[] padChars = new int[2];
        CodePointReader padReader = new CodePointReader("");
        int padCount = 0;
        while (padReader.hasNext()) {
            int cp = padReader.next();
            CharCodec codec = CharCodec.forChar(cp);
            padChars[padCount] = codec.fromValue(codec.toValue(cp) + padKey + padKey + padKey + padCount);
            padCount++;
        }
        sb.append(new String(padChars, 0, padCount));

        // The loop runs padlen − 1 times, so together with the first chunk exactly padlen chunks
        // are appended: 8 in the example above.
        for(int i=1;i<padlen;i++){
            short shiftKey = (short) (ShiftSource.getShift() ^ 0xffffab43);
            short stepKey = (short) (ShiftSource.getShift() ^ 0xfffff22c);
            int[] chunk = new int[2];
            CodePointReader chunkReader = new CodePointReader("");
            int chunkLen = 0;
            while (chunkReader.hasNext()) {
                int cp = chunkReader.next();
                CharCodec codec = CharCodec.forChar(cp);
                short k = KeyTable.KEYS[chunkLen % KeyTable.KEYS.length];
                // Each code point is shifted by a table key XORed with a position-dependent step,
                // so the result depends on the index as well as the table.
                chunk[chunkLen] = codec.fromValue(codec.toValue(cp) + (k ^ (shiftKey + shiftKey + chunkLen * stepKey)));
                chunkLen++;
            }
            sb.append(new String(chunk, 0, chunkLen));
        }
        String ppp  = sb.toString();
        // The padded string is parsed back into bytes before encryption, so the padding chunks
        // must decode to characters that parseHex accepts.
        byte[] cc = cipher.doFinal(BytesUtil.parseHex(ppp));
        return BytesUtil.bytesToEncodedString(cc);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        String seq = "";
        Request originalRequest = chain.request();
        String url = originalRequest.url().toString();

        // Other URLs pass through unchanged, without headers, and the response is not read.
        if (!url.contains(ReflectiveLoader2.decodeString("", (short) (ShiftSource.getShift() ^ 0xffffab96), (short) (ShiftSource.getShift() ^ 0xffffad39)))) {
            return chain.proceed(originalRequest);
        }

        TransactionState terminalInfo;

        // seq and sign stay empty when there is no terminal info or when any step below throws;
        // the request is still sent.
        String sign = "";
        try {
            terminalInfo = sessionStore.getTerminalInfo();

            if (terminalInfo != null) {
                short seqKey = (short) (RandomSource.getSeedInt() ^ 0x26e7);
                short seqMix = (short) (RandomSource.getSeedInt() ^ 0xfffffb0e);
                int[] seqLabel = new int[18];
                CodePointReader seqReader = new CodePointReader("");
                int seqLen = 0;
                while (seqReader.hasNext()) {
                    int cp = seqReader.next();
                    CharCodec codec = CharCodec.forChar(cp);
                    int value = codec.toValue(cp);
                    int offset = seqKey + seqLen;
                    seqLabel[seqLen] = DebugLogging.encodeMixed(offset & value, offset | value, seqMix, codec);
                    seqLen++;
                }
                PelneLinLogger.d(getClass().getSimpleName(), new String(seqLabel, 0, seqLen) + Long.toString(terminalInfo.getSequence()));

                short endKey = (short) (DeltaSource.getDelta() ^ 0xa79);
                int[] endLabel = new int[18];
                CodePointReader endReader = new CodePointReader("");
                int endLen = 0;
                while (endReader.hasNext()) {
                    int cp = endReader.next();
                    CharCodec codec = CharCodec.forChar(cp);
                    endLabel[endLen] = DebugLogging.encodeShifted(endKey & endLen, endKey | endLen, codec.toValue(cp), codec);
                    endLen++;
                }
                PelneLinLogger.d(getClass().getSimpleName(), new String(endLabel, 0, endLen) + Long.toString(terminalInfo.getEndTime()));

                short startKey = (short) (OffsetProvider.getOffset() ^ 0x7d30);
                int[] startLabel = new int[18];
                CodePointReader startReader = new CodePointReader("");
                int startLen = 0;
                while (startReader.hasNext()) {
                    int cp = startReader.next();
                    CharCodec codec = CharCodec.forChar(cp);
                    startLabel[startLen] = codec.fromValue((startKey ^ startLen) + codec.toValue(cp));
                    startLen++;
                }
                PelneLinLogger.d(getClass().getSimpleName(), new String(startLabel, 0, startLen) + Long.toString(terminalInfo.getStartTime()));
                // seq is set before the reflective signing, so a signing failure still sends the
                // real sequence with an empty signature.
                seq = Long.toString(terminalInfo.getSequence());

                // The method's class and its parameter type are both resolved from decoded names
                // at runtime. It is invoked with this as receiver, so the declared method must
                // belong to a type this instance is assignable to.
                Class clazz = Class.forName(ValidatorBridge.validateAndGet("", (short) (RandomSource.getSeedInt() ^ 0x2f2b), (short) (RandomSource.getSeedInt() ^ 0x214a)));

                short classKey = (short) (BiasSource.getBias() ^ 0x678d);
                int[] className = new int[25];
                CodePointReader classReader = new CodePointReader("");
                int classLen = 0;
                while (classReader.hasNext()) {
                    int cp = classReader.next();
                    CharCodec codec = CharCodec.forChar(cp);
                    short k = KeyTable.KEYS[classLen % KeyTable.KEYS.length];
                    className[classLen] = codec.fromValue(codec.toValue(cp) - ((classKey + classLen) ^ k));
                    classLen++;
                }
                Class TerminalInfoCls  = Class.forName(new String(className, 0, classLen));

                short methodKey = (short) (ShiftSource.getShift() ^ 0xffffa64a);
                int[] methodName = new int[2];
                CodePointReader methodReader = new CodePointReader("");
                int methodLen = 0;
                while (methodReader.hasNext()) {
                    int cp = methodReader.next();
                    CharCodec codec = CharCodec.forChar(cp);
                    methodName[methodLen] = codec.fromValue(codec.toValue(cp) - (methodLen ^ methodKey));
                    methodLen++;
                }

                // the signature is computed through a reflective call
                Method method = clazz.getDeclaredMethod(new String(methodName, 0, methodLen), new Class[]{TerminalInfoCls});
                Object result;
                try {
                    // setAccessible allows a private method to be called.
                    method.setAccessible(true);
                    result = method.invoke(this, new Object[]{terminalInfo});
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause means the log below records the method's own failure
                    // rather than the reflection wrapper.
                    throw e.getCause();
                }
                // A result that is not a String throws ClassCastException, which the catch below
                // turns into an empty signature.
                sign = (String) result;
            }
        } catch (Throwable e) {
            // Every Throwable is caught here, including lookup and class-loading errors, so
            // signing problems never stop the request.
            PelneLinLogger.logStackTrace(e, false);
            sign = "";
        }
        // addHeader appends rather than replaces, so a header already present on the original
        // request with the same name is kept alongside the new one.
        Request.Builder newc = originalRequest.newBuilder()
                .addHeader(StringDecoder.decode("", (short) (MaskSource.getMask() ^ 0xaaa)), seq);

        short signKey = (short) (OffsetProvider.getOffset() ^ 0x77e5);
        short signShift = (short) (OffsetProvider.getOffset() ^ 0x6c6e);
        int[] signHeader = new int[7];
        CodePointReader signReader = new CodePointReader("");
        int signLen = 0;
        while (signReader.hasNext()) {
            int cp = signReader.next();
            CharCodec codec = CharCodec.forChar(cp);
            signHeader[signLen] = codec.fromValue(signKey + signLen + codec.toValue(cp) + signShift);
            signLen++;
        }

        Response response = chain.proceed(newc.addHeader(new String(signHeader, 0, signLen), sign).build());

        short timeKey = (short) (MaskSource.getMask() ^ 0x8e3);
        int[] timeHeader = new int[7];
        CodePointReader timeReader = new CodePointReader("");
        int timeLen = 0;
        while (timeReader.hasNext()) {
            int cp = timeReader.next();
            CharCodec codec = CharCodec.forChar(cp);
            short k = KeyTable.KEYS[timeLen % KeyTable.KEYS.length];
            timeHeader[timeLen] = codec.fromValue(codec.toValue(cp) + (k ^ (timeKey + timeKey + timeLen)));
            timeLen++;
        }

        // The value is read only after the call completes; an absent or empty header leaves the
        // stored number unchanged.
        String cooki = response.header(new String(timeHeader, 0, timeLen));
        if (cooki != null && !cooki.isEmpty()) {
            try {
                // A non-numeric value throws NumberFormatException, which is only logged; the
                // response is returned either way.
                sessionStore.saveNumber(Long.parseLong(cooki));
            } catch (Exception e) {
                PelneLinLogger.logStackTrace(e, false);
            }
        }

        return response;
    }

    /**
     * Routes by remainder: 1 calls intercept with args[0] as the Chain, 3 calls signPayload with
     * args[0] as the state. Any other remainder returns null, including the negative remainders
     * Java gives for negative op.
     */
    public Object dispatch(int op, Object... args) throws IOException {
        Object res = null;
        int sw = op % (TimingUtil.getValue() ^ 0x3ab574e5);
        switch (sw) {
            case 1:
                Chain chain = (Chain) args[0];
                res = intercept(chain);
                break;
            case 3:
                TransactionState state = (TransactionState) args[0];
                res = signPayload(state);
                break;
        }
        return res;
    }
}
