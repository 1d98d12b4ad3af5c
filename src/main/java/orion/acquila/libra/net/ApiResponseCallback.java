package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApiResponseCallback implements Callback<AuthorizationData> {
    final RequestHandler handler;
    public ApiResponseCallback(RequestHandler handler) { this.handler = handler; }

    private Object dispatch(int flowKey, Object... args) {
        int branch = flowKey % (DispatchKey.value() ^ 0x3ab574e5);
        if (branch != 1) {
            if (branch != 2) {
                return null;
            }
            Call call = (Call) args[0];
            Response response = (Response) args[1];
            Headers headers = response.headers();
            // Decodes the name of the version header
            int seed = DispatchKey.value();
            short base = (short) (~seed & 0x4b01 | ~0x4b01 & seed);
            int[] headerNameChars = new int[7];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.values;
                short key = keys[length % keys.length];
                int offset = (base & length) + (base | length);
                headerNameChars[length] = mapper.fromIndex(index - (~key & offset | ~offset & key));
                length = (length | 1) + (length & 1);
            }
            String version = headers.get(new String(headerNameChars, 0, length));
            if (version != null && !version.isEmpty() && Integer.parseInt(version) >= 10998) {
                AuthorizationData authorizeResponse = (AuthorizationData) response.body();
                if (response.isSuccessful() && authorizeResponse != null) {
                    ApiEnvironment.executorOf(handler.apiClient).submit(new SuccessSubmitTask(this, authorizeResponse));
                } else {
                    ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                    ApiEnvironment.callbackHubOf(this.handler.apiClient).handleError(errorResponse, ErrorCategory.HTTP, null, this.handler.callback);
                }
            } else {
                ResultListener callback = handler.callback;
                InternalErrorCodes codes = InternalErrorCodes.E133;
                callback.onError(codes, codes.getDesc());
            }
        } else {
            Call call = (Call) args[0];
            Throwable e = (Throwable) args[1];
            if (!call.isCanceled()) {
                PelneLinLogger.logStackTrace(e, false);
                String name = e.getClass().getName();
                // Decodes the exception class name that gets the dedicated failure path
                int seed = FailureKey.value();
                short base = (short) ((~seed | 0x4a02) & (seed | 0xffffb5fd));
                int[] expectedNameChars = new int[40];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    expectedNameChars[length] = a_2.A(base & length, base | length, mapper.toIndex(codePoint), mapper);
                    length++;
                }
                if (kotlinx.datetime.serializers.a_2.i(0, length, name, expectedNameChars)) {
                    String simpleName = getClass().getSimpleName();
                    int messageSeed = DispatchKey.value();
                    PelneLinLogger.e(simpleName,
                            SingleKeyDecoder.decode("",
                            (short) ((~messageSeed | 0xffffa8ff) & (messageSeed | 0x5700))) + e.getClass().getName(), false);
                    this.handler.callback.onStatus(15, 15,
                            e.getClass().getName() + DualKeyDecoder.decode("",
                            (short) (MaskKey.value() ^ 0x5077), (short) (MaskKey.value() ^ 0x1720)));
                } else {
                    PelneLinLogger.logStackTrace(e, false);
                    this.handler.callback.onError(InternalErrorCodes.E101, e.getLocalizedMessage());
                }
            }
        }
        return null;
    }

    public Object execute(int flowKey, Object... args) {
        return dispatch(flowKey, args);
    }

    @Override
    public void onResponse(Call<AuthorizationData> call, Response<AuthorizationData> response) {  dispatch(106925, call, response);}

    @Override
    public void onFailure(Call<AuthorizationData> call, Throwable t) { dispatch(72512, call, t);}
}
