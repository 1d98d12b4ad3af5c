/*
 * Handles the result of a Retrofit call that returns an AttestationRequest, sending both Retrofit
 * callbacks through one private method keyed by an int id. On a response it reads a version header
 * and requires it to parse to at least 10998. It then logs the nonce and a support flag, and
 * either asks the controller's checker for an integrity token or passes the nonce with an empty
 * string straight to the listener. On a failed call that was not cancelled it logs the stack trace
 * and reports either code 15/15 or internal error E101, depending on a test against the
 * exception's class name. Every outcome reaches the caller only through controller.listener.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApiCallback2 implements Callback<AttestationRequest> {
    /**
     * Task whose checker and listener receive every outcome; set once in the constructor and never
     * replaced.
     */
    final IntegrityCheckTask controller;

    public ApiCallback2(IntegrityCheckTask controller) {
        this.controller = controller;
    }

    // The id picks the handler: 1 handles a failed call, 2 handles a response.
    private Object determineParameterTypes(int id, Object... args) {
        // The handler is the remainder of id divided by a value derived from
        // PKIGenerator.getRandomInt3(); any remainder other than 1 or 2 makes the call a no-op
        // that returns null.
        int action = id % (PKIGenerator.getRandomInt3() ^ 0x3ab574e5);
        if (action != 1) {
            if (action != 2) {
                return null;
            }
            // args must hold the Call first and the Response second, or these casts throw
            // ClassCastException.
            Call call = (Call) args[0];
            Response response = (Response) args[1];
            Headers headers = response.headers();
            // Decode the name of the version header
            short headerSeed = (short) (PKIGenerator.getRandomInt3() ^ 0x257f);
            // The buffer holds 7 chars, so the reader must yield no more than 7 or the write below
            // overflows the array.
            int[] headerChars = new int[7];
            Name headerReader = new Name("");
            int headerIndex = 0;
            while (headerReader.hasNext()) {
                int next = headerReader.nextChar();
                Transform transform = Transform.select(next);
                int code = transform.rotate(next);
                int doubled = headerSeed + headerSeed;
                headerChars[headerIndex] = a_2.A(doubled & headerIndex, doubled | headerIndex, code, transform);
                int carry = 1;
                while (carry != 0) {
                    int sum = headerIndex ^ carry;
                    carry = (headerIndex & carry) << 1;
                    headerIndex = sum;
                }
            }
            // headers.get returns null when the header is absent, and the check below sends that
            // case to E133.
            String version = headers.get(new String(headerChars, 0, headerIndex));
            // The header value must be at least 10998
            if (version != null && !version.isEmpty() && Integer.parseInt(version) >= 10998) {
                AttestationRequest body = (AttestationRequest) response.body();
                // Both a successful status and a non-null body are needed; otherwise
                // ResponseErrorMapper parses the error response and its code, sub-code and message
                // go to onErrorCode.
                if (response.isSuccessful() && body != null) {
                    StringBuilder builder = new StringBuilder();
                    int nonceSeedBase = PKIGenerator.getRandomInt3();
                    short nonceSeed = (short) ((~nonceSeedBase | 0xffff9b5d) & (nonceSeedBase | 0x64a2));
                    short nonceStep = (short) (PKIGenerator.getRandomInt3() ^ 0x3104);
                    int[] nonceChars = new int[8];
                    Name nonceReader = new Name("");
                    int nonceIndex = 0;
                    while (nonceReader.hasNext()) {
                        int next = nonceReader.nextChar();
                        Transform transform = Transform.select(next);
                        int code = transform.rotate(next);
                        // (a & b) + (a | b) equals a + b, so value starts at nonceSeed +
                        // nonceIndex; for example seed 5 and index 3 give 1 + 7 = 8.
                        int value = (nonceSeed & nonceIndex) + (nonceSeed | nonceIndex);
                        // This loop adds code to value by propagating the carry, and the next loop
                        // adds nonceStep, so each char is restore(seed + index + code + step).
                        while (code != 0) {
                            int sum = value ^ code;
                            code = (code & value) << 1;
                            value = sum;
                        }
                        int step = nonceStep;
                        while (step != 0) {
                            int sum = value ^ step;
                            step = (step & value) << 1;
                            value = sum;
                        }
                        nonceChars[nonceIndex] = transform.restore(value);
                        int carry = 1;
                        while (carry != 0) {
                            int sum = nonceIndex ^ carry;
                            carry = (nonceIndex & carry) << 1;
                            nonceIndex = sum;
                        }
                    }
                    // Logs the built prefix followed by the server's nonce at debug level.
                    PelneLinLogger.d(builder.append(new String(nonceChars, 0, nonceIndex)).append(body.getNonce()).toString());
                    StringBuilder supportBuilder = new StringBuilder();
                    int supportSeedBase = LogSeed.value();
                    short supportSeed = (short) ((~supportSeedBase | 0x39b5) & (supportSeedBase | 0xffffc64a));
                    int[] supportChars = new int[21];
                    Name supportReader = new Name("");
                    int supportIndex = 0;
                    while (supportReader.hasNext()) {
                        int next = supportReader.nextChar();
                        Transform transform = Transform.select(next);
                        int code = transform.rotate(next);
                        short[] table = KeyTable.table;
                        // The table is indexed modulo its length, so positions past its end wrap
                        // to the start.
                        short key = table[supportIndex % table.length];
                        int doubled = supportSeed + supportSeed;
                        int offset = (doubled & supportIndex) + (doubled | supportIndex);
                        // offset is doubled + supportIndex by the same AND/OR identity, and ~key &
                        // offset | ~offset & key is key XOR offset; code is then added to that.
                        int value = ~key & offset | ~offset & key;
                        while (code != 0) {
                            int sum = value ^ code;
                            code = (code & value) << 1;
                            value = sum;
                        }
                        supportChars[supportIndex] = transform.restore(value);
                        int carry = 1;
                        while (carry != 0) {
                            int sum = supportIndex ^ carry;
                            carry = (supportIndex & carry) << 1;
                            supportIndex = sum;
                        }
                    }
                    StringBuilder supportMessage = supportBuilder.append(new String(supportChars, 0, supportIndex));
                    String flag;
                    if (body.isSafetynetSupported()) {
                        int flagSeedBase = FlagSeed.value();
                        short flagSeed = (short) ((~flagSeedBase | 0x462) & (flagSeedBase | 0xfffffb9d));
                        int[] flagChars = new int[4];
                        Name flagReader = new Name("");
                        int flagIndex = 0;
                        while (flagReader.hasNext()) {
                            int next = flagReader.nextChar();
                            Transform transform = Transform.select(next);
                            int code = transform.rotate(next);
                            // The carry loop adds flagSeed to twice itself, so value becomes three
                            // times flagSeed; a seed of 4 gives 12.
                            int value = flagSeed + flagSeed;
                            int addend = flagSeed;
                            while (addend != 0) {
                                int sum = value ^ addend;
                                addend = (value & addend) << 1;
                                value = sum;
                            }
                            flagChars[flagIndex] = a_2.A(value, flagIndex, code, transform);
                            // (i | 1) + (i & 1) equals i + 1: index 2 gives 3 + 0 = 3 and index 3
                            // gives 3 + 1 = 4.
                            flagIndex = (flagIndex | 1) + (flagIndex & 1);
                        }
                        flag = new String(flagChars, 0, flagIndex);
                    } else {
                        int flagSeedBase = StreamSeed.value();
                        short flagSeed = (short) (~flagSeedBase & 0x71da | ~0x71da & flagSeedBase);
                        short flagStep = (short) (StreamSeed.value() ^ 0x3eb4);
                        int[] flagChars = new int[5];
                        Name flagReader = new Name("");
                        int flagIndex = 0;
                        while (flagReader.hasNext()) {
                            int next = flagReader.nextChar();
                            Transform transform = Transform.select(next);
                            int code = transform.rotate(next);
                            // Each char starts from index times step XOR seed, then code is added
                            // through the carry loop.
                            int value = flagIndex * flagStep ^ flagSeed;
                            while (code != 0) {
                                int sum = value ^ code;
                                code = (code & value) << 1;
                                value = sum;
                            }
                            flagChars[flagIndex] = transform.restore(value);
                            flagIndex++;
                        }
                        flag = new String(flagChars, 0, flagIndex);
                    }
                    PelneLinLogger.d(supportMessage.append(flag).toString());
                    if (body.isSafetynetSupported()) {
                        // The nonce and controller.listener are handed to the checker only when
                        // the body reports support.
                        this.controller.checker.requestIntegrityToken(body.getNonce(), this.controller.listener);
                    } else {
                        // Without support the nonce goes to onResult at once, with an empty string
                        // as the second argument.
                        this.controller.listener.onResult(body.getNonce(), "");
                    }
                } else {
                    ErrorResponse parseErrorResponse = ResponseErrorMapper.parseErrorResponse(response);
                    this.controller.listener.onErrorCode(parseErrorResponse.getErrorCode(), parseErrorResponse.getErrorSubCode(), parseErrorResponse.getMessage());
                }
            } else {
                // A missing, empty or too-low version header ends with internal error E133 and its
                // description, before the body is read.
                ResultListener2 resultListener = this.controller.listener;
                InternalErrorCodes internalErrorCodes = InternalErrorCodes.E133;
                resultListener.onInternalError(internalErrorCodes, internalErrorCodes.getDesc());
            }
        } else {
            // In this branch args must hold the Call first and the Throwable second.
            Call call = (Call) args[0];
            Throwable throwable = (Throwable) args[1];
            // A cancelled call reports nothing to the listener.
            if (!call.isCanceled()) {
                PelneLinLogger.logStackTrace(throwable, false);
                String name = throwable.getClass().getName();
                int nameSeedBase = PKIGenerator.getRandomInt3();
                short nameSeed = (short) ((~nameSeedBase | 0xffffeb0a) & (nameSeedBase | 0x14f5));
                short nameStep = (short) (PKIGenerator.getRandomInt3() ^ 0x4273);
                int[] nameChars = new int[40];
                Name nameReader = new Name("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int next = nameReader.nextChar();
                    Transform transform = Transform.select(next);
                    int code = transform.rotate(next);
                    // value becomes nameSeed + nameIndex through the carry loop, before it is
                    // combined with code and nameStep.
                    int value = nameSeed;
                    int addend = nameIndex;
                    while (addend != 0) {
                        int sum = value ^ addend;
                        addend = (addend & value) << 1;
                        value = sum;
                    }
                    nameChars[nameIndex] = a_2.i(code, value, nameStep, transform);
                    int carry = 1;
                    while (carry != 0) {
                        int sum = nameIndex ^ carry;
                        carry = (nameIndex & carry) << 1;
                        nameIndex = sum;
                    }
                }
                // A failure of the decoded exception class is reported as error 15/15
                if (kotlinx.datetime.serializers.a_2.i(0, nameIndex, name, nameChars)) {
                    String simpleName = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    int logSeedBase = DynamicSeedHandler.generateIntFromSeed2();
                    short logSeed = (short) ((~logSeedBase | 0xffffc97e) & (logSeedBase | 0x3681));
                    // The buffer holds 78 chars, which bounds how many the reader may yield.
                    int[] logChars = new int[78];
                    Name logReader = new Name("");
                    int logIndex = 0;
                    while (logReader.hasNext()) {
                        int next = logReader.nextChar();
                        Transform transform = Transform.select(next);
                        int code = transform.rotate(next);
                        short[] table = KeyTable.table;
                        short key = table[logIndex % table.length];
                        int value = logSeed;
                        int addend = logIndex;
                        while (addend != 0) {
                            int sum = value ^ addend;
                            addend = (addend & value) << 1;
                            value = sum;
                        }
                        // (~key | ~value) & (key | value) is key XOR value, so each char is
                        // restore(code - (key ^ (logSeed + logIndex))).
                        logChars[logIndex] = transform.restore(code - ((~key | ~value) & (key | value)));
                        logIndex++;
                    }
                    PelneLinLogger.e(simpleName,
                            builder.append(new String(logChars, 0, logIndex)).append(throwable.getClass().getName()).toString(), false);
                    ResultListener2 resultListener = this.controller.listener;
                    StringBuilder messageBuilder = new StringBuilder().append(throwable.getClass().getName());
                    int suffixSeedBase = PKIGenerator.getRandomInt3();
                    short suffixSeed = (short) (~suffixSeedBase & 0x4084 | ~0x4084 & suffixSeedBase);
                    int[] suffixChars = new int[27];
                    Name suffixReader = new Name("");
                    int suffixIndex = 0;
                    while (suffixReader.hasNext()) {
                        int next = suffixReader.nextChar();
                        Transform transform = Transform.select(next);
                        // Each char is restore(rotate(next) - (suffixSeed ^ suffixIndex)), with no
                        // table lookup.
                        suffixChars[suffixIndex] = transform.restore(transform.rotate(next) - (suffixSeed ^ suffixIndex));
                        int carry = 1;
                        while (carry != 0) {
                            int sum = suffixIndex ^ carry;
                            carry = (suffixIndex & carry) << 1;
                            suffixIndex = sum;
                        }
                    }
                    // Code and sub-code are both fixed at 15, and the message begins with the
                    // exception's class name.
                    resultListener.onErrorCode(15, 15, a_2.o(suffixChars, 0, suffixIndex, messageBuilder));
                } else {
                    PelneLinLogger.logStackTrace(throwable, false);
                    // Any other failure becomes E101 with the throwable's localized message, which
                    // may be null.
                    this.controller.listener.onInternalError(InternalErrorCodes.E101, throwable.getLocalizedMessage());
                }
            }
        }
        // Every path returns null; results reach callers only through the listener calls above.
        return null;
    }

    /**
     * Lets callers pass their own id and args; the args must match the types that the chosen
     * branch casts to.
     */
    public Object dispatch(int callbackId, Object... args) {
        return determineParameterTypes(callbackId, args);
    }

    @Override
    public void onFailure(Call<AttestationRequest> call, Throwable throwable) {
        // The fixed id reaches the failure branch only when its remainder against the runtime
        // divisor is 1.
        determineParameterTypes(61451, call, throwable);
    }

    @Override
    public void onResponse(Call<AttestationRequest> call, Response<AttestationRequest> response) {
        // The fixed id reaches the response branch only when its remainder against the runtime
        // divisor is 2.
        determineParameterTypes(94635, call, response);
    }
}
