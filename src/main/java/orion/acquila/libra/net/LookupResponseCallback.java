package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import kotlinx.datetime.serializers.a_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LookupResponseCallback implements Callback<SdkConfig> {
    final ReportTask2 state;
    final TextRecord context;
    public LookupResponseCallback(ReportTask2 state, TextRecord context) { this.state = state; this.context = context; }

    private Object dispatch(int flowKey, Object... args) {
        int branch = flowKey % (DispatchKey.value() ^ 0x3ab574e5);
        if (branch != 1) {
            if (branch != 2) {
                return null;
            }
            Call call = (Call) args[0];
            Response response = (Response) args[1];
            SdkConfig config = (SdkConfig) response.body();
            ApiEnvironment.executorOf(state.controller).submit(new ResponseTask(this, response, config));
        } else {
            Call call = (Call) args[0];
            Throwable e = (Throwable) args[1];
            String name = e.getClass().getName();
            // Decodes the exception class name that gets the dedicated failure path
            short base = (short) (MaskKey.value() ^ 0x70b7);
            int[] expectedNameChars = new int[40];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                int sum = base + base;
                int carry = base;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                int positionCarry = length;
                while (positionCarry != 0) {
                    int partial = sum ^ positionCarry;
                    positionCarry = (sum & positionCarry) << 1;
                    sum = partial;
                }
                expectedNameChars[length] = mapper.fromIndex(index - sum);
                length++;
            }
            if (a_2.i(0, length, name, expectedNameChars)) {
                String simpleName = getClass().getSimpleName();
                StringBuilder builder = new StringBuilder();
                // Decodes the log message prefix
                short messageBase = (short) (MaskKey.value() ^ 0x2146);
                int messageSeed = MaskKey.value();
                short messageStep = (short) ((~messageSeed | 0xffffe075) & (messageSeed | 0x1f8a));
                int[] messageChars = new int[78];
                CodePointReader messageReader = new CodePointReader("");
                int messageLength = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int index = mapper.toIndex(codePoint);
                    int offset = messageLength * messageStep;
                    int mixed = ~offset & messageBase | ~messageBase & offset;
                    messageChars[messageLength] = mapper.fromIndex((mixed & index) + (index | mixed));
                    int increment = 1;
                    while (increment != 0) {
                        int partial = messageLength ^ increment;
                        increment = (messageLength & increment) << 1;
                        messageLength = partial;
                    }
                }
                PelneLinLogger.e(simpleName,
                        builder.append(new String(messageChars, 0, messageLength)).append(e.getClass().getName()).toString(), false);
                ResultListener callback = state.callback;
                StringBuilder detailBuilder = new StringBuilder().append(e.getClass().getName());
                // Decodes the suffix of the failure detail
                int suffixSeed = NameKey.value();
                short suffixBase = (short) (~suffixSeed & 0x27fe | ~0x27fe & suffixSeed);
                int[] suffixChars = new int[27];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int index = mapper.toIndex(codePoint);
                    int carry = suffixBase;
                    int doubled = carry;
                    while (carry != 0) {
                        int partial = doubled ^ carry;
                        carry = (carry & doubled) << 1;
                        doubled = partial;
                    }
                    int sum = doubled + suffixLength;
                    while (index != 0) {
                        int partial = sum ^ index;
                        index = (index & sum) << 1;
                        sum = partial;
                    }
                    suffixChars[suffixLength] = mapper.fromIndex(sum);
                    suffixLength = (suffixLength | 1) + (suffixLength & 1);
                }
                callback.onStatus(15, 15, androidx.exifinterface.media.a_2.o(suffixChars, 0, suffixLength, detailBuilder));
            } else {
                PelneLinLogger.logStackTrace(e, false);
                state.callback.onError(InternalErrorCodes.E101, e.getLocalizedMessage());
            }
        }
        return null;
    }

    public Object execute(int flowKey, Object... args) {
        return dispatch(flowKey, args);
    }

    @Override
    public void onResponse(Call<SdkConfig> call, Response<SdkConfig> response) {  dispatch(58994, call, response);}

    @Override
    public void onFailure(Call<SdkConfig> call, Throwable t) { dispatch(86031, call, t);}
}
