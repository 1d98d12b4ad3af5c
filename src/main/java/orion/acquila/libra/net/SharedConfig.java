package orion.acquila.libra.net;

public class SharedConfig {

  public static LocationTracker config = null;
  public static int counter = 0;
}
