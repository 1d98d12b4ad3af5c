package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import okhttp3.Headers;

import retrofit2.Response;

public class ResponseTask implements Runnable {
  final LookupResponseCallback request;
  final Response response;
  final SdkConfig listener;

  public ResponseTask(LookupResponseCallback request, Response response, SdkConfig listener) {
    this.request = request;
    this.response = response;
    this.listener = listener;
  }

  @Override public void run() {
    Headers headers = response.headers();
    int seed = ConstantProvider.nextInt4();
    short headerKey = (short) (seed ^ 0x4b92);
    short headerSeed = (short) (ConstantProvider.nextInt4() ^ 0x1fe5);
    // Decode the name of the header to check
    int[] headerName = new int[7];
    CodePointIterator iterator = new CodePointIterator("");
    int length = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharCodec codec = CharCodec.forChar(codePoint);
      int value = codec.toValue(codePoint);
      short tableKey = KeyTable.keys[length % KeyTable.keys.length];
      headerName[length] = codec.fromValue(value - (tableKey ^ (length * headerSeed + headerKey)));
      length++;
    }
    String responseCheckHeader = headers.get(new String(headerName, 0, length));
    if (responseCheckHeader != null && !responseCheckHeader.isEmpty() && Integer.parseInt(responseCheckHeader) >= 10998) {

      if (!response.isSuccessful()) {
        final var responseError = ResponseErrorMapper.parseErrorResponse(response);
        ApiEnvironment.callbackHubOf(request.state.controller).handleError(responseError, ErrorCategory.RESPONSE, null, request.state.callback);
        return;
      }
      if (request.context != null) {
        try {
          PelneLinLogger.i(getClass().getSimpleName(), DaoHelper.decodeByXor0("", (short) (OffsetProvider.getOffset() ^ 0x2ee0)));
          SessionManager.locatorOf(ApiEnvironment.sessionManagerOf(request.state.controller)).start();
        } catch (Exception e) {
          PelneLinLogger.logStackTrace(e, false);
        }
      }

      if (listener != null && listener.getLogLevel() != null) {
        String logLevel = listener.getLogLevel();
        TelemetryService.initialized = true;

        try {
          if (LogSettings.getCurrent() != null) {
            LogSettings.getCurrent().setLevel(LogLevels.parse(logLevel));
            RemoteLogger.getInstance().setFlags(LogSettings.getCurrent().getFlags());
          }
        } catch (Exception e) {
          PelneLinLogger.logStackTrace(e, false);
        }

        RemoteLogger.getInstance().setFlags(LogLevels.parse(logLevel));
      }

      ResultListener callback = new CallbackForwarder(this);
      ApiEnvironment.setStateOf(request.state.controller, SessionState.COMPLETED);
      callback.onSuccess2(null);
      return;


    }
    request.state.callback.onError(InternalErrorCodes.E133, InternalErrorCodes.E133.getDesc());
  }
}
