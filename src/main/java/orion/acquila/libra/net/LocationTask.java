package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.PelneLinInfo;

public class LocationTask implements Runnable {

  final SessionManager owner;

  public LocationTask(SessionManager owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    checkLocation(53838);
  }

  private Object checkLocation(int selector, Object... args) {
    switch (selector % (CryptoUtils.nextInt() ^ 0x3ab574e5)) {
      case 991:
      {
        if (PelneLinInfo.isGeoCoordinates()) {
          SessionManager.locatorOf(owner).start();
        }
      }
      break;
      default:
        return null;
    }
    return null;
  }

  public Object invoke(int selector, Object... args) {
    return checkLocation(selector, args);
  }

}
