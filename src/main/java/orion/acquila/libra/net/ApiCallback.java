package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApiCallback implements Callback<ParametersResponse> {

    final ApiEnvironment workerPool;
    final ResultListener listener;

    public ApiCallback(ApiEnvironment workerPool, ResultListener listener) {
        this.workerPool = workerPool;
        this.listener = listener;
    }

    // The selector and the runtime key together choose which callback body runs.
    private Object handle(int selector, Object... args) {
        int branch = selector % (DispatchKey.value() ^ 0x3ab574e5);
        if (branch != 1) {
            if (branch != 2) {
                return null;
            }
            Response response = (Response) args[1];
            final ParametersResponse parametersResponse = (ParametersResponse) response.body();
            if (response.isSuccessful() && parametersResponse != null) {
                ApiEnvironment.executorOf(workerPool).submit(new SettlementTask(this, parametersResponse));
            } else {
                final ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                listener.onStatus(errorResponse.getErrorCode(), errorResponse.getErrorSubCode(), errorResponse.getMessage());
            }
        } else {
            Call call = (Call) args[0];
            Throwable t = (Throwable) args[1];
            if (!call.isCanceled()) {
                PelneLinLogger.logStackTrace(t, false);
                String name = t.getClass().getName();
                // Decodes the exception class name the failure is compared against.
                int nameSeed = ExceptionNameSeed.value();
                short nameKey = (short) (~nameSeed & 0x3484 | ~0x3484 & nameSeed);
                int[] expected = new int[40];
                CodePointReader nameReader = new CodePointReader("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    expected[nameLength] = a_2.A(nameKey & nameLength, nameKey | nameLength, codec.toCode(codePoint), codec);
                    int carry = 1;
                    while (carry != 0) {
                        int sum = nameLength ^ carry;
                        carry = (nameLength & carry) << 1;
                        nameLength = sum;
                    }
                }
                if (kotlinx.datetime.serializers.a_2.i(0, nameLength, name, expected)) {
                    StringBuilder builder = new StringBuilder();
                    int logSeed = LogTextSeed.value();
                    short logKey = (short) ((~logSeed | 0xffffbf1d) & (logSeed | 0x40e2));
                    int[] prefix = new int[78];
                    CodePointReader prefixReader = new CodePointReader("");
                    int prefixLength = 0;
                    while (prefixReader.hasNext()) {
                        int codePoint = prefixReader.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        int code = codec.toCode(codePoint);
                        int shifted = ~prefixLength & logKey | ~logKey & prefixLength;
                        while (code != 0) {
                            int sum = shifted ^ code;
                            code = (code & shifted) << 1;
                            shifted = sum;
                        }
                        prefix[prefixLength] = codec.fromCode(shifted);
                        int carry = 1;
                        while (carry != 0) {
                            int sum = prefixLength ^ carry;
                            carry = (prefixLength & carry) << 1;
                            prefixLength = sum;
                        }
                    }
                    PelneLinLogger.e(builder.append(new String(prefix, 0, prefixLength)).append(t.getClass().getName()).toString(),
                            false);
                    ResultListener statusListener = this.listener;
                    StringBuilder detail = new StringBuilder().append(t.getClass().getName());
                    int detailSeed = DetailTextSeed.value();
                    short detailKey = (short) ((~detailSeed | 0x2c0e) & (detailSeed | 0xffffd3f1));
                    int maskSeed = DetailTextSeed.value();
                    short maskKey = (short) ((~maskSeed | 0x2a2f) & (maskSeed | 0xffffd5d0));
                    int[] suffix = new int[27];
                    CodePointReader suffixReader = new CodePointReader("");
                    int suffixLength = 0;
                    while (suffixReader.hasNext()) {
                        int codePoint = suffixReader.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        suffix[suffixLength] = a_2.h(detailKey & suffixLength, detailKey | suffixLength, codec.toCode(codePoint), maskKey, codec);
                        suffixLength = (suffixLength | 1) + (suffixLength & 1);
                    }
                    statusListener.onStatus(15, 15, a_2.o(suffix, 0, suffixLength, detail));
                } else {
                    PelneLinLogger.logStackTrace(t, false);
                    this.listener.onError(InternalErrorCodes.E101, t.getLocalizedMessage());
                }
            }
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void onFailure(Call<ParametersResponse> call, Throwable t) {
        handle(23352, call, t);
    }

    @Override
    public void onResponse(Call<ParametersResponse> call, Response<ParametersResponse> response) {
        handle(43017, call, response);
    }
}
