/*
 * Handles the Retrofit result of a PaymentConfig request for a Gateway and reports the outcome
 * through the gateway's callback. onResponse and onFailure pass fixed operation numbers to handle,
 * whose remainder modulo a value from OpcodeBase picks the response branch (2) or the failure
 * branch (1). A response goes on only when a header with a coded name holds a number of at least
 * 10998. A successful body is then handed to a ConfigSyncTask on the gateway's worker executor,
 * while a failed one is parsed into an ErrorResponse and reported by code. Failures of uncancelled
 * calls are logged and reported either with the fixed code 15 or as E104.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import kotlinx.datetime.serializers.a_2;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ServiceCallback implements Callback<PaymentConfig> {

    final Gateway serviceHub;

    final RegistrationRequest requestConfig;


    public ServiceCallback(Gateway serviceHub, RegistrationRequest requestConfig) {
        this.serviceHub = serviceHub;
        this.requestConfig = requestConfig;
    }

    private Object handle(int operation, Object... args) {
        int opcode = operation % (OpcodeBase.value() ^ 0x3ab574e5);
        if (opcode != 1) {
            if (opcode != 2) {
                return null;
            }
            // Response branch: args[1] must be a Response; args[0] is not read here.
            Response response = (Response) args[1];
            Headers headers = response.headers();
            // Decode the name of the version header
            int maskSeed = MaskSource.value();
            // (~s | ~K) & (s | K), with 0xffffd822 the complement of 0x27dd, is s XOR K.
            short headerBase = (short) ((~maskSeed | 0xffffd822) & (maskSeed | 0x27dd));
            short headerStep = (short) (MaskSource.value() ^ 0x23fb);
            int[] headerChars = new int[7];
            CodePointReader headerReader = new CodePointReader("");
            int headerLength = 0;
            // Each header-name character is the decoded value plus (table entry XOR (2 *
            // headerBase + position * headerStep)). With headerBase 1, headerStep 3 and position 2
            // the inner sum is 2 + 6 = 8; at most 7 characters fit.
            while (headerReader.hasNext()) {
                int codePoint = headerReader.next();
                CharTransform transform = CharTransform.forCodePoint(codePoint);
                int value = transform.decode(codePoint);
                short[] table = KeyTable.values;
                short tableKey = table[headerLength % table.length];
                int doubled = headerBase + headerBase;
                int offset = headerLength * headerStep;
                int shift = (doubled & offset) + (doubled | offset);
                int total = ~tableKey & shift | ~shift & tableKey;
                while (value != 0) {
                    int sum = total ^ value;
                    value = (value & total) << 1;
                    total = sum;
                }
                headerChars[headerLength] = transform.encode(total);
                headerLength = (headerLength | 1) + (headerLength & 1);
            }
            String version = headers.get(new String(headerChars, 0, headerLength));
            // A missing or empty header is rejected before parsing. A value that is not a decimal
            // integer makes parseInt throw NumberFormatException out of onResponse.
            if (version != null && !version.isEmpty() && Integer.parseInt(version) >= 10998) {
                // The Retrofit holder is cleared as soon as the version check passes, before the
                // body is looked at, so this also happens for error statuses.
                ApiClientHolder2.clearRetrofit();
                PaymentConfig resp = (PaymentConfig) response.body();
                if (response.isSuccessful() && resp != null) {
                    // Successful status with a non-null body: processing continues in a
                    // ConfigSyncTask run by the gateway's worker executor.
                    Gateway.getWorkerExecutor(serviceHub).execute(new ConfigSyncTask(this, resp));
                } else {
                    // Any other status, or a successful one with a null body, is reported with the
                    // code, subcode and message parsed from the error response.
                    ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                    Gateway.getCallback(serviceHub).onResult(errorResponse.getErrorCode(), errorResponse.getErrorSubCode(), errorResponse.getMessage());
                }
            } else {
                // A low or absent version is reported as E133, with that code's own description as
                // the message.
                Gateway.getCallback(serviceHub).onError(InternalErrorCodes.E133, InternalErrorCodes.E133.getDesc());
            }
        } else {
            // Failure branch: args[0] must be the Call and args[1] the Throwable.
            Call call = (Call) args[0];
            Throwable t = (Throwable) args[1];
            // A cancelled call ends here with no log and no callback.
            if (!call.isCanceled()) {
                PelneLinLogger.logStackTrace(t, false);

                String exName = t.getClass().getName();

                int offsetSeed = OffsetProvider.getOffset();
                short nameKey = (short) ((~offsetSeed | 0xffff9c1e) & (offsetSeed | 0x63e1));
                int[] nameChars = new int[40];
                CodePointReader nameReader = new CodePointReader("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    int value = transform.decode(codePoint);
                    // Each character is the decoded value + nameKey + position, since (a & b) + (a
                    // | b) equals a + b; at most 40 characters fit.
                    int offset = nameKey + nameLength;
                    nameChars[nameLength] = transform.encode((offset & value) + (value | offset));
                    nameLength++;
                }
                if (a_2.i(0, nameLength, exName, nameChars)) {
                    StringBuilder builder = new StringBuilder();
                    int shiftSeed = ShiftSource.value();
                    short messageBase = (short) ((~shiftSeed | 0x3da4) & (shiftSeed | 0xffffc25b));
                    short messageStep = (short) (ShiftSource.value() ^ 0xfffffb76);
                    int[] messageChars = new int[78];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharTransform transform = CharTransform.forCodePoint(codePoint);
                        int value = transform.decode(codePoint);
                        short[] table = KeyTable.values;
                        short tableKey = table[messageLength % table.length];
                        // The offset is position * messageStep + messageBase, and each character
                        // is the decoded value minus (table entry XOR offset), since (~a | ~b) &
                        // (a | b) is a XOR b.
                        int offset = messageLength * messageStep;
                        int carry = messageBase;
                        while (carry != 0) {
                            int sum = offset ^ carry;
                            carry = (offset & carry) << 1;
                            offset = sum;
                        }
                        messageChars[messageLength] = transform.encode(value - ((~tableKey | ~offset) & (tableKey | offset)));
                        int increment = 1;
                        while (increment != 0) {
                            int sum = messageLength ^ increment;
                            increment = (messageLength & increment) << 1;
                            messageLength = sum;
                        }
                    }
                    // The logged text is the decoded prefix followed by the exception class name.
                    PelneLinLogger.e(builder.append(new String(messageChars, 0, messageLength))
                                    .append(t.getClass().getName())
                                    .toString(),
                            false
                    );

                    StringBuilder detailBuilder = new StringBuilder().append(t.getClass().getName());
                    short detailKey = (short) (SaltSource.value() ^ 0x2050);
                    int[] detailChars = new int[27];
                    CodePointReader detailReader = new CodePointReader("");
                    int detailLength = 0;
                    while (detailReader.hasNext()) {
                        int codePoint = detailReader.next();
                        CharTransform transform = CharTransform.forCodePoint(codePoint);
                        int value = transform.decode(codePoint);
                        // Four carry loops grow total to 3 * detailKey + position + value: key 1,
                        // position 2 and value 10 give 15.
                        int carry = detailKey;
                        int total = carry;
                        while (carry != 0) {
                            int sum = total ^ carry;
                            carry = (carry & total) << 1;
                            total = sum;
                        }
                        int addend = detailKey;
                        while (addend != 0) {
                            int sum = total ^ addend;
                            addend = (addend & total) << 1;
                            total = sum;
                        }
                        int position = detailLength;
                        while (position != 0) {
                            int sum = total ^ position;
                            position = (position & total) << 1;
                            total = sum;
                        }
                        while (value != 0) {
                            int sum = total ^ value;
                            value = (value & total) << 1;
                            total = sum;
                        }
                        detailChars[detailLength] = transform.encode(total);
                        detailLength++;
                    }

                    // Reported through onResult with the fixed code and subcode 15 rather than
                    // onError; the message is formed from the class name and the decoded
                    // characters.
                    Gateway.getCallback(serviceHub).onResult(15, 15, androidx.exifinterface.media.a_2.o(detailChars, 0, detailLength, detailBuilder));
                } else {
                    // Every other failure goes to onError as E104 with the exception's localized
                    // message, which may be null.
                    Gateway.getCallback(serviceHub).onError(InternalErrorCodes.E104, t.getLocalizedMessage());
                }
            }
        }
        return null;
    }

    public Object dispatch(int operation, Object... args) {
        return handle(operation, args);
    }

    @Override
    public void onResponse(Call<PaymentConfig> call, Response<PaymentConfig> response) {
        // Passes (call, response) in the order the response branch reads them.
        handle(73742, call, response);
    }

    @Override
    public void onFailure(Call<PaymentConfig> call, Throwable t) {
        // Passes (call, t) in the order the failure branch casts them.
        handle(77428, call, t);
    }
}
