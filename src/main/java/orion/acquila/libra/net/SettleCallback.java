/*
 * Turns the Retrofit result of a settle request into a call on the listener. Both Callback methods
 * feed one private handler with a numeric code, and the remainder of that code against a divisor
 * from SeedMixer.nextInt() picks the failure branch (1) or the response branch (2). A transport
 * failure is logged and reported as E101 unless the call was cancelled. A successful response with
 * a body goes to onSuccess2 and one without a body goes to E104. An HTTP error is parsed and
 * passed, with the transaction and merchant ids, to the owner's shared error handler.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.model.response.SettleResponse;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback to handle the responses.
 *
 * <p>Parses settle responses and errors to either return a success or send an
 * error back to the listener.</p>
 */
class SettleCallback implements Callback<SettleResponse> {

    /**
     * The owner supplies the shared error handler; the two ids are only forwarded on the HTTP
     * error path.
     */
    final ApiEnvironment owner;
    final ResultListener listener;
    final String transactionId;
    final String merchantId;

    public SettleCallback(ApiEnvironment apiClient, ResultListener listener, String x, String y) {
        this.owner = apiClient;
        this.listener = listener;
        this.transactionId = x;
        this.merchantId = y;
    }

    private Object handleSettleResponse(int v, Object... args) {
        // Any remainder other than 1 or 2 falls through, and the handler returns null without
        // calling the listener.
        switch (v % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                // failure path
                Call call = (Call) args[0];
                Throwable throwable = (Throwable) args[1];
                // A cancelled call is dropped without logging or calling the listener.
                if (!call.isCanceled()) {
                    PelneLinLogger.logStackTrace(throwable, false);
                    listener.onError(InternalErrorCodes.E101, throwable.getLocalizedMessage());
                }
                break;
            case 2:
                // response path
                call = (Call) args[0];
                Response response = (Response) args[1];
                SettleResponse response2 = (SettleResponse) response.body();
                if (response.isSuccessful()) {
                    // body settleResponse
                    if (response2 != null) {
                        listener.onSuccess2(response2);
                    } else {
                        int seed = RandomSource.getSeedInt();
                        // The mask form (~seed & 20105 | ~20105 & seed) equals seed XOR 20105, the
                        // key for the E104 message.
                        short key = (short) (~seed & 20105 | ~20105 & seed);

                        // The array has room for 36 characters, filled one per reader step.
                        int[] chars = new int[36];
                        CharReader reader = new CharReader("");

                        int index = 0;
                        while (reader.hasNext()) {
                            int c = reader.nextChar();
                            TransformCore transform = TransformCore.create(c);
                            int value = transform.rotate(c);
                            short tableKey = KeyTable.values[index % KeyTable.values.length];
                            chars[index] = transform.mix(value - (tableKey ^ (key + index)));
                            // (index | 1) + (index & 1) equals index + 1: for index 2 it gives 3 +
                            // 0, and for index 3 it gives 3 + 1.
                            index = (index | 1) + (index & 1);
                        }

                        listener.onError(InternalErrorCodes.E104,
                                new String(chars, 0, index));
                    }
                } else {
                    // error path
                    ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                    // The ids go in this order, transaction then merchant, as the extra data for
                    // SETTLE error handling.
                    ArrayList<Object> objects = new ArrayList<>();
                    objects.add(transactionId);
                    objects.add(merchantId);
                    ApiEnvironment.callbackHubOf(owner).handleError(errorResponse, ErrorCategory.SETTLE, objects, listener);
                }
        }
        return null;
    }

    public Object dispatch(int v, Object... args) {
        return handleSettleResponse(v, args);
    }

    @Override
    public void onFailure(Call<SettleResponse> call, Throwable throwable) {
        handleSettleResponse(86031, call, throwable);
    }

    @Override
    public void onResponse(Call<SettleResponse> call, Response<SettleResponse> response) {
        handleSettleResponse(86032, call, response);
    }


}
