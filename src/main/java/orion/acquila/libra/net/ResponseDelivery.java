/*
 * When run, delivers a finished Retrofit response to callback.listener. A successful response
 * calls onSuccess2 with null; any other response is parsed by ResponseErrorMapper, and its code,
 * sub code and message go to onStatus.
 */
package orion.acquila.libra.net;

import retrofit2.Response;

public class ResponseDelivery implements Runnable {
    final ResponseBodyCallback callback;
    final Response response;

    public ResponseDelivery(ResponseBodyCallback callback9, Response response) {
        this.callback = callback9;
        this.response = response;
    }

    private Object deliver(int i, Object... objArr) {
        // run passes a fixed selector, and delivery happens only when its remainder by the
        // SeedMixer-derived value is 991.
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        if (this.response.isSuccessful()) {
            this.callback.listener.onSuccess2(null);
        } else {
            ErrorResponse error = ResponseErrorMapper.parseErrorResponse(this.response);
            this.callback.listener.onStatus(error.getErrorCode(), error.getErrorSubCode(), error.getMessage());
        }
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return deliver(i, objArr);
    }

    @Override
    public void run() {
        deliver(89479);
    }
}
