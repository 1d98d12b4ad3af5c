package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;


import java.io.IOException;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SyncCallback implements Callback<String> {
    final PendingQueue task;
    final ResultListener callback;

    public SyncCallback(PendingQueue task, ResultListener callback) {
        this.task = task;
        this.callback = callback;
    }

    private Object handle(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                Call<String> call0 = (Call<String>) args[0];
                Throwable t = (Throwable) args[1];
                if (!call0.isCanceled()) {
                    PelneLinLogger.logStackTrace(t, false);
                    this.callback.onError(InternalErrorCodes.E101, t.getLocalizedMessage());
                }
                return null;
            case 2:
                Call<String> call = (Call<String>) args[0];
                Response<String> response = (Response<String>) args[1];
                String body = response.body();
                if (response.isSuccessful() && body != null) {
                    try {
                        // the parser may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        Moshi.Builder entry = new Moshi.Builder();
                        Moshi mapper = entry.build();
                        String[] pending = (String[]) mapper.adapter(String[].class).fromJson(body);
                        PendingQueue.getPending(this.task).addAll(Arrays.asList(pending));
                        this.callback.onSuccess2(null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        this.callback.onError(InternalErrorCodes.E100, e.getLocalizedMessage());
                    }
                } else {
                    ErrorResponse err = ResponseErrorMapper.parseErrorResponse(response);
                    this.callback.onStatus(err.getErrorCode(), err.getErrorSubCode(), err.getMessage());
                }
                return null;
        }
        return null;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) { handle(47932, new Object[]{ call, t }); }

    @Override
    public void onResponse(Call<String> call, Response<String> response) { handle(27040, new Object[]{ call, response }); }

    public Object dispatch(int i, Object... args) { return handle(i, args); }
}
