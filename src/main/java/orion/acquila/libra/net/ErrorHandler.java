package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class ErrorHandler implements ErrorReporter2 {

  public static void reportNoInternet(ResultCallback3 callback) {
    dispatch(34415, callback);
  }

  public static void reportRangeError(
      ResultCallback3 callback, int statusCode, int code, String message) {
    dispatch(67597, callback, statusCode, code, message);
  }

  public static void reportFailure(
      ResultCallback3 callback, InternalErrorCodes errorCode, String errorMessage) {
    dispatch(23355, callback, errorCode, errorMessage);
  }

  public static void reportTimeout(ResultCallback3 callback) {
    dispatch(81115, callback);
  }

  private static void reportCancelled(ResultCallback3 callback) {
    dispatch(68831, callback);
  }

  private static void reportCodeError(
      ResultCallback3 callback, InternalErrorCodes errorCode, String errorMessage) {
    dispatch(109389, callback, errorCode, errorMessage);
  }

  private static void reportRange(
      ResultCallback3 callback, int statusCode, int code, String message) {
    dispatch(71288, callback, Integer.valueOf(statusCode), Integer.valueOf(code), message);
  }

  private static void reportOffline(ResultCallback3 callback) {
    dispatch(102016, callback);
  }

  final ConfigInitializer service;
  final ResultCallback3 request;

  public ErrorHandler(ConfigInitializer service, ResultCallback3 request) {
    this.service = service;
    this.request = request;
  }

  @Override
  public void onResult(Object result, CardState cardState) {
    dispatchError(71372, result, cardState);
  }

  @Override
  public void onError(InternalErrorCodes errorCode, String reason) {
    dispatchError(71353, errorCode, reason);
  }

  @Override
  public void onFailure(int apiStatusCode, int resultCode, String reason) {
    dispatchError(75070, Integer.valueOf(apiStatusCode), Integer.valueOf(resultCode), reason);
  }

  // Posts the task matching the selector to the service.
  private Object dispatchError(int selector, Object... args) {
    switch (selector % (CryptoUtils.nextInt() ^ 0x3ab574e5)) {
      case 101: {
        int apiStatusCode = (Integer) args[0];
        int resultCode = (Integer) args[1];
        String reason = (String) args[2];
        ConfigInitializer.callPost(
            service,
            new SecureCallTask(
                request,
                apiStatusCode,
                resultCode,
                reason));
        break;
      }
      case 90: {
        CardState cardState = (CardState) args[1];
        Object result = args[0];
        ConfigInitializer.callPost(service, new ServiceTask(request));
        break;
      }
      case 71: {
        InternalErrorCodes errorCode = (InternalErrorCodes) args[0];
        String reason = (String) args[1];
        if (errorCode == InternalErrorCodes.E123) {
          ConfigInitializer.callPost(service, new ServiceRunnable(request));
        } else {
          ConfigInitializer.callPost(
              service,
              new ErrorReportTask2(
                  request,
                  errorCode,
                  reason));
        }
        break;
      }
    }
    return null;
  }

  public Object invoke(int selector, Object... args) {
    return dispatchError(selector, args);
  }

  public static Object dispatch(int selector, Object... args) {
    switch (selector % (CryptoUtils.nextInt() ^ 0x3ab574e5)) {
      case 1:
        reportCancelled((ResultCallback3) args[0]);
        break;
      case 2:
        reportRange((ResultCallback3) args[0], (Integer) args[1], (Integer) args[2], (String) args[3]);
        break;
      case 3:
        reportOffline((ResultCallback3) args[0]);
        break;
      case 4:
        reportCodeError((ResultCallback3) args[0], (InternalErrorCodes) args[1], (String) args[2]);
        break;
      case 6:
      {
        ResultCallback3 callback = (ResultCallback3) args[0];
        int statusCode = (Integer) args[1];
        int responseCode = (Integer) args[2];
        String reason = (String) args[3];
        callback.onCodedError(statusCode, responseCode, reason);
      }
      break;
      case 7:
      {
        ResultCallback3 callback = (ResultCallback3) args[0];
        callback.onSuccess(null, DefaultValues.RESTORED);
      }
      break;
      case 8:
      {
        ResultCallback3 callback = (ResultCallback3) args[0];
        InternalErrorCodes errorCode = (InternalErrorCodes) args[1];
        String reason = (String) args[2];
        callback.onError(errorCode, reason);
      }
      break;
      case 9:
      {
        ResultCallback3 callback = (ResultCallback3) args[0];
        callback.onSuccess(null, DefaultValues.RETRY);
      }
      break;
      default:
        return null;
    }
    return null;
  }
}
