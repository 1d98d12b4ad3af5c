/*
 * Receives the asynchronous Retrofit result of a device-keys request and sends it either to a
 * validation task or to error reporting. Both callback methods forward into one private handler
 * with a numeric id and their arguments, and the handler reduces the id modulo a value computed at
 * runtime to choose a branch. A failed call that was not cancelled is logged and reported to the
 * listener as a status or as an error, depending on the exception's class name. A successful
 * response with a body is handed to the environment's executor, and any other response goes to the
 * environment's callback hub.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import kotlinx.datetime.serializers.a_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeviceKeysCallback implements Callback<DeviceKeys> {

    /**
     * Supplies the executor and the callback hub used when handling responses; both fields are set
     * once in the constructor.
     */
    final ApiEnvironment environment;
    final ResultListener listener;

    public DeviceKeysCallback(ApiEnvironment configure, ResultListener listener) {
        this.environment = configure;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<DeviceKeys> call, Throwable t) {
        // Retrofit calls this when the request fails; the call and the throwable become args[0]
        // and args[1] of the failure branch.
        handle(90947, call, t);
    }

    @Override
    public void onResponse(Call<DeviceKeys> call, Response<DeviceKeys> response) {
        handle(38101, call, response);
    }

    // Runs the operation selected by the id
    private Object handle(int $id, Object... args) {
        // An id selects a case only through its remainder against this runtime divisor; a
        // remainder with no case returns null and does nothing.
        switch ($id % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1: {
                Call call = (Call) args[0];
                Throwable t = (Throwable) args[1];
                // A cancelled call is silent: nothing is logged and the listener is not told, so
                // cancelling never produces an error callback.
                if (!call.isCanceled()) {
                    PelneLinLogger.logStackTrace(t, false);
                    String name = t.getClass().getName();
                    // Builds the comparison text at runtime by shifting each code point by a
                    // KeyTable entry, cycled by position, XORed with the key plus the position.
                    short key = (short) (SeedMixer.nextInt() ^ 0x1f4a);
                    int[] pattern = new int[40];
                    CodePointIterator it = new CodePointIterator("");
                    int index = 0;
                    while (it.hasNext()) {
                        int codePoint = it.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        short[] keys = KeyTable.values;
                        short mask = keys[index % keys.length];
                        pattern[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (mask ^ (key + index)));
                        index++;
                    }
                    // When the exception class name passes this check, the listener gets status
                    // code 15; any other throwable is reported as error E101 with its localized
                    // message.
                    if (a_2.i(0, index, name, pattern)) {
                        short messageKey = (short) (RandomGenerator.nextInt() ^ 0x2ae1);
                        int[] message = new int[78];
                        CodePointIterator messageIt = new CodePointIterator("");
                        int length = 0;
                        while (messageIt.hasNext()) {
                            int codePoint = messageIt.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            message[length] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (messageKey ^ length));
                            length++;
                        }
                        PelneLinLogger.e(new String(message, 0, length) + t.getClass().getName(), false);
                        // onStatus receives 15 for both of its first two arguments, and its
                        // message is the class name followed by text built at runtime.
                        listener.onStatus(15, 15, t.getClass().getName() + StringDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x7508)));
                    } else {
                        PelneLinLogger.logStackTrace(t, false);
                        listener.onError(InternalErrorCodes.E101, t.getLocalizedMessage());
                    }
                }
                return null;
            }
            case 2: {
                Call call = (Call) args[0];
                Response response = (Response) args[1];
                DeviceKeys deviceKeys = (DeviceKeys) response.body();
                // Both checks are needed, because an HTTP success with an empty body would
                // otherwise pass null keys to SessionValidator.
                if (response.isSuccessful() && deviceKeys != null) {
                    // Validation runs on the environment's executor instead of the callback
                    // thread, and the task receives this callback together with the parsed keys.
                    ApiEnvironment.executorOf(environment).submit(new SessionValidator(this, deviceKeys));
                } else {
                    // A non-success or bodyless response becomes an ErrorResponse, which goes to
                    // the hub as a NETWORK error with a null third argument and the listener.
                    ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                    ApiEnvironment.callbackHubOf(environment).handleError(errorResponse, ErrorCategory.NETWORK, null, listener);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Gives other code the same dispatcher, so a caller must pass an id that reduces to the
     * intended case.
     */
    public Object dispatch(int op, Object... args) {
        return handle(op, args);
    }
}
