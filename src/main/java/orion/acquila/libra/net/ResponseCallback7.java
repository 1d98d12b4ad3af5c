/*
 * Retrofit callback that turns an HTTP call's outcome into calls on a ResultListener. Both
 * callback methods send fixed selectors and their arguments to one dispatcher, and the remainder
 * under a run-time modulus picks a path. A successful response schedules a SessionRunnable on the
 * ApiEnvironment's executor, while an error response is parsed and reported through onStatus. A
 * failure on a cancelled call reports nothing. Other failures print a stack trace, and the outcome
 * of a_2.i on the exception class name decides between a logged onStatus(15, 15, …) and a logged
 * onError with E101.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import kotlinx.datetime.serializers.a_2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback7 implements Callback<ResponseBody> {
    final ApiEnvironment executor;
    final DeviceInfo session;
    final AppInfo request;
    final ResultListener callbackHandler;

    public ResponseCallback7(ApiEnvironment apiEnvironment, DeviceInfo emvTransactionInfoHolder, AppInfo appInfo, ResultListener resultListener) {
        this.executor = apiEnvironment;
        this.session = emvTransactionInfoHolder;
        this.request = appInfo;
        this.callbackHandler = resultListener;
    }

    // Selector 1 handles failures, selector 2 handles responses.
    private Object dispatchCallback(int selector, Object... args) {
        // Remainders other than 1 and 2 make both callbacks return without notifying the listener.
        int branch = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (branch != 1) {
            if (branch != 2) {
                return null;
            }
            Call call = (Call) args[0];
            Response response = (Response) args[1];
            // Retrofit treats HTTP codes 200 to 299 as successful.
            if (response.isSuccessful()) {
                // The follow-up work runs on the executor, not the Retrofit callback thread.
                ApiEnvironment.executorOf(this.executor).submit(new SessionRunnable(this));
            } else {
                // The parsed error's code, subcode and message go to the listener unchanged.
                ErrorResponse parseErrorResponse = ResponseErrorMapper.parseErrorResponse(response);
                this.callbackHandler.onStatus(parseErrorResponse.getErrorCode(), parseErrorResponse.getErrorSubCode(), parseErrorResponse.getMessage());
            }
        } else {
            Call call = (Call) args[0];
            Throwable th = (Throwable) args[1];
            // A cancelled call is ignored, so a caller that cancels gets no callback at all.
            if (!call.isCanceled()) {
                th.printStackTrace();
                String name = th.getClass().getName();
                int firstSeed = SeedProvider.intSeed();
                short key = (short) (firstSeed ^ 0x5840);
                int secondSeed = SeedProvider.intSeed();
                short offset = (short) ~(secondSeed ^ 0x2b60);
                int[] chars = new int[40];
                CharReader reader = new CharReader("");
                int idx = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform t = Transform.select(ch);
                    int value = t.rotate(ch);
                    // Each character is key + position + rotated value + offset, with both seeds
                    // read from SeedProvider in this order.
                    chars[idx] = t.mix(key + idx + value + offset);
                    idx++;
                }
                // The result of a_2.i over the exception class name and the decoded characters
                // chooses between the two reporting paths.
                if (a_2.i(0, idx, name, chars)) {
                    StringBuilder builder = new StringBuilder();
                    int noise = NoiseSource.nextNoise();
                    short prefixKey = (short) ~(noise ^ 0x6bae);
                    int[] prefixChars = new int[78];
                    CharReader prefixReader = new CharReader("");
                    int prefixIdx = 0;
                    while (prefixReader.hasNext()) {
                        int ch = prefixReader.nextChar();
                        Transform t = Transform.select(ch);
                        int value = t.rotate(ch);
                        short[] keys = KeyTable.keys;
                        short tableKey = keys[prefixIdx % keys.length];
                        prefixChars[prefixIdx] = t.mix((tableKey ^ (prefixKey + prefixKey + prefixIdx)) + value);
                        prefixIdx++;
                    }
                    // The logged text is the decoded prefix followed by the exception class name;
                    // false is passed as the logger's second argument.
                    PelneLinLogger.e(builder.append(new String(prefixChars, 0, prefixIdx)).append(th.getClass().getName()).toString(),
                            false);
                    ResultListener listener = this.callbackHandler;
                    StringBuilder messageBuilder = new StringBuilder().append(th.getClass().getName());
                    short suffixKey = (short) (SecureRandomSource.randomInt() ^ 0x5c6c);
                    int[] suffixChars = new int[27];
                    CharReader suffixReader = new CharReader("");
                    int suffixIdx = 0;
                    while (suffixReader.hasNext()) {
                        int ch = suffixReader.nextChar();
                        Transform t = Transform.select(ch);
                        int value = t.rotate(ch);
                        suffixChars[suffixIdx] = t.mix(value - (suffixKey + suffixKey + suffixKey + suffixIdx));
                        suffixIdx++;
                    }
                    // Reports code and subcode 15, with a message built from the class name and
                    // the decoded suffix characters.
                    listener.onStatus(15, 15, androidx.exifinterface.media.a_2.o(suffixChars, 0, suffixIdx, messageBuilder));
                } else {
                    PelneLinLogger.logStackTrace(th, false);
                    // getLocalizedMessage may be null, and that null is passed straight to
                    // onError.
                    this.callbackHandler.onError(InternalErrorCodes.E101, th.getLocalizedMessage());
                }
            }
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchCallback(selector, args);
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // Fixed selectors route each Retrofit callback into the shared dispatcher together with
        // its arguments.
        dispatchCallback(6146, call, th);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dispatchCallback(99551, call, response);
    }
}
