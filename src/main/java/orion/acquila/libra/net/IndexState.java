package orion.acquila.libra.net;

public class IndexState {

    public static int unsetIndex = -1;

    public static int currentIndex = 0;

    public static int step = 1;

}
