/*
 * Handles the Retrofit outcome of a request that returns EMV elements and reports it to a
 * ResultListener. Retrofit calls onResponse or onFailure, and each forwards its arguments with a
 * fixed opcode to dispatch, which picks a branch by remainder against the OpcodeKey value. A
 * successful response with a body goes to onSuccess2, while an error response is parsed and routed
 * through the owner's callback hub with the request id and name. A failure is logged and becomes
 * either a status report or an E101 error, depending on the exception's class name.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.ArrayList;

import kotlinx.datetime.serializers.a_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback2 implements Callback<EmvElementsHolder> {
    final ApiEnvironment owner;
    final ResultListener listener;
    /**
     * requestId and requestName are not read on success; they travel only with error responses,
     * inside the list handed to the hub.
     */
    final String requestId;
    final String requestName;

    public ResponseCallback2(ApiEnvironment owner, ResultListener listener, String requestId, String requestName) {
        this.owner = owner;
        this.listener = listener;
        this.requestId = requestId;
        this.requestName = requestName;
    }

    private Object dispatch(int opCode, Object... args) {
        switch (opCode % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 1: {
                Call call = (retrofit2.Call) args[0];
                Throwable e = (java.lang.Throwable) args[1];
                // A cancelled call ends here without notifying the listener, so a cancelled
                // request gets no callback at all.
                if (call.isCanceled()) {
                    break;
                }
                PelneLinLogger.logStackTrace(e, false);
                String name = e.getClass().getName();
                short key;
                {
                    int seed = SecureRandomSource.randomInt();
                    key = (short) (seed ^ 0x16c9);
                }
                short step;
                {
                    int seed = SecureRandomSource.randomInt();
                    step = (short) (seed ^ 0x5ec7);
                }
                int[] buf = new int[40];
                CharReader r = new CharReader("");
                int i = 0;
                while (r.hasNext()) {
                    int c = r.nextChar();
                    Transform tr = Transform.select(c);
                    int v = tr.rotate(c);
                    short shift = KeyTable.values[i % KeyTable.values.length];
                    // Each character subtracts a table shift xored with i * step + key, where key
                    // and step both come from fresh SecureRandomSource values.
                    int w = i * step + key;
                    buf[i] = tr.mix(v - (shift ^ w));
                    // (i & 1) + (i | 1) equals i + 1, because a & b plus a | b is a + b; for i = 2
                    // it gives 0 + 3 = 3.
                    i = (i & 1) + (i | 1);
                }
                // Compares the exception class name with a decoded one
                if (a_2.i(0, i, name, buf)) {
                    StringBuilder dbg = new StringBuilder();
                    short key2;
                    {
                        int seed = RandomSource.getSeedInt();
                        key2 = (short) (seed ^ 0x45e7);
                    }
                    int[] buf1 = new int[78];
                    CharReader r1 = new CharReader("");
                    int i1 = 0;
                    while (r1.hasNext()) {
                        int c = r1.nextChar();
                        Transform tr = Transform.select(c);
                        int v = tr.rotate(c);
                        int triple = key2 + key2 + key2;
                        buf1[i1] = androidx.exifinterface.media.a_2.C(triple & i1, triple | i1, v, tr);
                        i1 = (i1 & 1) + (i1 | 1);
                    }
                    // The log line is the decoded prefix followed by the exception class name.
                    PelneLinLogger.e(dbg.append(new String(buf1, 0, i1)).append(e.getClass().getName()).toString(),
                            false);
                    ResultListener target = this.listener;
                    StringBuilder sb8 = new StringBuilder().append(e.getClass().getName());
                    short key3 = (short) (RandomSource.getSeedInt() ^ 0x5c19);
                    short step3;
                    {
                        int seed = RandomSource.getSeedInt();
                        step3 = (short) (seed ^ 0x1ce9);
                    }
                    int[] buf2 = new int[27];
                    CharReader r2 = new CharReader("");
                    int i2 = 0;
                    while (r2.hasNext()) {
                        int c = r2.nextChar();
                        Transform tr = Transform.select(c);
                        int v = tr.rotate(c);
                        short shift = KeyTable.values[i2 % KeyTable.values.length];
                        int a2 = i2 * step3 + (key3 + key3);
                        int wi = shift ^ a2;
                        // (wi & v) + (v | wi) equals v + wi, so each character adds the table
                        // shift xored with i2 * step3 + 2 * key3.
                        buf2[i2] = tr.mix((wi & v) + (v | wi));
                        i2++;
                    }
                    // A matching exception is reported as status 15, 15 rather than as an error;
                    // the detail starts with the class name and a_2.o completes it from the
                    // decoded characters.
                    target.onStatus(15, 15, androidx.exifinterface.media.a_2.o(buf2, 0, i2, sb8));
                } else {
                    PelneLinLogger.logStackTrace(e, false);
                    // Any other exception becomes an E101 error carrying the exception's localized
                    // message, which can be null.
                    listener.onError(InternalErrorCodes.E101, e.getLocalizedMessage());
                }
                break;
            }
            case 2: {
                Call call = (retrofit2.Call) args[0];
                Response<EmvElementsHolder> response = (retrofit2.Response) args[1];
                EmvElementsHolder elements = response.body();
                // Both checks are needed: a successful status with an empty body falls to the
                // error path rather than reaching onSuccess2.
                if (response.isSuccessful() && elements != null) {
                    listener.onSuccess2(elements);
                } else {
                    // ResponseErrorMapper parses the error body; the request id and name, in that
                    // order, form the list passed with the REQUEST category.
                    ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                    ArrayList<Object> errorCodes = new ArrayList<>();
                    errorCodes.add(this.requestId);
                    errorCodes.add(requestName);
                    ApiEnvironment.callbackHubOf(owner).handleError(errorResponse, ErrorCategory.REQUEST, errorCodes, this.listener);
                }
                break;
            }
        }
        return null;
    }

    /**
     * Gives outside callers dispatch with any opcode and argument list; every branch here returns
     * null.
     */
    public Object dispatchAny(int opCode, Object... args) {
        return dispatch(opCode, args);
    }

    @Override
    public void onFailure(Call<EmvElementsHolder> call, Throwable e) {
        // Passes the call and throwable in the order the failure branch casts them.
        dispatch(3688, call, e);
    }

    @Override
    public void onResponse(Call<EmvElementsHolder> call, Response<EmvElementsHolder> response) {
        // Passes the call and response in the order the response branch casts them.
        dispatch(29498, call, response);
    }
}
