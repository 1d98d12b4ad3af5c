package orion.acquila.libra.net;

import androidx.annotation.NonNull;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback3 implements Callback<ResponseBody> {

    final ResultListener callback;
    final String tag;
    final String reference;

    public ResponseCallback3(PelneLinController2 PelneLinController2, ResultListener callback, String tag, String reference) {
        this.owner = PelneLinController2;
        this.callback = callback;
        this.tag = tag;
        this.reference = reference;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        if (!call.isCanceled()) {
            PelneLinLogger.logStackTrace(t, false);
            callback.onError(InternalErrorCodes.E101, t.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            callback.onSuccess2(null);
        } else {
            ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
            ArrayList<Object> additionalReferences = new ArrayList<>();
            additionalReferences.add(tag);
            additionalReferences.add(reference);
            PelneLinController2.sessionHelper(owner)
                    .getCallbackHub().handleError(errorResponse, ErrorCategory.HTTP_ERROR, additionalReferences, callback);
        }
    }

    private final orion.acquila.libra.net.PelneLinController2 owner;
}
