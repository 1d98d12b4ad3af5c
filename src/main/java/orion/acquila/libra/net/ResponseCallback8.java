/*
 * Receives the outcome of a Retrofit call that returns an EmvElementList and reports it to a
 * ResultListener. onResponse and onFailure each pass a fixed code to handleResult, which takes it
 * modulo a divisor read from SeedMixer: result 1 runs the failure handling and result 2 the
 * response handling. Failures from cancelled calls are dropped. One exception class, matched by
 * name, is reported as a status, and any other failure ends as error E101. Successful responses
 * with a body go to onSuccess2, and the rest are parsed into an ErrorResponse for the controller's
 * callback hub.
 */
package orion.acquila.libra.net;

import androidx.annotation.NonNull;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.ArrayList;

import kotlinx.datetime.serializers.a_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback8 implements Callback<EmvElementList> {

    final PelneLinController2 service;
    final ResultListener listener;
    /**
     * This is the originating request packet. It is handed to the callback hub as the only entry
     * of the error data list.
     */
    final DataPacket context;

    public ResponseCallback8(PelneLinController2 service, ResultListener listener, DataPacket context) {
        this.service = service;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResponse(@NonNull Call<EmvElementList> call,
                           @NonNull Response<EmvElementList> response) {
        handleResult(54078, call, response);
    }

    @Override
    public void onFailure(@NonNull Call<EmvElementList> call, @NonNull Throwable t) {
        handleResult(100779, call, t);
    }

    private Object handleResult(int placeholderCount, Object... args) {
        int operation = placeholderCount % (SeedMixer.nextInt() ^ 0x3AB574E5);

        if (operation == 1) {
            // onFailure handler
            Call<EmvElementList> call = (Call<EmvElementList>) args[0];
            Throwable t = (Throwable) args[1];
            // A cancelled call returns without logging or notifying the listener, so cancelling a
            // request produces no callback at all.
            if (call.isCanceled()) return null;
            PelneLinLogger.logStackTrace(t, false);
            String name = t.getClass().getName();

            // Decode the exception class name to compare against
            short nameKey = (short) (RandomSource.getSeedInt() ^ 0x619B);
            int[] expectedName = new int[40];
            CodePointReader nameReader = new CodePointReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                Transform transform = Transform.select(codePoint);
                short tableKey = KeyTable.keys[nameLength % KeyTable.keys.length];
                // Each decoded code point is the rotated input minus a KeyTable entry, chosen by
                // index and XORed with the key plus the index.
                expectedName[nameLength] = transform.toCodePoint(transform.rotate(codePoint) - (tableKey ^ (nameKey + nameLength)));
                nameLength++;
            }
            // On a match the exception is reported as a status rather than an error, and the
            // method returns before reaching the E101 path.
            if (a_2.i(0, nameLength, name, expectedName)) {
                String simpleName = getClass().getSimpleName();
                StringBuilder builder = new StringBuilder();
                short messageKey = (short) (Mt19937.nextInt() ^ 0x6E3D);
                int[] message = new int[78];
                CodePointReader messageReader = new CodePointReader("");
                int messageLength = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    Transform transform = Transform.select(codePoint);
                    message[messageLength] = transform.toCodePoint(transform.rotate(codePoint) - (messageLength ^ messageKey));
                    messageLength++;
                }
                // The logged message is the decoded text followed by the exception class name.
                PelneLinLogger.e(simpleName,
                        builder.append(new String(message, 0, messageLength)).append(t.getClass().getName()).toString(), false);

                StringBuilder statusBuilder = new StringBuilder().append(t.getClass().getName());
                short statusKey = (short) (SeedMixer.nextInt() ^ 0xA0C);
                int[] status = new int[27];
                CodePointReader statusReader = new CodePointReader("");
                int statusLength = 0;
                while (statusReader.hasNext()) {
                    int codePoint = statusReader.next();
                    Transform transform = Transform.select(codePoint);
                    status[statusLength] = transform.toCodePoint(transform.rotate(codePoint) - (statusKey + statusKey + statusLength));
                    statusLength++;
                }
                // statusBuilder, already seeded with the exception class name, is passed along
                // with the decoded characters to build the status text.
                listener.onStatus(15, 15, androidx.exifinterface.media.a_2.o(status, 0, statusLength, statusBuilder));
                return null;
            }

            PelneLinLogger.logStackTrace(t, false);
            // Any other failure reaches the listener as E101 with the exception's localized
            // message, which can be null.
            listener.onError(InternalErrorCodes.E101, t.getLocalizedMessage());
            return null;

        } else if (operation == 2) {
            // onResponse handler
            Call<EmvElementList> call = (Call<EmvElementList>) args[0];
            Response<EmvElementList> response = (Response<EmvElementList>) args[1];
            EmvElementList responseBody = response.body();

            // A 2xx reply with no body still takes the error path, as does any non-2xx reply.
            if (response.isSuccessful() && responseBody != null) {
                listener.onSuccess2(responseBody);
            } else {
                // The reply is parsed into an ErrorResponse and handed to the hub with the
                // EMV_ELEMENTS category, the request packet and the same listener.
                ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                ArrayList<Object> errorData = new ArrayList<>();
                errorData.add(context);
                PelneLinController2.sessionHelper(service).getCallbackHub().handleError(
                        errorResponse,
                        ErrorCategory.EMV_ELEMENTS,
                        errorData,
                        listener
                );
            }
            return null;
        }
        // Any other operation result does nothing and returns null.
        return null;
    }

    public Object dispatch(int placeholderCount, Object... args) {
        return handleResult(placeholderCount, args);
    }
}
