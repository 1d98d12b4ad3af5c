/*
 * Retrofit callback for a request with a String body that turns each outcome into ResultListener
 * calls. A successful response with a non-null body goes to onSuccess2. A 404 reports E130 with
 * its description; any other failed response is parsed into an ErrorResponse and handed, with the
 * request tag and URL, to the environment's callback hub as an HTTP error. A network failure on a
 * call that was not cancelled is logged, then reported either as status 15 with decoded text or as
 * E101, depending on the exception's class name.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.ArrayList;

import kotlinx.datetime.serializers.a_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback6 implements Callback<String> {

    /**
     * Keeps the environment, listener, tag and URL so the error path can pass them on to the
     * callback hub.
     */
    public ResponseCallback6(ApiEnvironment apiEnvironment, ResultListener resultListener, Object requestTag,
            String requestUrl) {
        manager = apiEnvironment;
        listener = resultListener;
        tag = requestTag;
        url = requestUrl;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        dispatchCase(31956, call, response);
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        dispatchCase(73741, call, th);
    }

    final ApiEnvironment manager;
    final ResultListener listener;
    final Object tag;
    final String url;

    private Object dispatchCase(int opcode, Object... objs) {
        // The divisor is DispatchKey.get() XOR 0x3ab574e5; which case handles failure or response
        // depends on that key.
        switch (opcode % (DispatchKey.get() ^ 0x3ab574e5)) {
            case 1:

                Call call = (Call) objs[0];
                Throwable t = (Throwable) objs[1];

                // A cancelled call produces no log and no listener callback.
                if (!call.isCanceled()) {
                    PelneLinLogger.logStackTrace(t, false);
                    String msg = t.getClass().getName();
                    int shiftValue = ShiftProvider.get();
                    // Same as shiftValue XOR 0x145d, written through ~a & k | ~k & a.
                    short shiftKey = (short) (~shiftValue & 0x145d | ~0x145d & shiftValue);
                    int[] nameCodes = new int[40];
                    CharReader nameReader = new CharReader("");
                    int nameLength = 0;
                    while (nameReader.hasNext()) {
                        int ch = nameReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int rotated = transform.rotate(ch);
                        // (a | b) & (~a | ~b) is a XOR b, so sum starts as shiftKey XOR index; the
                        // carry loop then adds rotated, zeroing rotated as it goes.
                        int sum = (shiftKey | nameLength) & (~shiftKey | ~nameLength);
                        while (rotated != 0) {
                            int next = sum ^ rotated;
                            rotated = (rotated & sum) << 1;
                            sum = next;
                        }
                        nameCodes[nameLength] = transform.mix(sum);
                        nameLength++;
                    }
                    // Chooses between the status report and the E101 error, based on the helper's
                    // result for the exception's class name and the decoded codes.
                    if (a_2.i(0, nameLength, msg, nameCodes)) {
                        StringBuilder builder = new StringBuilder();
                        // The cast keeps only the low 16 bits of SaltProvider's value XOR
                        // 0xffffd665.
                        short saltKey = (short) (SaltProvider.get() ^ 0xffffd665);
                        int salt = SaltProvider.get();
                        // 0xffff97de is the complement of 0x6821, so maskKey is the complement of
                        // salt XOR 0x6821.
                        short maskKey = (short) ((~salt | 0x6821) & (salt | 0xffff97de));
                        int[] logCodes = new int[78];
                        CharReader logReader = new CharReader("");
                        int logLength = 0;
                        while (logReader.hasNext()) {
                            int ch = logReader.nextChar();
                            Transform transform = Transform.select(ch);
                            logCodes[logLength] = androidx.exifinterface.media.a_2.h(saltKey & logLength,
                                    saltKey | logLength, transform.rotate(ch), maskKey, transform);
                            int step = 1;
                            while (step != 0) {
                                int sum = logLength ^ step;
                                step = (logLength & step) << 1;
                                logLength = sum;
                            }
                        }
                        // The log text is the decoded prefix followed by the exception class name.
                        PelneLinLogger.e(builder.append(new String(logCodes, 0, logLength))
                                .append(t.getClass().getName()).toString(), false);

                        StringBuilder statusBuilder = new StringBuilder().append(t.getClass().getName());
                        int seed = SeedProvider.get();
                        short seedKey = (short) (~seed & 0x3c9f | ~0x3c9f & seed);
                        int[] statusCodes = new int[27];
                        CharReader statusReader = new CharReader("");
                        int statusLength = 0;
                        while (statusReader.hasNext()) {
                            int ch = statusReader.nextChar();
                            Transform transform = Transform.select(ch);
                            int rotated = transform.rotate(ch);
                            short[] keys = KeyTable.DATA;
                            // Precedence makes this the table entry XOR ((seedKey & i) + (seedKey
                            // | i)), which equals entry XOR (seedKey + i); the result is
                            // subtracted from the rotated char.
                            statusCodes[statusLength] = transform.mix(rotated
                                    - (keys[statusLength % keys.length] ^ (seedKey & statusLength) + (seedKey | statusLength)));
                            int step = 1;
                            while (step != 0) {
                                int sum = statusLength ^ step;
                                step = (statusLength & step) << 1;
                                statusLength = sum;
                            }
                        }
                        // Both numbers are 15; the text comes from a helper given the decoded
                        // codes and a builder that already holds the class name.
                        listener.onStatus(15, 15,
                                androidx.exifinterface.media.a_2.o(statusCodes, 0, statusLength, statusBuilder));

                    } else {
                        PelneLinLogger.logStackTrace(t, false);
                        // Sends the localized message, which Throwable may return as null.
                        listener.onError(InternalErrorCodes.E101, t.getLocalizedMessage());
                    }
                }
                break;
            case 2:

                Call responseCall = (Call) objs[0];
                Response response = (Response) objs[1];

                // Read before the success check, so a 2xx response with a null body takes the
                // error path.
                String body = (String) response.body();
                if (response.isSuccessful() && body != null) {
                    listener.onSuccess2(body);
                } else {
                    // The error body is parsed before the 404 check, for every failed response.
                    ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);

                    if (response.code() == 404) {
                        listener.onError(InternalErrorCodes.E130, InternalErrorCodes.E130.getDesc());
                    } else {
                        // Fixed order for the hub: tag at index 0, URL at index 1.
                        ArrayList<Object> arrayList = new ArrayList();
                        arrayList.add(tag);
                        arrayList.add(url);

                        ApiEnvironment.callbackHubOf(manager).handleError(errorResponse, ErrorCategory.HTTP,
                                arrayList, listener);
                    }
                }
                break;
        }
        return null;
    }

    public Object dispatch(int opcode, Object... objs) {
        return dispatchCase(opcode, objs);
    }
}
