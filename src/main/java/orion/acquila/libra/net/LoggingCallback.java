/*
 * Handles both Retrofit callback outcomes for a request by logging them and, for certain error
 * responses, changing shared state. onFailure and onResponse both call handle with a fixed
 * selector, and handle picks its branch from that selector modulo a SeedMixer-derived value.
 * Failures on calls that were not cancelled are logged with their stack trace. Unsuccessful
 * responses are parsed by ResponseErrorMapper and then clear the listener's pending tokens, set
 * TelemetryService.enabled, or log the server message; successful responses only log at info
 * level.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoggingCallback implements Callback {
    /**
     * The RequestTask whose tokenSource is cleared when one specific error code pair arrives.
     */
    final RequestTask listener;

    public LoggingCallback(RequestTask listener) {
        this.listener = listener;
    }

    private Object handle(int i, Object... objArr) {
        // Case 1 expects (Call, Throwable) and case 2 expects (Call, Response); any other
        // remainder falls through and returns null.
        switch (i % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                Call call = (Call) objArr[0];
                Throwable th = (Throwable) objArr[1];
                // A cancelled call produces no log output at all, neither the stack trace nor the
                // decoded message.
                if (!call.isCanceled()) {
                    PelneLinLogger.logStackTrace(th, false);
                    String simpleName = getClass().getSimpleName();
                    int rs = RandomSource.getSeedInt();
                    short s7 = (short) ((~rs | 0xffffd665) & (rs | 0x299a));
                    short s8 = (short) (RandomSource.getSeedInt() ^ 0x691e);
                    int[] iArr6 = new int[30];
                    CharReader charReader6 = new CharReader("");
                    int length6 = 0;
                    while (charReader6.hasNext()) {
                        int cp6 = charReader6.nextChar();
                        Transform transform12 = Transform.select(cp6);
                        int enc21 = transform12.rotate(cp6);
                        // The two carry loops add s7 to the position and then s8 to that sum plus
                        // enc21, so the stored value is mix(length6 + s7 + enc21 + s8).
                        int i6 = s7;
                        int position21 = length6;
                        while (i6 != 0) {
                            int i7 = i6 ^ position21;
                            i6 = (i6 & position21) << 1;
                            position21 = i7;
                        }
                        int i8 = position21 + enc21;
                        int i9 = s8;
                        int position22 = i8;
                        while (i9 != 0) {
                            int i10 = i9 ^ position22;
                            i9 = (i9 & position22) << 1;
                            position22 = i10;
                        }
                        iArr6[length6] = transform12.mix(position22);
                        length6 = (length6 | 1) + (length6 & 1);
                    }
                    PelneLinLogger.e(simpleName, new String(iArr6, 0, length6));
                    break;
                }
                break;
            case 2:
                Call call2 = (Call) objArr[0];
                Response response = (Response) objArr[1];
                if (!response.isSuccessful()) {
                    String simpleName2 = getClass().getSimpleName();
                    int sd2 = Mt19937.nextInt();
                    short s9 = (short) (~sd2 & 0x1abf | ~0x1abf & sd2);
                    int[] iArr5 = new int[19];
                    CharReader charReader5 = new CharReader("");
                    int length5 = 0;
                    while (charReader5.hasNext()) {
                        int cp5 = charReader5.nextChar();
                        Transform transform11 = Transform.select(cp5);
                        int enc5 = transform11.rotate(cp5);
                        // i12 is 3 * s9, since i11 = 2 * s9 and (a & b) + (a | b) = a + b.
                        int i11 = s9 + s9;
                        int i12 = (i11 & s9) + (i11 | s9);
                        iArr5[length5] = a_2.A(i12 & length5, i12 | length5, enc5, transform11);
                        length5 = (length5 | 1) + (length5 & 1);
                    }
                    PelneLinLogger.e(simpleName2, new String(iArr5, 0, length5));
                    // The error code and sub code are compared with ConfigConstants and
                    // ConstantTable values. Only the exact pair (one, value11) clears pending
                    // tokens, and only (eleven, value28) enables telemetry; every other pair is
                    // logged with the server message.
                    ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                    if (errorResponse.getErrorCode() == ConfigConstants.one && errorResponse.getErrorSubCode() == ConstantTable.value11) {
                        this.listener.tokenSource.clearPending();
                        break;
                    } else if (errorResponse.getErrorCode() != ConfigConstants.eleven || errorResponse.getErrorSubCode() != ConstantTable.value28) {
                        String simpleName3 = getClass().getSimpleName();
                        StringBuilder sb = new StringBuilder();
                        short s10 = (short) (Mt19937.nextInt() ^ 0x7cfa);
                        int sd4 = Mt19937.nextInt();
                        short s11 = (short) ((~sd4 | 0xffffc979) & (sd4 | 0x3686));
                        int[] iArr7 = new int[22];
                        CharReader charReader7 = new CharReader("");
                        int length7 = 0;
                        while (charReader7.hasNext()) {
                            int cp7 = charReader7.nextChar();
                            Transform transform13 = Transform.select(cp7);
                            int enc22 = transform13.rotate(cp7);
                            int i14 = length7 * s11;
                            // The and-or form is i14 XOR s10, and the next line adds it to enc22
                            // through (a & b) + (a | b).
                            int position23 = ~i14 & s10 | ~s10 & i14;
                            iArr7[length7] = transform13.mix((position23 & enc22) + (enc22 | position23));
                            length7++;
                        }
                        // The decoded prefix and errorResponse.getMessage() are concatenated; a
                        // null message appends the text null.
                        PelneLinLogger.e(simpleName3, sb.append(new String(iArr7, 0, length7)).append(errorResponse.getMessage()).toString());
                        break;
                    } else {
                        TelemetryService.enabled = true;
                        break;
                    }
                } else {
                    String simpleName4 = getClass().getSimpleName();
                    int offsetInt = OffsetProvider.getOffsetInt();
                    short s = (short) ((~offsetInt | 0xffffc67f) & (offsetInt | 0x3980));
                    int[] iArr4 = new int[21];
                    CharReader charReader4 = new CharReader("");
                    int length4 = 0;
                    while (charReader4.hasNext()) {
                        int cp4 = charReader4.nextChar();
                        Transform transform = Transform.select(cp4);
                        int enc4 = transform.rotate(cp4);
                        short[] sArr = KeyTable.values;
                        short s1 = sArr[length4 % sArr.length];
                        // i6 is 2 * s + length4, and the mix argument is (s1 XOR i6) + enc4.
                        int i5 = s + s;
                        int i6 = (i5 & length4) + (i5 | length4);
                        iArr4[length4] = transform.mix(((~s1 | ~i6) & (s1 | i6)) + enc4);
                        length4 = (length4 | 1) + (length4 & 1);
                    }
                    PelneLinLogger.i(simpleName4, new String(iArr4, 0, length4));
                    break;
                }
        }
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Which case a selector reaches depends on the SeedMixer value at call time; both
        // callbacks discard the null that handle returns.
        handle(29497, call, th);
    }

    @Override
    public void onResponse(Call call, Response response) {
        handle(81116, call, response);
    }
}
