package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;

public class RequestTask implements Runnable {

  final TelemetryService tokenSource;
  final EncryptedRequest request;

  public RequestTask(TelemetryService tokenSource, EncryptedRequest request) {
    this.tokenSource = tokenSource;
    this.request = request;
  }

  @Override
  public void run() {
    runRequest(52609);
  }

  private Object runRequest(int selector, Object... args) {
    switch (selector % (CryptoUtils.nextInt() ^ 0x3ab574e5)) {
      case 991:
      {
        try {
          ApiRequests.newRegisterCall(request)
              .enqueue(new LoggingCallback(this));
        } catch (Throwable e) {
          PelneLinLogger.logStackTrace(e, false);
          String simpleName = getClass().getSimpleName();
          short logKey = (short) (RandomSource.getSeedInt() ^ 0xffffd06e);
          int randomSeed = RandomSource.getSeedInt();
          short logStep = (short) ((~randomSeed | 0x26fa) & (randomSeed | 0xffffd905));
          int[] b = new int[28];
          CharReader rd = new CharReader("");
          int ot32 = 0;
          while (rd.hasNext()) {
            int chh = rd.nextChar();
            Transform fn = Transform.select(chh);
            int cb = fn.rotate(chh);
            int shifted = cb - (logKey + ot32) + logStep;
            b[ot32] = fn.mix(shifted);
            ot32++;
          }
          PelneLinLogger.e(simpleName, new String(b, 0, ot32));
        }
      }
      break;
      default:
        return null;
    }
    return null;
  }

  public Object invoke(int selector, Object... args) {
    return runRequest(selector, args);
  }

}
