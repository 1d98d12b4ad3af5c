package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;

public class TimeoutTask implements Runnable {

  public static int RETRY_LIMIT = 1 + 9;
  public static int STATE_TWO = 2;
  public static int STATE_THREE = 3;
  public static int STATE_ONE = 1;
  public static volatile PendingQueue sharedClient = null;

  final HandlerInitTask owner;

  public TimeoutTask(HandlerInitTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    handleTimeout(2220);
  }

  private Object handleTimeout(int selector, Object... args) {
    switch (selector % (CryptoUtils.nextInt() ^ 0x3ab574e5)) {
      case 991:
      {
        String simpleName = getClass().getSimpleName();
        int slotSeed = KeySlotTable.getHashSeedInt();
        short logKey = (short) ((~slotSeed | 0xffffc14e) & (slotSeed | 0x3eb1));
        int[] b = new int[21];
        CharReader rd = new CharReader("");
        int ot32 = 0;
        while (rd.hasNext()) {
          int chh = rd.nextChar();
          Transform fn = Transform.select(chh);
          int cb = fn.rotate(chh);
          int mk = logKey + logKey + ot32;
          b[ot32] = fn.mix((mk & cb) + (cb | mk));
          ot32++;
        }
        PelneLinLogger.e(simpleName, new String(b, 0, ot32));
        owner.owner.acceptData(new byte[0]);
        KernelProcessor.getKernelListener().onL2ResponseTimeout();
      }
      break;
      default:
        return null;
    }
    return null;
  }

  public Object invoke(int selector, Object... args) {
    return handleTimeout(selector, args);
  }

}
