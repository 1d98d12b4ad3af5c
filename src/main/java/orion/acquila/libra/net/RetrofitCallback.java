package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RetrofitCallback implements Callback {
    public RetrofitCallback(ApiCallTask listener) {
        this.listener = listener;
    }

    final ApiCallTask listener;

    private Object handleCallback(int fi, Object... args) {
        switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 1: {
                Call call = (Call) args[0];
                Throwable throwable = (Throwable) args[1];
                if (!call.isCanceled()) {
                    PelneLinLogger.logStackTrace(throwable, false);
                    String simpleName = getClass().getSimpleName();
                    // failure message
                    short base = (short) (NoiseSeed.nextInt() ^ 0x631A);
                    int[] text = new int[26];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        GlyphMapper mapper = GlyphMapper.of(cp);
                        int value = mapper.decode(cp);
                        text[n] = mapper.encode(value - (base + base + base + n));
                        n++;
                    }
                    PelneLinLogger.e(simpleName, new String(text, 0, n));
                }
                break;
            }
            case 2: {
                Call call = (Call) args[0];
                Response response = (Response) args[1];
                if (response.isSuccessful()) {
                    String simpleName = this.getClass().getSimpleName();
                    // success message
                    short base = (short) (NoiseSeed.nextInt() ^ 0x81E);
                    short step = (short) (NoiseSeed.nextInt() ^ 0x15BE);
                    int[] text = new int[17];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        GlyphMapper mapper = GlyphMapper.of(cp);
                        text[n] = mapper.encode(((n * step) ^ base) + mapper.decode(cp));
                        n++;
                    }
                    PelneLinLogger.i(simpleName, new String(text, 0, n));
                } else {
                    PelneLinLogger.e(this.getClass().getSimpleName(),
                            TerminalBridge.decodeString("", (short) (PadSeed.nextInt() ^ 0x4AAB)));
                    ErrorResponse errorResponse =  ResponseErrorMapper.parseErrorResponse(response) ;
                    if(errorResponse.getErrorCode() == ErrorCodeTable.one && errorResponse.getErrorSubCode() == ConstantTable.value11){
                        this.listener.service.clearPending();
                    }else if(errorResponse.getErrorCode()==ErrorCodeTable.eleven && errorResponse.getErrorSubCode() == ConstantTable.value28){
                        TelemetryService.enabled = true;
                    }else{
                        String simpleName = this.getClass().getSimpleName();
                        StringBuilder builder = new StringBuilder();
                        // prefix of the error message
                        short base = (short) (KeySeed.nextInt() ^ 0x6F74);
                        short offset = (short) (KeySeed.nextInt() ^ 0x7960);
                        int[] text = new int[18];
                        CodePointReader reader = new CodePointReader("");
                        int n = 0;
                        while (reader.hasNext()) {
                            int cp = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(cp);
                            int value = mapper.decode(cp) - (base + n);
                            text[n] = mapper.encode(value + offset);
                            n++;
                        }
                        PelneLinLogger.e(simpleName, builder
                                .append(new String(text, 0, n))
                                .append(errorResponse.getMessage()).toString());
                    }
                }
                break;
            }
        }
        return null;
    }

    public Object dispatch(int fi, Object... args) {
        return handleCallback(fi, args);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        handleCallback(27039, call, throwable);
    }

    @Override
    public void onResponse(Call call, Response response) {
        handleCallback(41788, call, response);
    }
}
