package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.model.response.CustomUIResponse;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import kotlinx.datetime.serializers.a_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApiResponseCallback2 implements Callback<CustomUIResponse> {
    final AsyncTaskRunner runner;

    public ApiResponseCallback2(AsyncTaskRunner asyncTaskRunner) {
        this.runner = asyncTaskRunner;
    }

    // Runs the callback body selected by the operation code.
    private Object handle(int i, Object... objArr) {
        int operation = i % (DispatchKey.value() ^ 0x3ab574e5);
        if (operation == 1) {
            Call call = (Call) objArr[0];
            Throwable th = (Throwable) objArr[1];
            if (!call.isCanceled()) {
                PelneLinLogger.logStackTrace(th, false);
                String className = th.getClass().getName();
                int maskSeed = MaskKey.value();
                short key = (short) ((~maskSeed | 0xffff91a9) & (maskSeed | 0x6e56));
                int[] expected = new int[40];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphMap map = GlyphMap.of(codePoint);
                    int index = map.indexOf(codePoint);
                    int shifted = (key & length) + (key | length);
                    while (index != 0) {
                        int sum = shifted ^ index;
                        index = (index & shifted) << 1;
                        shifted = sum;
                    }
                    expected[length] = map.charAt(shifted);
                    int carry = 1;
                    while (carry != 0) {
                        int sum = length ^ carry;
                        carry = (length & carry) << 1;
                        length = sum;
                    }
                }
                if (a_2.i(0, length, className, expected)) {
                    StringBuilder builder = new StringBuilder();
                    int stepSeed = StepKey.value();
                    short base = (short) ((~stepSeed | 0xffffa6f5) & (stepSeed | 0x590a));
                    short step = (short) (StepKey.value() ^ 0x1e42);
                    int[] prefix = new int[78];
                    CodePointReader prefixReader = new CodePointReader("");
                    int prefixLength = 0;
                    while (prefixReader.hasNext()) {
                        int codePoint = prefixReader.next();
                        GlyphMap map = GlyphMap.of(codePoint);
                        int index = map.indexOf(codePoint);
                        short[] shifts = KeyTable.shifts;
                        short shift = shifts[prefixLength % shifts.length];
                        int mask = prefixLength * step + base;
                        prefix[prefixLength] = map.charAt(index - ((~shift | ~mask) & (shift | mask)));
                        prefixLength = (prefixLength | 1) + (prefixLength & 1);
                    }
                    PelneLinLogger.e(builder.append(new String(prefix, 0, prefixLength)).append(th.getClass().getName()).toString(),
                            false);
                    ResultListener listener = this.runner.callback;
                    StringBuilder message = new StringBuilder().append(th.getClass().getName());
                    short suffixKey = (short) (XorKey.value() ^ 0x62a1);
                    int[] suffix = new int[27];
                    CodePointReader suffixReader = new CodePointReader("");
                    int suffixLength = 0;
                    while (suffixReader.hasNext()) {
                        int codePoint = suffixReader.next();
                        GlyphMap map = GlyphMap.of(codePoint);
                        int index = map.indexOf(codePoint);
                        int doubled = suffixKey + suffixKey;
                        int tripled = (doubled & suffixKey) + (doubled | suffixKey);
                        int offset = (tripled & suffixLength) + (tripled | suffixLength);
                        suffix[suffixLength] = map.charAt((offset & index) + (index | offset));
                        suffixLength = (suffixLength | 1) + (suffixLength & 1);
                    }
                    listener.onStatus(15, 15, androidx.exifinterface.media.a_2.o(suffix, 0, suffixLength, message));
                } else {
                    PelneLinLogger.logStackTrace(th, false);
                    this.runner.callback.onError(InternalErrorCodes.E101, th.getLocalizedMessage());
                }
            }
        } else if (operation == 2) {
            Call call2 = (Call) objArr[0];
            Response response = (Response) objArr[1];
            CustomUIResponse customUIResponse = (CustomUIResponse) response.body();
            if (response.isSuccessful() && customUIResponse != null) {
                ApiEnvironment.executorOf(this.runner.task).submit(new CustomUiSaveTask(this, customUIResponse));
            } else {
                ErrorResponse parseErrorResponse = ResponseErrorMapper.parseErrorResponse(response);
                this.runner.callback.onStatus(parseErrorResponse.getErrorCode(), parseErrorResponse.getErrorSubCode(), parseErrorResponse.getMessage());
            }
        } else {
            return null;
        }
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<CustomUIResponse> call, Throwable th) {
        handle(71283, call, th);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<CustomUIResponse> call, Response<CustomUIResponse> response) {
        handle(38101, call, response);
    }
}
